/*
 * Loads a series' episodes, groups them into seasons and drives a horizontal RecyclerView of
 * episode cards plus a row of season tabs. load() turns the series key into a local query on
 * Dispatchers.IO and picks the season to show: the resume episode's season first, then the saved
 * season, then the first one. It hands the result to mergeEpisodes on the main thread. If the
 * local query is empty it asks the online detail loader instead; otherwise the loader's per-season
 * results are merged afterwards. Each async result is checked against loadGeneration so a newer
 * load discards stale ones, and the focused season and episode persist in SharedPreferences under
 * a hashed series key.
 */
package app.episodes

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media5.AppConfig
import app.media5.StringResources.getString
import app.melnenia.PlaybackHistoryDao
import emby.EmbyDetailRepository
import app.media.sync.RemoteApi
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger

/**
 * progressSource and tmdbLoader are optional: without the first no progress is shown, and without
 * the second only local seasons appear and failed seasons are never retried.
 */
class EpisodeBrowser(
    private val context: Context,
    private val repository: RemoteApi,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val progressSource: PlaybackHistoryDao?,
    private val tmdbLoader: EpisodeDetailLoader?,
    private val episodeCache: EmbyDetailRepository
){
    /**
     * Opened lazily on first use; keys are "<seriesKey>_season" and "<seriesKey>_episode", where
     * seriesKey is the hashed form set in load.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("episode_last_focus", Context.MODE_PRIVATE)
    }

    private var allEpisodes: List<MediaEntity> = emptyList()
    /**
     * The selected season's slice of allEpisodes, sorted by episode number; this is exactly what
     * the adapter shows, so positions from the adapter index into it.
     */
    private var currentEpisodes: List<MediaEntity> = emptyList()
    /**
     * Ordered season list from the last merge; selectedSeasonIndex indexes into it and the season
     * tabs are expected to be in the same order.
     */
    private var seasons: List<SeasonInfo> = emptyList()
    private var selectedSeasonIndex = 0
    /** The index of the selected season tab, which the details screen's focus moves read. */
    val currentSeason: Int get() = selectedSeasonIndex
    /**
     * Adapter position of the last focused card within currentEpisodes; selectSeason resets it to
     * 0.
     */
    private var focusedEpisodeIndex = 0
    /**
     * Set by mergeTmdbSlots once an id is known for the current generation and cleared by load.
     * While it is set, updateLoadStatus suppresses the failure message and selectSeason may retry
     * failed seasons.
     */
    var tmdbId: Int? = null
    /**
     * Season picked by load before the first merge; mergeEpisodes applies it once, only if the
     * merged season list contains it, then clears it.
     */
    private var pendingSeasonNumber: Int? = null
    private var loadJob: Job? = null
    private var loadCallback: ((EpisodeLoadResult) -> Unit)? = null
    /**
     * Incremented by every load; async callbacks capture the value at launch and drop their result
     * when it no longer matches.
     */
    private var loadGeneration: Long = 0L

    /**
     * Held weakly so this object does not keep the RecyclerView alive; methods that need it return
     * early once it has been cleared.
     */
    private var recyclerRef: WeakReference<RecyclerView>? = null
    private var onEpisodeClick: ((MediaEntity) -> Unit)? = null
    /**
     * Handed to the adapter as onBindStart, together with onEpisodeKeyAction as onBindComplete;
     * reassigning either takes effect only at the next bindEpisodeAdapter or
     * rebindAdapterCallbacks.
     */
    var onEpisodeFocus: (() -> Unit)? = null
    var onEpisodeKeyAction: (() -> Unit)? = null
    /**
     * Shown and focusable only when the selected season has more than 10 episodes.
     */
    var episodePicker: TextView? = null

    /**
     * Playback progress keyed by episode localPath; stub episodes never have entries.
     */
    private var progressMap: Map<String, EpisodeProgressInfo> = emptyMap()
    /** SHA-256 hex of the series key, used as the preferences key prefix. */
    private var seriesKey: String = ""
    private var lastKey: String = ""
    private var isLoading = false
    /**
     * Receives every focus report from the adapter, including negative positions that are not
     * recorded.
     */
    var focusHandler: ((Int, View) -> Unit)? = null
    /**
     * Each focusEpisode call increments this; pending retries carrying an older id stop, so only
     * the latest request moves focus.
     */
    private var focusRequestId = 0L

    /**
     * Air date strings keyed by stub localPath; only the first 10 characters are parsed as an ISO
     * date.
     */
    private var airDates: Map<String, String> = emptyMap()
    private var deferredTmdbLoad: (() -> Unit)? = null
    /**
     * Season numbers that updateLoadStatus and selectSeason check to choose a status message or a
     * retry.
     */
    private var loadingSeasons: Set<Int> = emptySet()
    private var failedSeasons: Set<Int> = emptySet()

    /**
     * Tabs supplied by the caller; refreshSeasonTabs matches them to seasons by list index, and
     * each tab's "season_<n>" tag is read to grey out empty seasons.
     */
    val seasonTabs = ArrayList<TextView>()
    /**
     * Failed seasons already retried since the last load; add returns false for a duplicate, so
     * each failed season is retried at most once per load.
     */
    private val requestedSeasons = linkedSetOf<Int>()
    /**
     * The loader reads this through a getter from whatever thread it runs on, hence the atomic; -1
     * means no season.
     */
    private val restoredSeason = AtomicInteger(-1)

    fun load(
        seriesKey: String,
        recycler: RecyclerView,
        onEpisodeClick: (MediaEntity) -> Unit,
        onLoaded: (EpisodeLoadResult) -> Unit,
        seriesName: String?
    ) {
        // Hashing gives a fixed 64-character lowercase hex prefix however long the key is; each
        // byte becomes two digits, so 0x0a becomes "0a".
        val digest = MessageDigest.getInstance("SHA-256").digest(seriesKey.toByteArray(Charsets.UTF_8))
        this.seriesKey = digest.joinToString("") { "%02x".format(it) }
        // The old job is cancelled before the generation is bumped; main-thread blocks it already
        // queued still see the new generation and are skipped.
        loadJob?.cancel()
        // Only TMDB_ keys get this closure; when invoked it launches mergeTmdbSlots with whatever
        // allEpisodes and loadGeneration hold at that time.
        deferredTmdbLoad = if (seriesKey.startsWith("TMDB_")) {
            {
                lifecycleScope.launch {
                    mergeTmdbSlots(seriesKey, seriesName, allEpisodes, loadGeneration, onEpisodeClick, onLoaded)
                }
            }
        } else {
            null
        }
        val generation = ++loadGeneration
        isLoading = false
        tmdbId = null
        airDates = emptyMap()
        pendingSeasonNumber = null
        requestedSeasons.clear()
        loadCallback = onLoaded
        // Seeded from the saved season so that the loader's restoredSeason::get sees a choice
        // before any merge has happened.
        restoredSeason.set(preferences.getInt("${this.seriesKey}_season", -1))
        recyclerRef = WeakReference(recycler)
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            val episodes = loadEpisodes(seriesKey)
            // With no local episodes the online loader is the only source; return@launch skips
            // both the local merge and mergeTmdbSlots, so the loader is not asked twice.
            if (episodes.isEmpty()) {
                loadOnlineFallback(seriesKey, seriesName) { onlineEpisodes, seasonList ->
                    withContext(Dispatchers.Main) {
                        // The loader may deliver seasons long after a newer load started, so each
                        // delivery is checked on the main thread.
                        if (generation == loadGeneration) {
                            mergeEpisodes(ArrayList(onlineEpisodes), seasonList, onEpisodeClick, onLoaded, "online_fallback")
                        }
                    }
                }
                return@launch
            }
            val progress = loadProgress(episodes)
            // Specials sort last here, so seasons [0, 1, 2] come out as [1, 2, 0].
            val seasonList = groupBySeason(episodes, true, false, false)
            val resumePick = pickResumeEpisode(episodes, progress)
            val seasonIndex = restoreSeasonIndex(seasonList, resumePick, defaultSeasonNumber(episodes))
            withContext(Dispatchers.Main) {
                // Progress and the pending season are only written if this load is still current.
                if (generation != loadGeneration) return@withContext
                progressMap = progress
                // Set just before the merge so mergeEpisodes selects this season instead of index
                // 0.
                pendingSeasonNumber = seasonList.getOrNull(seasonIndex)?.seasonNumber
                mergeEpisodes(ArrayList(episodes), seasonList, onEpisodeClick, onLoaded, "local")
            }
            // Runs on the IO coroutine after the local list is shown; the loader's results are
            // merged on top of it.
            if (generation == loadGeneration) {
                mergeTmdbSlots(seriesKey, seriesName, episodes, generation, onEpisodeClick, onLoaded)
            }
        }
    }

    /**
     * Installed as the adapter's onDataChanged callback; a non-negative position is recorded and
     * its episode number saved with the selected season.
     */
    private fun handleEpisodeFocused(pos: Int, itemView: View) {
        if (pos >= 0) {
            focusedEpisodeIndex = pos
            val episodeNumber = currentEpisodes.getOrNull(pos)?.episodeNumber
            if (episodeNumber != null) {
                saveSeasonPosition(episodeNumber)
            }
        }
        focusHandler?.invoke(pos, itemView)
    }

    private fun updatePickerVisibility() {
        val picker = episodePicker ?: return
        if (currentEpisodes.size > 10) {
            picker.visibility = View.VISIBLE
            picker.isFocusable = true
            Timber.d("[EpisodeList] Episode picker visible: currentSeasonEpisodes=${currentEpisodes.size}")
        } else {
            picker.visibility = View.GONE
            picker.isFocusable = false
            Timber.d("[EpisodeList] Episode picker hidden: currentSeasonEpisodes=${currentEpisodes.size}")
        }
    }

    /**
     * The status view is found by tag anywhere under the recycler's root view. Precedence:
     * episodes present hides it, then the loading message, then the failure message (only while no
     * id is known), then the no-information message. A season in both the loading and failed sets
     * shows the loading message.
     */
    private fun updateLoadStatus() {
        val recycler = recyclerRef?.get() ?: return
        val status = recycler.rootView.findViewWithTag<TextView>("episode_load_status") ?: return
        val selectedSeason = seasons.getOrNull(selectedSeasonIndex)?.seasonNumber
        val text = when {
            currentEpisodes.isNotEmpty() -> ""
            selectedSeason in loadingSeasons -> "正在加载本季剧集…"
            selectedSeason in failedSeasons && tmdbId == null -> "本季加载失败，请返回后重试"
            else -> "暂无剧集信息"
        }
        status.text = text
        status.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        Timber.d("[DetailLoad][Episodes] selected season=%s state=%s", selectedSeason, text)
    }

    /**
     * Dispatches on the key prefix: "TMDB_123" queries id 123, while a non-numeric id such as
     * "TMDB_abc" gives an empty list; "NAME_x" queries series x; "FILE_/dir" queries under /dir.
     * Any other key is used whole as a series name.
     */
    suspend fun loadEpisodes(seriesKey: String): List<MediaEntity> {
        Timber.d("📺 [EpisodeList] loadEpisodes called with seriesKey: $seriesKey")

        val episodes = when {
            seriesKey.startsWith("TMDB_") -> {
                val tmdbId = seriesKey.removePrefix("TMDB_").toIntOrNull()
                Timber.d("📺 [EpisodeList] Querying by TMDB ID: $tmdbId")
                if (tmdbId != null) {
                    repository.findByTmdbId(tmdbId)
                } else {
                    emptyList()
                }
            }
            seriesKey.startsWith("NAME_") -> {
                val seriesName = seriesKey.removePrefix("NAME_")
                Timber.d("📺 [EpisodeList] Querying by series name: $seriesName")
                repository.getMediaBySeries(seriesName)
            }
            seriesKey.startsWith("FILE_") -> {
                val pathPrefix = seriesKey.removePrefix("FILE_")
                Timber.d("📺 [EpisodeList] Querying by path prefix: $pathPrefix")
                repository.getMediaUnderPath(pathPrefix)
            }
            else -> {
                Timber.d("📺 [EpisodeList] Querying by series name (default): $seriesKey")
                repository.getMediaBySeries(seriesKey)
            }
        }
        Timber.d("📺 [EpisodeList] Query returned ${episodes.size} episodes")
        return episodes
    }

    /**
     * Returns an empty map when no progress source was given; stub episodes are skipped since they
     * have no history.
     */
    suspend fun loadProgress(episodes: List<MediaEntity>): Map<String, EpisodeProgressInfo> {
        val source = progressSource ?: return emptyMap()

        val map = LinkedHashMap<String, EpisodeProgressInfo>()
        for (episode in episodes) {
            if (episode.isTmdbStub()) continue
            try {
                val history: PlaybackHistory? = source.findById(episode.localPath!!)
                // Entries with a missing or zero duration are left out, which also avoids dividing
                // by zero.
                if (history != null && history.durationTicks != null && history.durationTicks > 0) {
                    // Percent is truncated and clamped: position 450 of duration 1000 gives 45; a
                    // position past the duration still gives 100.
                    val progress = ((history.positionTicks.toDouble() / history.durationTicks) * 100).toInt().coerceIn(0, 100)
                    // Completed means more than 90% watched: 950 of 1000 counts, 900 of 1000 does
                    // not.
                    val isCompleted = history.positionTicks > history.durationTicks * 0.9
                    map[episode.localPath] = EpisodeProgressInfo(progress, isCompleted, history.positionTicks, history.durationTicks, history.lastPlayedDate)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "📺 [EpisodeList] Failed to load progress for ${episode.localPath}")
            }
        }
        return map
    }

    private fun MediaEntity.isTmdbStub(): Boolean = localPath?.startsWith("tmdb://") == true

    /**
     * Among local episodes whose progress is 5–95% inclusive, the one played most recently wins,
     * for example E3 at 40% played after E5 at 60%. Ties go to the earliest episode in
     * season-then-episode order, because maxByOrNull keeps the first maximum. With no such
     * episode, the first episode in that order is returned as a non-resume pick at position 0. It
     * returns null only when there are no local episodes.
     */
    private fun pickResumeEpisode(
        episodes: List<MediaEntity>,
        progress: Map<String, EpisodeProgressInfo>
    ): PrimaryPlayInfo? {
        val localEpisodes = filterLocal(episodes)
        if (localEpisodes.isEmpty()) return null
        val defaultSeason = defaultSeasonNumber(localEpisodes)
        val sorted = localEpisodes
            .sortedWith(compareBy<MediaEntity>(
                { it.seasonNumber ?: defaultSeason },
                { it.episodeNumber ?: 0 }
            ))
        val playable = sorted
            .filter { ep ->
                val info = progress[ep.localPath]
                info != null && info.progressPercent in 5..95
            }
        // 恢复: 只按 lastPlayedDate 最大选
        val result = playable
            .maxByOrNull { ep -> progress[ep.localPath]?.lastPlayedDate ?: 0L }
        if (result != null) {
            val info = progress[result.localPath]!!
            Timber.i("📺 [EpisodeList] Resume episode picked by lastPlayedDate: S%sE%s lastPlayed=%d position=%d%%",
                result.seasonNumber, result.episodeNumber, info.lastPlayedDate, info.progressPercent)
            return PrimaryPlayInfo(result, true, info.positionTicks)
        }
        // last fallback: first available episode by natural order
        val first = sorted.firstOrNull()
        return first?.let { PrimaryPlayInfo(it, false, 0L) }
    }

    /**
     * Without a collected count the label is "<name> (<episodeCount>)"; season 0 uses the specials
     * label; otherwise collected 3 with a known total of 10 reads "第 2 季 3/10", or just the
     * collected count when the total is unknown.
     */
    fun seasonLabel(season: SeasonInfo): String {
        val collected = season.collectedCount ?: return "${season.name} (${season.episodeCount})"
        val sn = season.seasonNumber
        if (sn == 0) return "特别篇 $collected"
        val total = season.tmdbEpisodeCount
        return if (total != null) {
            "第 $sn 季 $collected/$total"
        } else {
            "第 $sn 季 $collected"
        }
    }

    /**
     * Episodes without a season number join the default season. With showCounts false, as load
     * calls it, the last two SeasonInfo values are null. The sort puts false before true, so
     * specials move to the end only when specialsLast is set; the remaining seasons follow in
     * ascending number.
     */
    private fun groupBySeason(
        episodes: List<MediaEntity>,
        specialsLast: Boolean,
        showCounts: Boolean,
        onlineOnly: Boolean
    ): List<SeasonInfo> {
        val defaultSeason = defaultSeasonNumber(episodes)
        val seasonMap = episodes.groupBy { it.seasonNumber ?: defaultSeason }
        val grouped = seasonMap.map { (sn, eps) ->
            SeasonInfo(
                sn,
                if (sn == 0) "特别篇" else "第 $sn 季",
                eps.size,
                if (showCounts) (if (onlineOnly) 0 else eps.size) else null,
                if (showCounts && onlineOnly) eps.size else null
            )
        }
        return grouped.sortedWith(compareBy<SeasonInfo>({ specialsLast && it.seasonNumber == 0 }, { it.seasonNumber }))
    }

    private fun restoreSeasonIndex(
        seasons: List<SeasonInfo>,
        resumePick: PrimaryPlayInfo?,
        defaultSeason: Int
    ): Int {
        // A season only comes from the resume pick when it is a real resume; the first-episode
        // fallback does not steer the season.
        val resumeSeason = if (resumePick?.isResume == true) resumePick.episode.seasonNumber ?: defaultSeason else null
        if (resumeSeason != null) {
            val resumeIndex = seasons.indexOfFirst { it.seasonNumber == resumeSeason }
            if (resumeIndex >= 0) return resumeIndex
        }
        // The saved season is checked only after the resume season fails, and only if it exists in
        // this list; otherwise index 0 is used.
        if (seriesKey.isBlank()) return 0
        val savedSeason = preferences.getInt("${seriesKey}_season", -1)
        val seasonIndex = seasons.indexOfFirst { it.seasonNumber == savedSeason }
        if (seasonIndex >= 0) {
            Timber.i("[EpisodeBrowse] restored season=%d index=%d", savedSeason, seasonIndex)
            return seasonIndex
        }
        return 0
    }

    /**
     * Applies only when the saved season is the selected one. It scrolls to the saved episode and
     * records its index but does not request focus.
     */
    private fun restoreSavedFocus() {
        if (seriesKey.isBlank()) return
        val selectedSeason = seasons.getOrNull(selectedSeasonIndex) ?: return
        val savedSeason = preferences.getInt("${seriesKey}_season", -1)
        if (savedSeason != selectedSeason.seasonNumber) return

        val savedEpisode = preferences.getInt("${seriesKey}_episode", -1)
        val episodeIndex = currentEpisodes.indexOfFirst { it.episodeNumber == savedEpisode }
        if (episodeIndex < 0) return
        focusedEpisodeIndex = episodeIndex
        val recycler = recyclerRef?.get()
        (recycler?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(episodeIndex, 0)
        Timber.i("[EpisodeBrowse] restored season=%s episode=%d index=%d",
            seasons.getOrNull(selectedSeasonIndex)?.seasonNumber, savedEpisode, episodeIndex)
    }

    /**
     * The season is always written. A null episode removes the stored episode, so after a season
     * switch only the season is restored. apply() writes asynchronously.
     */
    private fun saveSeasonPosition(episodeNumber: Int?) {
        val season = seasons.getOrNull(selectedSeasonIndex) ?: return
        if (seriesKey.isBlank()) return
        val editor = preferences.edit().putInt("${seriesKey}_season", season.seasonNumber)
        if (episodeNumber != null) {
            editor.putInt("${seriesKey}_episode", episodeNumber)
        } else {
            editor.remove("${seriesKey}_episode")
        }
        editor.apply()
        Timber.d("[EpisodeBrowse] saved season=%d episode=%s", season.seasonNumber, episodeNumber)
    }

    /**
     * Out-of-range indexes and the already-selected index are ignored. Switching saves the season
     * without an episode and resets focus to the first card.
     */
    fun selectSeason(index: Int, focusEpisodeAfterSwitch: Boolean) {
        if (index < 0 || index >= seasons.size || index == selectedSeasonIndex) return
        val recycler = recyclerRef?.get()
        Timber.i("[EpisodeList] selectSeason requested index=%d name=%s focusEpisodeAfterSwitch=%s previousIndex=%d",
            index, seasons[index].name, focusEpisodeAfterSwitch, selectedSeasonIndex)
        selectedSeasonIndex = index
        focusedEpisodeIndex = 0
        saveSeasonPosition(null)
        restoredSeason.set(seasons[index].seasonNumber)
        pendingSeasonNumber = null
        val seasonNumber = seasons[index].seasonNumber
        val tmdbKey = tmdbId
        if (tmdbKey != null) {
            val loader = tmdbLoader
            // A retry needs a known id, a loader, a non-special season that failed, and that
            // season not already retried in this load; the generation is captured so a later load
            // drops the result.
            if (loader != null && seasonNumber > 0 && seasonNumber in failedSeasons && requestedSeasons.add(seasonNumber)) {
                val generation = loadGeneration
                val clickHandler = onEpisodeClick
                if (clickHandler != null) {
                    Timber.i("[EpisodeSlots] retry failed season tmdbId=%d season=%d", tmdbKey, seasonNumber)
                    lifecycleScope.launch {
                        // The callback is read when the coroutine runs, so a load that cleared or
                        // replaced it takes effect.
                        val onLoaded = loadCallback ?: return@launch
                        try {
                            val language = AppConfig.current().language
                            val details = loader.reuseFlight(tmdbKey, 25000L, language)
                            loader.loadDetail(tmdbKey, getString("tmdb"), language, "", details, { episodes, seasonList ->
                                withContext(Dispatchers.Main) {
                                    if (generation == loadGeneration) {
                                        mergeEpisodes(ArrayList(episodes), seasonList, clickHandler, onLoaded, "season_retry")
                                    }
                                }
                            }, restoredSeason::get)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            Timber.w(e, "[EpisodeSlots] retry crashed tmdbId=%d season=%d", tmdbKey, seasonNumber)
                        }
                    }
                }
            }
        }
        val episodes = filterEpisodesBySeason(index, allEpisodes, seasons)
        currentEpisodes = episodes
        // Without a live recycler only the tabs and picker are refreshed; the adapter is not
        // touched.
        if (recycler == null) {
            refreshSeasonTabs()
            updatePickerVisibility()
            return
        }
        bindEpisodeAdapter(recycler, episodes, onEpisodeClick ?: {}, progressMap)
        // focusedEpisodeIndex was reset above, so this focuses the first episode of the new
        // season.
        if (focusEpisodeAfterSwitch && currentEpisodes.isNotEmpty()) {
            focusEpisode(
                recycler,
                focusedEpisodeIndex.coerceIn(0, currentEpisodes.lastIndex),
                "season_switch"
            )
        } else if (!focusEpisodeAfterSwitch) {
            Timber.i("[EpisodeList] Season switch kept caller focus: seasonIndex=%d episodeCount=%d lastFocusedEpisode=%d",
                index, currentEpisodes.size, focusedEpisodeIndex)
        } else {
            Timber.w("[EpisodeList] Season switch produced no episodes: seasonIndex=$index")
        }
        refreshSeasonTabs()
        updatePickerVisibility()
        updateLoadStatus()
        Timber.i(
            "📺 [EpisodeList] Switched to season ${seasons[index].name}, ${currentEpisodes.size} episodes"
        )
    }

    /**
     * An out-of-range index returns the input unfiltered and unsorted. Episodes without a season
     * number count as the default season of this same list.
     */
    private fun filterEpisodesBySeason(
        seasonIndex: Int,
        episodes: List<MediaEntity>,
        seasons: List<SeasonInfo>,
    ): List<MediaEntity> {
        if (seasons.isEmpty() || seasonIndex < 0 || seasonIndex >= seasons.size) {
            return episodes
        }

        val targetSeason = seasons[seasonIndex].seasonNumber
        val defaultSeason = defaultSeasonNumber(episodes)
        return episodes
            .filter { (it.seasonNumber ?: defaultSeason) == targetSeason }
            .sortedWith(compareBy { it.episodeNumber ?: 0 })
    }

    /**
     * Scrolls first so the target card gets laid out, then tries to focus it after the next layout
     * pass.
     */
    fun focusEpisode(recycler: RecyclerView, targetPos: Int, reason: String) {
        val requestId = ++focusRequestId
        (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPos, 0)
        Timber.d("[EpisodeList] Focus episode scheduled: reason=$reason targetPos=$targetPos")
        recycler.post { retryFocusEpisode(recycler, targetPos, reason, 0, requestId) }
    }

    fun retryFocusEpisode(
        recycler: RecyclerView,
        targetPos: Int,
        reason: String,
        retry: Int,
        requestId: Long
    ) {
        // Stops if a newer request replaced this one or the recycler left the window.
        if (requestId != focusRequestId || !recycler.isAttachedToWindow) return
        // Prefers the bound view holder and falls back to the layout manager's view for that
        // position.
        val view = recycler.findViewHolderForAdapterPosition(targetPos)?.itemView
            ?: (recycler.layoutManager as? LinearLayoutManager)?.findViewByPosition(targetPos)
        if (view?.requestFocus() == true) {
            Timber.d("[EpisodeList] Focus episode success: reason=$reason targetPos=$targetPos retry=$retry")
            return
        }
        // At most three attempts (retry 0, 1, 2), each re-scrolling and waiting 80 ms.
        if (retry < 2) {
            (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPos, 0)
            recycler.postDelayed({ retryFocusEpisode(recycler, targetPos, reason, retry + 1, requestId) }, 80)
        } else {
            Timber.w("[EpisodeList] Focus episode failed: reason=$reason targetPos=$targetPos")
        }
    }

    /**
     * Main-thread only: replaces allEpisodes and seasons and keeps the season selection by number,
     * not index. For example, being on season 2 when [1, 2, 3, 0] arrives selects index 1; a
     * missing season falls back to index 0.
     */
    private fun mergeEpisodes(
        localOnly: ArrayList<MediaEntity>,
        jellyfinSeasons: List<SeasonInfo>,
        onPlay: (MediaEntity) -> Unit, onLoaded: (EpisodeLoadResult) -> Unit,
        reason: String,
    ) {
        val recycler = recyclerRef?.get()
        var preferredSeasonNumber = seasons.getOrNull(selectedSeasonIndex)?.seasonNumber
        // A pending season only applies when the new season list contains it.
        val pendingSeason = pendingSeasonNumber?.takeIf { pending ->
            jellyfinSeasons.any { it.seasonNumber == pending }
        }
        if (pendingSeason != null) {
            preferredSeasonNumber = pendingSeason
        }
        // Captured before the lists are replaced so focus can follow the same file afterwards.
        val previousEpisodes = currentEpisodes
        val previousEpisodeKey = previousEpisodes.getOrNull(focusedEpisodeIndex)?.localPath
        val hadFocus = recycler?.hasFocus() == true
        allEpisodes = localOnly
        seasons = jellyfinSeasons
        selectedSeasonIndex = when (val index = jellyfinSeasons.indexOfFirst { it.seasonNumber == preferredSeasonNumber }) {
            -1 -> 0
            else -> index
        }
        if (pendingSeason != null) {
            pendingSeasonNumber = null
            restoredSeason.set(pendingSeason)
        }
        currentEpisodes = filterEpisodesBySeason(selectedSeasonIndex, allEpisodes, seasons)
        onEpisodeClick = onPlay
        // The full rebind runs only when the filtered list differs by element equality, so a merge
        // that yields the same episodes keeps the current scroll position; only new progress is bound.
        if (recycler != null && previousEpisodes != currentEpisodes) {
            bindEpisodeAdapter(recycler, currentEpisodes, onPlay, progressMap)
            // A freshly applied pending season restores the saved episode from preferences;
            // otherwise focus follows the previously focused localPath, requesting focus only if
            // the recycler held it before.
            if (pendingSeason != null) {
                restoreSavedFocus()
            } else if (previousEpisodeKey != null) {
                val preservedIndex = currentEpisodes.indexOfFirst { it.localPath == previousEpisodeKey }
                if (preservedIndex >= 0) {
                    focusedEpisodeIndex = preservedIndex
                    if (hadFocus) {
                        focusEpisode(
                            recycler,
                            preservedIndex,
                            "merge_keep_focus"
                        )
                    } else {
                        (recycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(preservedIndex, 0)
                    }
                }
            }
        } else if (recycler != null && (recycler.adapter as? EpisodeAdapter)?.progressMap != progressMap) {
            bindEpisodeAdapter(recycler, currentEpisodes, onPlay, progressMap)
        }
        // Display episodes exclude stubs; local episodes additionally need a non-blank path, so
        // the resume pick never lands on a stub.
        val displayEpisodes = filterNonTmdb(allEpisodes)
        val localEpisodes = filterLocal(allEpisodes)
        val summary = summarizeSeasons(displayEpisodes)
        val primary = pickResumeEpisode(localEpisodes, progressMap)
        Timber.i("[EpisodeSlots] merge reason=%s tmdbId=%s tmdb=ok seasons=%s display=%d collected=%d playable=%d unaired=%d selected=S%s deferredApplied=%s pending=%s failed=%s primary=%s",
            reason, tmdbId, seasons.joinToString(",") { "${it.seasonNumber}" }, allEpisodes.size, displayEpisodes.size,
            localEpisodes.size, allEpisodes.count { getUpcomingAirDate(it) != null },
            seasons.getOrNull(selectedSeasonIndex)?.seasonNumber, pendingSeason != null,
            loadingSeasons, failedSeasons,
            primary?.let { "S${it.episode.seasonNumber}E${it.episode.episodeNumber}" })
        // Reported after every merge, including repeats that produced the same list, so the caller
        // may receive several results per load.
        onLoaded(
            EpisodeLoadResult(
                displayEpisodes,
                displayEpisodes,
                null,
                summary.first,
                summary.second,
                seasons,
                primary,
                false,
                false,
                true, null, 0,
            )
        )
        refreshSeasonTabs()
        updatePickerVisibility()
        updateLoadStatus()
    }

    /**
     * The id comes from the first local episode with a positive id, otherwise from a TMDB_ key:
     * "TMDB_42" with no ids on the episodes gives 42. Without a loader or an id only local seasons
     * stay. Each season the loader delivers is merged on the main thread while the generation
     * matches; failures are logged and leave the local list shown.
     */
    suspend fun mergeTmdbSlots(
        seriesKey: String, seriesName: String?,
        localEpisodes: List<MediaEntity>, generation: Long,
        onEpisodeClick: (MediaEntity) -> Unit,
        onLoaded: (EpisodeLoadResult) -> Unit,
    ) {
        val loader = tmdbLoader
        val id = localEpisodes.firstNotNullOfOrNull { episode -> episode.tmdbId?.takeIf { it > 0 } }
            ?: if (seriesKey.startsWith("TMDB_")) seriesKey.removePrefix("TMDB_").toIntOrNull() else null
        if (loader == null || id == null || id <= 0) {
            Timber.i("[EpisodeSlots] tmdb=noId seriesKey=%s loader=%s collected=%d; local seasons only", seriesKey, loader != null, localEpisodes.size)
            return
        }
        val title = seriesName?.takeIf { it.isNotBlank() } ?: seriesKey
        // tmdbId is written on the main thread and only for the current load; the check below
        // stops a stale load before it reaches the network.
        withContext(Dispatchers.Main) {
            if (generation == loadGeneration) {
                tmdbId = id
            }
        }
        if (generation != loadGeneration) return
        val language = AppConfig.current().language
        Timber.i("[EpisodeSlots] merge START seriesKey=%s tmdbId=%d collected=%d", seriesKey, id, localEpisodes.size)
        val result = try {
            val details = loader.reuseFlight(id, 25000L, language)
            loader.loadDetail(
                id,
                getString("tmdb"),
                language,
                title,
                details,
                { episodes, seasonList ->
                    withContext(Dispatchers.Main) {
                        if (generation == loadGeneration) {
                            mergeEpisodes(ArrayList(episodes), seasonList, onEpisodeClick, onLoaded, "tmdb")
                        }
                    }
                },
                restoredSeason::get
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[EpisodeSlots] merge crashed tmdbId=%d; local seasons only", id)
            null
        }
        if (result == null) {
            Timber.i("[EpisodeSlots] tmdb=failed tmdbId=%d; local seasons only", id)
        }
    }

    /**
     * Applies only to TMDB_ keys with a positive id. The title falls back to the key, and each
     * season delivered is passed to onSeasonLoaded; any non-cancellation failure returns null.
     */
    private suspend fun loadOnlineFallback(
        seriesKey: String,
        seriesName: String?,
        onSeasonLoaded: suspend (List<MediaEntity>, List<SeasonInfo>) -> Unit
    ): OnlineEpisodeBundle? {
        val loader = tmdbLoader ?: run {
            Timber.w("[OnlineEpisodes][L2] loader not injected → skip seriesKey=%s", seriesKey)
            return null
        }
        val tmdbId = seriesKey.takeIf { it.startsWith("TMDB_") }?.removePrefix("TMDB_")?.toIntOrNull()
        if (tmdbId == null || tmdbId <= 0) {
            Timber.i("[OnlineEpisodes][L2] seriesKey not TMDB-prefixed, online fallback not applicable seriesKey=%s", seriesKey)
            return null
        }
        val language = AppConfig.current().language
        Timber.i("[OnlineEpisodes][L2] online fallback START seriesKey=%s tmdbId=%d title=%s language=%s", seriesKey, tmdbId, seriesName, language)
        return try {
            val details = loader.reuseFlight(tmdbId, 25000L, language)
            val title = seriesName?.takeIf { it.isNotBlank() } ?: seriesKey
            loader.loadDetail(tmdbId, getString("tmdb"), language, title, details, onSeasonLoaded, restoredSeason::get)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[OnlineEpisodes][L2] online fallback crashed tmdbId=%d", tmdbId)
            null
        }
    }

    /**
     * Only stub episodes can have an air date. Unparseable strings, and dates today or earlier,
     * give null, so the date is shown only for episodes still to air.
     */
    fun getUpcomingAirDate(episode: MediaEntity): LocalDate? {
        val path = if (episode.isTmdbStub()) episode.localPath else null
        return airDates[path]
            ?.trim()
            ?.take(10)
            ?.runCatching { LocalDate.parse(this) }
            ?.getOrNull()
            ?.takeIf { it.isAfter(LocalDate.now()) }
    }

    /** Season number for episodes without one: 0 when specials exist, otherwise 1. */
    fun defaultSeasonNumber(episodes: List<MediaEntity>): Int =
        if (episodes.any { it.seasonNumber == 0 }) 0 else 1

    private fun filterNonTmdb(episodes: List<MediaEntity>): ArrayList<MediaEntity> =
        episodes.filterTo(ArrayList()) { !it.isTmdbStub() }

    private fun filterLocal(episodes: List<MediaEntity>): ArrayList<MediaEntity> =
        episodes.filterTo(ArrayList()) { !it.isTmdbStub() && !it.localPath.isNullOrBlank() }

    /**
     * When every episode is a stub the stubs themselves are counted. Episodes without a season
     * number add to the episode count but not the season count: S1, S1 and one without a season
     * give (1, 3).
     */
    fun summarizeSeasons(episodes: List<MediaEntity>): Pair<Int, Int> {
        val displayEpisodes = filterNonTmdb(episodes).ifEmpty { episodes }
        val seasonNumbers = displayEpisodes.mapNotNull { it.seasonNumber }
        return Pair(seasonNumbers.distinct().size, displayEpisodes.size)
    }

    /**
     * The badge is the ISO form of the upcoming air date.
     */
    private fun syntheticBadgeText(episode: MediaEntity): String? =
        getUpcomingAirDate(episode)?.toString()

    /**
     * Pushes the current callback fields onto an existing adapter without rebinding its data.
     */
    private fun rebindAdapterCallbacks() {
        val recycler = recyclerRef?.get()
        val adapter = recycler?.adapter as? EpisodeAdapter ?: return
        adapter.onBindStart = onEpisodeFocus
        adapter.onBindComplete = onEpisodeKeyAction
        adapter.onDataChanged = ::handleEpisodeFocused
    }

    /**
     * Creates a horizontal LinearLayoutManager when none is set. An existing adapter is reused by
     * swapping its fields, which keeps the RecyclerView's scroll state; otherwise a new one is
     * built.
     */
    private fun bindEpisodeAdapter(
        recycler: RecyclerView,
        newEpisodes: List<MediaEntity>,
        newOnEpisodeClick: (MediaEntity) -> Unit,
        newProgressMap: Map<String, EpisodeProgressInfo>
    ) {
        if (recycler.layoutManager == null) {
            recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val adapter = recycler.adapter as? EpisodeAdapter
        if (adapter != null) {
            adapter.episodes = newEpisodes
            // Fallback numbering is used when no episode has a positive number, for example when
            // every number is null or 0.
            adapter.useFallbackNumbers = newEpisodes.none { (it.episodeNumber ?: 0) > 0 }
            adapter.progressMap = newProgressMap
            adapter.onEpisodeClick = newOnEpisodeClick
            adapter.notifyDataSetChanged()
            // Set after notifyDataSetChanged in the same main-thread turn, before the layout pass
            // that rebinds the items.
            adapter.onBindStart = onEpisodeFocus
            adapter.onBindComplete = onEpisodeKeyAction
            adapter.onDataChanged = ::handleEpisodeFocused
        } else {
            recycler.adapter = EpisodeAdapter(
                newEpisodes,
                newOnEpisodeClick,
                { ep -> getUpcomingAirDate(ep)?.let { "未播" } },
                ::syntheticBadgeText,
                newProgressMap,
                onEpisodeFocus,
                onEpisodeKeyAction,
                ::handleEpisodeFocused
            )
        }
        recycler.tag = "episodes_recycler"
    }

    /**
     * Tab i is styled as selected when i equals selectedSeasonIndex, and its own focus state picks
     * the highlight.
     */
    private fun refreshSeasonTabs() {
        seasonTabs.forEachIndexed { index, tab ->
            styleSeasonTab(tab, index == selectedSeasonIndex, tab.hasFocus())
        }
    }

    /**
     * Colours are ARGB. Selected is opaque white with bold black text; focused is translucent
     * white with a 2 dp white border; seasons whose collected count is 0 get grey text. With
     * density 2.0 the corner radius is 12 px.
     */
    private fun styleSeasonTab(tab: TextView, selected: Boolean, focused: Boolean) {
        val dp = context.resources.displayMetrics.density
        val bg = when {
            selected -> 0xFFFFFFFF.toInt()
            focused -> 0x33FFFFFF
            else -> 0x1AFFFFFF
        }
        val drawable = GradientDrawable().apply {
            cornerRadius = dp * 6f
            setColor(bg)
            if (focused) setStroke((2 * dp).toInt(), Color.WHITE)
        }
        tab.background = drawable
        val seasonNum = (tab.tag as? String)
            ?.removePrefix("season_")?.toIntOrNull()
        val isEmptySeason = seasonNum != null &&
            seasons.firstOrNull { it.seasonNumber == seasonNum }?.collectedCount == 0
        tab.setTextColor(if (selected) 0xFF000000.toInt() else if (isEmptySeason) 0xFF888888.toInt() else 0xFFCCCCCC.toInt())
        tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Text is always white. Selected buttons get a translucent fill and a thicker stroke; the
     * density is truncated first, so at 2.75 the selected stroke is 2 × 2 = 4 px.
     */
    fun styleSeasonButton(tab: TextView, selected: Boolean) {
        val dp = context.resources.displayMetrics.density
        tab.setTextColor(Color.WHITE)
        tab.background = GradientDrawable().apply {
            cornerRadius = dp * 8f
            setColor(if (selected) 0x33FFFFFF else 0x00000000)
            setStroke((if (selected) 2 else 1) * dp.toInt().coerceAtLeast(1), Color.WHITE)
        }
    }
}
