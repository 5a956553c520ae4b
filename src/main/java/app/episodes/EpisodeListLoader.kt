package app.episodes

import androidx.compose.foundation.text.selection.n1_2
import androidx.media3.session.legacy.n_2
import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import media.deduplicateEpisodes
import navigation.EpisodeClickRouter
import ui.BackgroundLoadScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** Loads the episode list of a series and hands the result to the UI. */
class EpisodeListLoader(
    val seriesKey: String,
    val libraryRepository: EpisodeBrowser,
    val seriesName: String,
    val navigator: EpisodeClickRouter,
    val timeoutMillis: Long,
    val scope: BackgroundLoadScope,
    val recyclerView: RecyclerView,
) {
    /**
     * Loads episodes and defers UI updates to [Dispatchers.Main].
     *
     * Any [Exception] other than cancellation is logged and reported to [scope]
     * on the main thread, so the UI does not stay in the loading state.
     */
    suspend fun load() {
        n_2.x()
        try {
            loadEpisodes()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled load is not logged as a failure and
            // does not post the error update to the main thread.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "📺 [EpisodeList] Failed to load episodes")
            withContext(Dispatchers.Main, EpisodeLoadCoroutine(scope, null, 2))
        }
    }

    private suspend fun loadEpisodes() {
        Timber.i("📺 [EpisodeList] Loading episodes for series: $seriesKey")
        // This prefix check drives several later branches: whether deduplication runs, which map
        // supplies season names, whether posters prefer episode art, and whether the online
        // supplement runs at the end.
        val isEmbySeries = seriesKey.startsWith("emby://")

        // Season number -> season name, taken from Emby
        val seasonNameMapRef = Ref.ObjectRef<Map<Int, String?>>()
        seasonNameMapRef.element = emptyMap()

        val loadedEpisodes: List<MediaEntity>
        if (isEmbySeries) {
            val embySeries = libraryRepository.episodeCache
                ?.fetchItem(seriesKey)

            // A null result covers both a missing episodeCache and a failed fetch, since the safe
            // call yields null in either case.
            if (embySeries == null) {
                Timber.w("📺 [EpisodeList][Emby] load failed or repository missing seriesKey=%s", seriesKey)
                withContext(Dispatchers.Main, EpisodeLoadCoroutine(scope, null, 3))
                return
            }
            // associate keeps the last entry for a repeated season number, so seasons 1 "A" and 1
            // "B" map to 1 -> "B".
            seasonNameMapRef.element = embySeries.seasons.associate { it.seasonNumber to it.name }
            Timber.i("📺 [EpisodeList][Emby] loaded seriesKey=%s episodes=%d seasons=%d", seriesKey, embySeries.episodes.size, embySeries.seasons.size)
            loadedEpisodes = embySeries.episodes
        } else {
            loadedEpisodes = libraryRepository.loadEpisodes(seriesKey)
        }

        // Holders shared with the list update coroutine
        val episodesRef = Ref.ObjectRef<List<MediaEntity>>()
        episodesRef.element = loadedEpisodes.toMutableList()
        val onlineFallbackRef = Ref.BooleanRef()
        val onlineTitledSeasonsRef = Ref.ObjectRef<Map<Int, String?>>()
        onlineTitledSeasonsRef.element = emptyMap()

        // Emby series are not deduplicated
        if (episodesRef.element.isNotEmpty() && !isEmbySeries) {
            Timber.i("📺 [EpisodeList] Pre-deduplication count: ${episodesRef.element.size}")
            episodesRef.element = deduplicateEpisodes(episodesRef.element)
            Timber.i("📺 [EpisodeList] Post-deduplication count: ${episodesRef.element.size}")
        }

        if (episodesRef.element.isEmpty() && isEmbySeries) {
            Timber.w("📺 [EpisodeList][Emby] series has no episodes seriesKey=%s", seriesKey)
            withContext(Dispatchers.Main, EpisodeLoadCoroutine(scope, null, 0))
            return
        }

        if (episodesRef.element.isEmpty()) {
            Timber.w("📺 [EpisodeList] No episodes found for series: $seriesKey, attempting fallback...")

            // The key prefix decides how the local library is searched
            val fallback: MediaEntity? = when {
                // A suffix that is not an integer, such as "TMDB_abc", gives a null fallback and
                // leads to the online path; "TMDB_42" queries fetchPage(42).
                seriesKey.startsWith("TMDB_") ->
                    seriesKey.substringAfter("TMDB_")
                        .toIntOrNull()?.let { libraryRepository.mediaRepository.fetchPage(it).firstOrNull() }

                // "NAME_Foo" searches for "Foo"; a key with none of the three prefixes is passed
                // unchanged to the same loadFileDetail call.
                seriesKey.startsWith("NAME_") ->
                    libraryRepository.mediaRepository.loadFileDetail(seriesKey.substringAfter("NAME_")).firstOrNull()

                seriesKey.startsWith("FILE_") ->
                    libraryRepository.mediaRepository.fetchCount(seriesKey.substringAfter("FILE_")).firstOrNull()

                else -> libraryRepository.mediaRepository.loadFileDetail(seriesKey).firstOrNull()
            }

            if (fallback == null) {
                Timber.w("📺 [EpisodeList] Fallback also failed, local library is empty for: $seriesKey")
                // Online metadata is tried only when both the library and the single-file lookup
                // found nothing.
                val onlineMetadata = libraryRepository.loadOnlineFallback(
                    seriesKey,
                    seriesName,
                    n1_2(timeoutMillis, libraryRepository, recyclerView, navigator, scope, null, 5),
                )
                // If the repository's loading flag is set after the online call, the method
                // returns without posting any result.
                if (libraryRepository.loading) return
                // A null result and one with no episodes are reported the same way.
                if (onlineMetadata == null || onlineMetadata.episodes.isEmpty()) {
                    Timber.w("📺 [EpisodeList] Online fallback also empty, no media found for: $seriesKey")
                    withContext(Dispatchers.Main, EpisodeLoadCoroutine(scope, null, 1))
                    return
                }
                Timber.i(
                    "[OnlineEpisodes][L2] online fallback applied seriesKey=%s title=%s seasons=%d episodes=%d failedSeasons=%s",
                    seriesKey,
                    seriesName,
                    onlineMetadata.seasonCount,
                    onlineMetadata.episodeCount,
                    onlineMetadata.failedSeasons,
                )
                episodesRef.element = onlineMetadata.episodes
                // Setting this flag later turns off the poster choice and the resume point. It
                // skips the saved-season check, makes grouping allow fallback, takes season names
                // from the online metadata, and skips the final supplement call.
                onlineFallbackRef.element = true
                onlineTitledSeasonsRef.element = onlineMetadata.seasons.associate { it.seasonNumber to it.name }
            } else {
                Timber.i("✅ [EpisodeList] Fallback found single file: ${fallback.title}")
                // The matched file becomes a one-item episode list.
                episodesRef.element = listOf(fallback)
            }
        }

        val episodes = episodesRef.element

        // 1. Best poster: prefer first episode with poster, fallback to first episode
        val bestPoster = if (!onlineFallbackRef.element) {
            // For poster paths null, "" and "/p.jpg", the third episode is chosen; if every path
            // is null or empty, the first episode is used; an empty list gives null.
            episodes.firstOrNull { !it.posterPath.isNullOrEmpty() } ?: episodes.firstOrNull()
        } else null

        // summary.first is what the final log reports as the season count.
        val summary = libraryRepository.summarizeSeasons(episodes)

        // 3. Update repository state
        libraryRepository.allEpisodes = episodes

        // 4. Group by season
        val rawSeasons = libraryRepository.groupBySeason(
            mediaList = episodes,
            preferEpisodePoster = !isEmbySeries,
            preferSeasonPoster = !isEmbySeries,
            allowFallback = onlineFallbackRef.element,
        )
        // Non-blank season names from Emby or online metadata replace the grouped names
        val namedSeasons = rawSeasons.map { season ->
            when {
                // A missing or blank name keeps the grouped season, so a map of {1 to " "} leaves
                // season 1 unchanged.
                isEmbySeries -> seasonNameMapRef.element[season.seasonNumber]
                    ?.takeIf { it.isNotBlank() }?.let { season.namedFrom(it) } ?: season
                onlineFallbackRef.element -> onlineTitledSeasonsRef.element[season.seasonNumber]
                    ?.takeIf { it.isNotBlank() }?.let { season.namedFrom(it) } ?: season
                else -> season
            }
        }
        libraryRepository.seasons = namedSeasons

        // 5. Load playback progress
        val progressMap = libraryRepository.loadProgress(episodes)
        libraryRepository.progressMap = progressMap

        // 6. No resume point for episodes that came from the online fallback
        val lastPlayedInfo = if (onlineFallbackRef.element) null
        else libraryRepository.resumeEpisodeFor(episodes, progressMap)

        // 7. Restore season index
        val defaultSeasonIndex = libraryRepository.restoreSeasonIndex(
            namedSeasons = namedSeasons,
            lastPlayedInfo = lastPlayedInfo,
            totalSeasonCount = libraryRepository.countSeasons(episodes),
        )
        libraryRepository.selectedSeasonIndex = defaultSeasonIndex

        // 7.5 A saved browse season that is not among the loaded seasons is kept as pending
        if (!onlineFallbackRef.element && !isEmbySeries && lastPlayedInfo?.primaryPlay != true) {
            val sk = libraryRepository.seriesKey
            if (sk.isNotBlank()) {
                // -1 is the "nothing saved" default; a saved 4 while only seasons 1 to 3 are
                // loaded sets pendingSeasonNumber to 4, and a saved 2 leaves it unchanged.
                val saved = libraryRepository.prefs.getInt("${sk}_season", -1)
                if (saved >= 0 && namedSeasons.none { it.seasonNumber == saved }) {
                    libraryRepository.pendingSeasonNumber = saved
                }
            }
        }

        // 8. Get current season episodes
        val safeIndex = defaultSeasonIndex
        // getOrNull returns null when the index is outside namedSeasons, so the log shows a null
        // season instead of throwing.
        val defaultSeason = namedSeasons.getOrNull(safeIndex)
        // The reason only feeds the log. It is "browse" when the default season's number equals
        // the saved "<key>_season" value, which re-reads the preference with the same -1 default.
        val defaultReason = when {
            lastPlayedInfo?.primaryPlay == true -> "lastPlayed"
            libraryRepository.seriesKey.isNotBlank() &&
            namedSeasons.getOrNull(safeIndex)?.seasonNumber ==
            libraryRepository.prefs.getInt("${libraryRepository.seriesKey}_season", -1) -> "browse"
            else -> "firstCollected"
        }
        Timber.i(
            "[EpisodeSlots] default season index=%d season=%s priority=%s deferredBrowse=%s",
            safeIndex, defaultSeason?.seasonNumber, defaultReason, libraryRepository.pendingSeasonNumber
        )
        // currentEpisodes are taken from the full list using the seasons and index chosen above.
        libraryRepository.currentEpisodes = libraryRepository.seasonEpisodesFor(episodes, namedSeasons, safeIndex)

        // 9. Set up callback
        libraryRepository.apply { onEpisodeClick = navigator }

        Timber.i(
            "📺 [EpisodeList] Loaded ${episodes.size} episodes " +
                "(${summary.first} seasons), " +
                "seasons=${namedSeasons.size}, primaryPlay=${lastPlayedInfo?.primaryPlay}, onlineOnly=${onlineFallbackRef.element}"
        )

        // The update coroutine receives the Ref holders themselves, plus loadedEpisodes, which is
        // the list as first fetched, before deduplication or any fallback replaced it.
        withContext(
            Dispatchers.Main,
            EpisodeListUpdateCoroutine(
                libraryRepository = libraryRepository,
                recyclerView = recyclerView,
                switchLambda = navigator,
                progressMap = progressMap,
                scope = scope,
                episodesRef = episodesRef,
                onlineFallbackRef = onlineFallbackRef,
                loadedEpisodes = loadedEpisodes,
                bestPoster = bestPoster,
                summary = summary,
                namedSeasons = namedSeasons,
                lastPlayedInfo = lastPlayedInfo,
                completion = null,
            ),
        )

        // The supplement runs only for local-library series, and only after the main-thread update
        // has returned, so the loaded list reaches the UI first.
        if (onlineFallbackRef.element || isEmbySeries) return
        libraryRepository.supplementOnlineEpisodes(
            seriesKey,
            seriesName,
            episodesRef.element,
            timeoutMillis,
            navigator,
            scope,
        )
    }
}
