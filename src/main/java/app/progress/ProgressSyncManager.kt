/*
 * Keeps playback progress for the signed-in account in step between the local history tables and a
 * remote progress service. Local progress is written to history and, when sync is enabled, queued
 * as outbox rows; pushPending drains those rows through sendBatch in batches of up to 50, and
 * pullRemote pages remote records in by cursor. Both directions pass records through storeRemote,
 * which keeps only the highest revision, and then applyRemote, which merges a record into local
 * history. An auth generation counter rises whenever the resolved user changes. Each network
 * operation captures it first and checks it again after every await, so responses for a previous
 * account are dropped. start must be called once to resolve the user, register the network
 * callback and launch the first passes, and the three state flows let the UI follow status, the
 * import prompt and changes to local progress.
 */
package app.progress

import app.progress.OkResult
import app.progress.ProgressSyncDefaults.MEDIA_SERVER_TYPES
import app.progress.ProgressSyncDefaults.MULTI_EPISODE_PATTERNS
import results.SyncOutcome
import app.progress.sync.ProgressRecordDto
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.provider.Settings
import androidx.room.withTransaction
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.auth.TokenStore
import timber.log.Timber
import app.sync.SyncScheduler

/**
 * All background work runs in scope, so one instance holds the sync state shared by its callers.
 */
class ProgressSyncManager(
    private val context: Context,
    private val database: AppDatabase,
    private val api: ProgressApi,
    private val tokenStore: TokenStore,
) {
    /**
     * Sent as the device type in every batch item and shown in the start log.
     */
    private val platform = "android_tv"
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and the handler logs
     * anything a launched coroutine leaves uncaught.
     */
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable, "[ProgressSync] coroutine failed")
        }
    )
    val progressSyncDao = database.progressSyncDao()
    private val historyDao = database.historyDao()
    /**
     * Holds the user's local switch "local_enabled", which defaults to true, and
     * "import_owner_user_id", the account that took over this device's history.
     */
    val prefs = context.getSharedPreferences("garretec_progress_sync", Context.MODE_PRIVATE)
    /**
     * Uses the system device name when it can be read and is not blank, and otherwise manufacturer
     * plus model; the result is cut to 64 characters. runCatching turns a failed settings read
     * into the fallback instead of an exception.
     */
    private val deviceName = (
        runCatching {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        }.getOrNull()?.takeIf { it.isNotBlank() }
            ?: "${Build.MANUFACTURER} ${Build.MODEL}".trim()
        ).take(64)
    /**
     * Guards cachedUserId, syncEnabled, authGeneration and pausedGeneration when they change
     * together, so a user switch and a generation check see one consistent view.
     */
    private val lock = Any()
    @Volatile private var cachedUserId: Long? = null
    @Volatile private var syncEnabled = true
    /**
     * Rises by one each time the resolved user changes. Push, pull and pre-play fetches capture it
     * and give up once it no longer matches.
     */
    @Volatile private var authGeneration = 0
    /**
     * Set by handleSyncError after a protocol-level failure. Push, pull and pre-play do nothing
     * while it equals the current generation, and a new account gets a new generation, which lifts
     * the pause.
     */
    @Volatile private var pausedGeneration: Int? = null
    /**
     * Both mutexes are taken only with tryLock, so an overlapping caller returns at once instead
     * of waiting.
     */
    private val pushMutex = Mutex()
    private val pullMutex = Mutex()
    private val started = AtomicBoolean(false)
    /**
     * Raised by every pushPending call, so a request that arrives while a push runs makes the
     * running holder do another pass.
     */
    @Volatile private var rerunRequested = false
    /**
     * Set when a 401 cannot be explained by a refreshed token; sends and pulls stop until
     * onAuthChanged clears it.
     */
    @Volatile private var authPaused = false
    /**
     * Wall-clock milliseconds before which sendBatch does not send, set from a 429 response.
     */
    @Volatile private var rateLimitUntil = 0L
    @Volatile private var lastSendAt = 0L
    @Volatile private var lastPullDoneAt = 0L
    /**
     * Taken from the server config as seconds with a 30 s floor; 120 s is used until a config or a
     * stored state is loaded.
     */
    @Volatile private var reportIntervalMs = 120_000L
    /**
     * At most one delayed push is pending, and scheduleRetryAt cancels the previous job before it
     * sets a new one.
     */
    private var retryJob: Job? = null

    /**
     * Starting status: not signed in, local switch read from prefs, server treated as enabled, no
     * reason and no last sync time. publishStatus replaces it with the same fields from the stored
     * state.
     */
    private val _syncStatus = MutableStateFlow(
        ProgressSyncStatus(
            false,
            prefs.getBoolean("local_enabled", true),
            true,
            null,
            null,
        )
    )
    val syncStatusFlow: StateFlow<ProgressSyncStatus> = _syncStatus.asStateFlow()
    private val _importPrompt = MutableStateFlow<ProgressImportPrompt?>(null)
    val importPromptFlow: StateFlow<ProgressImportPrompt?> = _importPrompt.asStateFlow()
    /**
     * Increased whenever merged remote data changed local history, so observers know to reload
     * resume rows.
     */
    private val _syncRevision = MutableStateFlow(0L)
    val syncRevisionFlow: StateFlow<Long> = _syncRevision.asStateFlow()

    /**
     * compareAndSet lets only the first call proceed. The three launches at the end run at the
     * same time as onAuthChanged. If the user is not cached yet they return early, and
     * onAuthChanged then pulls and pushes itself after a login.
     */
    fun start() {
        if (!started.compareAndSet(false, true)) return
        Timber.i("[ProgressSync] start device=$platform/$deviceName localEnabled=${prefs.getBoolean("local_enabled", true)}")
        scope.launch(Dispatchers.Main) { onAuthChanged("start") }
        // A failed callback registration is only logged, so the first push and pull passes are
        // still launched.
        runCatching {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            cm.registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        scheduleSync("network_available")
                    }
                }
            )
        }.exceptionOrNull()?.let { Timber.e(it, "[ProgressSync] register network callback failed") }
        scope.launch { reapplyPending("start") }
        scope.launch { pushPending("start") }
        scope.launch { pullRemote("start") }
    }

    /** Applies a cloud progress record to the matching local files and returns a short result for the log. */
    private suspend fun applyRemote(userId: Long, cloud: CloudProgressEntity, skewMs: Long): String {
        // A queued local change for the same key wins over the server copy; the cloud row is
        // stored with appliedLocally false and local history is left alone.
        if (progressSyncDao.countOutbox(userId, cloud.contentKey) > 0) {
            progressSyncDao.upsertCloud(cloud.copy(appliedLocally = false))
            return "skipped(pending_outbox)"
        }
        // Only local files whose own classification yields exactly this identity count, so
        // media-server sources, unscraped files, multi-episode files and other episodes with the
        // same TMDB id drop out.
        val key = ProgressSyncIdentity(cloud.mediaType, cloud.tmdbId, cloud.season, cloud.episode)
        val candidates = progressSyncDao.mediaByTmdbId(cloud.tmdbId)
            .filter { (classifyMedia(it) as? OkResult)?.identity == key }
        if (candidates.isEmpty()) {
            progressSyncDao.upsertCloud(cloud.copy(appliedLocally = false))
            return "not_applied(no_local_file)"
        }
        // Local history may also be stored under an empty source id
        val withHistory = ArrayList<Pair<MediaEntity, PlaybackHistory>>()
        for (media in candidates) {
            val history = historyDao.getByMediaPathAndSource(media.localPath, media.sourceId)
                ?: historyDao.getByMediaPathAndSource(media.localPath, "")
            if (history != null) withHistory.add(media to history)
        }
        // Most recently played file wins; otherwise the largest file, then the smallest path
        val best: Pair<MediaEntity, PlaybackHistory?> = withHistory.maxByOrNull { it.second.lastPlayedDate }
            ?: Pair(
                candidates.maxWith(
                    Comparator { a, b ->
                        val bySize = compareValues(a.fileSize, b.fileSize)
                        if (bySize != 0) bySize else compareValues(b.localPath, a.localPath)
                    }
                ),
                null,
            )
        val (target, targetHistory) = best
        // History stores 10,000 ticks per millisecond. Example: 54,000,000,000 ticks → 5,400,000
        // ms (90 min). The value is 0 when the chosen file has no history.
        val localDurationMs = (targetHistory?.durationTicks ?: 0L) / 10_000L
        // A hidden record removes history for every matching copy under both its own and the empty
        // source id, and no file is recorded as the target.
        if (cloud.hidden) {
            for (media in candidates) {
                historyDao.deleteByMediaPathAndSource(media.localPath, media.sourceId)
                historyDao.deleteByMediaPathAndSource(media.localPath, "")
            }
            progressSyncDao.upsertCloud(
                cloud.copy(appliedLocally = true, appliedMediaPath = null, appliedSourceId = null, appliedLastPlayed = null)
            )
            return "hidden paths=${candidates.size}"
        }
        if (!cloud.completed) {
            val remoteDurationMs = cloud.durationMs
            // The check is skipped for completed records and when either duration is 0. Example:
            // local 5,400,000 ms and remote 5,520,000 ms give a tolerance of 165,600 and a
            // difference of 120,000, so it applies. Local 1,500,000 and remote 1,600,000 give a
            // tolerance of max(60,000, 48,000) = 60,000 and a difference of 100,000, so it is
            // rejected.
            if (localDurationMs > 0L && remoteDurationMs > 0L) {
                // Runtimes further apart than 3 % (at least one minute) belong to a different file
                val tolerance = max(60_000.0, max(localDurationMs, remoteDurationMs) * 0.03)
                if (!(abs(localDurationMs - remoteDurationMs) <= tolerance)) {
                    progressSyncDao.upsertCloud(cloud.copy(appliedLocally = false))
                    return "not_applied(duration_incompatible path=${target.localPath} local=${localDurationMs}ms remote=${cloud.durationMs}ms)"
                }
            }
        }
        // The local runtime is preferred because the position is stored against this file.
        val durationMs = if (localDurationMs > 0L) localDurationMs else cloud.durationMs
        // Example: a remote position of 6,000,000 with a duration of 5,400,000 is clamped to
        // 5,400,000. A completed record jumps to the full duration, and with no known duration the
        // remote position is kept as sent.
        val positionMs = when {
            cloud.completed -> durationMs
            durationMs > 0L -> min(cloud.positionMs, durationMs)
            else -> cloud.positionMs
        }
        // Moves the server timestamp onto the device clock. With eventAt 1,000,000,500 and a skew
        // of +500 the local time is 1,000,000,000.
        val localEventAt = cloud.eventAt - skewMs
        // Without an existing history row, a new one is built from the media entity's metadata and
        // the shifted event time, and the copy below then sets position, duration and date.
        val base = targetHistory ?: PlaybackHistory(
            target.localPath,
            target.sourceId,
            0L,
            null,
            localEventAt,
            target.sourceType.name,
            target.title,
            target.posterPath,
            target.backdropPath,
            target.stillPath,
            target.seriesName,
            target.seasonNumber,
            target.episodeNumber,
        )
        // When the duration is unknown, durationTicks is written as null instead of 0.
        historyDao.insert(
            base.copy(
                positionTicks = positionMs * 10_000L,
                durationTicks = if (durationMs > 0L) durationMs * 10_000L else null,
                lastPlayedDate = localEventAt,
            )
        )
        // The chosen target is recognised by both path and source id. Copies that have no history
        // row are not touched.
        if (cloud.completed) {
            // Other copies of the same item are marked finished or cleared
            for ((media, history) in withHistory) {
                if (media.localPath == target.localPath && media.sourceId == target.sourceId) continue
                val durationTicks = history.durationTicks ?: 0L
                if (durationTicks > 0L) {
                    historyDao.insert(history.copy(positionTicks = durationTicks))
                } else {
                    historyDao.delete(history)
                }
            }
        }
        // Records which file received the record and at which local time, so the UI and later
        // merges can trace it.
        progressSyncDao.upsertCloud(
            cloud.copy(
                appliedLocally = true,
                appliedMediaPath = target.localPath,
                appliedSourceId = target.sourceId,
                appliedLastPlayed = localEventAt,
            )
        )
        return "applied path=${target.localPath} pos=${positionMs / 1000}s dur=${durationMs / 1000}s"
    }

    /**
     * The series name falls back in this order: entity series, history series, entity title,
     * history title. Example: "Show", season 1, episode 2 → "Show S1E2"; with no name at all, trim
     * leaves "S1E2". Movies return the title, which may be null.
     */
    private fun displayTitle(entity: MediaEntity?, payload: PlaybackHistory?, snapshot: ProgressSyncIdentity): String? {
        val seriesName = entity?.seriesName ?: payload?.seriesName ?: entity?.title ?: payload?.mediaTitle
        if (snapshot.mediaType == "tv") {
            return "${seriesName ?: ""} S${snapshot.season}E${snapshot.episode}".trim()
        }
        return entity?.title ?: payload?.mediaTitle
    }

    /**
     * A user counts only when an access token exists and no re-login is needed; otherwise the
     * device is treated as signed out. For the same user nothing is reset except an auth pause.
     * For a new user all per-account state is reset, then the stored server state is restored,
     * followed by pull, import check and push.
     */
    suspend fun onAuthChanged(reason: String) {
        val userId = if (tokenStore.accessToken() != null && !tokenStore.needsRelogin()) {
            tokenStore.userId()
        } else {
            null
        }
        // Reading and bumping under the lock makes two concurrent calls for the same change bump
        // the generation only once. The per-user server flag is reset to enabled until stored
        // state says otherwise.
        val (previous, oldGeneration, newGeneration) = synchronized(lock) {
            val previous = cachedUserId
            val oldGeneration = authGeneration
            if (previous != userId) {
                cachedUserId = userId
                syncEnabled = true
                authGeneration += 1
            }
            Triple(previous, oldGeneration, authGeneration)
        }
        if (previous == userId) {
            if (userId != null && authPaused) {
                authPaused = false
                Timber.i("[ProgressSync] auth resumed userId=$userId reason=$reason")
                pushPending("auth_resumed")
            }
            return
        }
        // The retry job and the rate limit belonged to the previous account and must not fire for
        // the new one.
        retryJob?.cancel()
        retryJob = null
        authPaused = false
        rateLimitUntil = 0L
        lastPullDoneAt = 0L
        _importPrompt.value = null
        Timber.i("[ProgressSync] account changed ${previous ?: "nil"} → ${userId ?: "nil"} generation=$oldGeneration→$newGeneration reason=$reason")
        publishStatus()
        if (userId == null) return
        // Restores the server flag and interval before any network call. Without a stored row the
        // enabled default stays in place and the interval is left as it was. Example:
        // reportIntervalSec 10 → 30,000 ms.
        val state = progressSyncDao.getState(userId)
        if (state != null) {
            synchronized(lock) {
                syncEnabled = state.serverEnabled
            }
            reportIntervalMs = state.reportIntervalSec.coerceAtLeast(30) * 1000L
        }
        // The pull runs first so that its server config has already set syncEnabled before the
        // import check reads getEnabledUserId.
        pullRemote("login")
        maybeImportHistory(userId, newGeneration)
        pushPending("login")
    }

    /**
     * Retries cloud rows that were stored without being applied. Skew 0 means their eventAt is
     * used as stored. All merges run in one transaction and the logs are written after it. The
     * revision only rises for results starting with "applied"; hidden results are not counted.
     */
    private suspend fun reapplyPending(reason: String) {
        val userId = cachedUserId ?: return
        if (getEnabledUserId() == null) return
        val applied = ArrayList<String>()
        var pendingCount = 0
        database.withTransaction {
            val pending = progressSyncDao.pendingCloud(userId)
            pendingCount = pending.size
            for (cloud in pending) {
                val result = applyRemote(userId, cloud, 0L)
                if (result.startsWith("applied")) applied.add(result)
            }
        }
        if (pendingCount != 0) {
            Timber.i("[ProgressSync] reapply reason=$reason pending=$pendingCount applied=${applied.size}")
            for (result in applied) {
                Timber.i("[ProgressSync] applyRemote(reapply) $result")
            }
            if (applied.isNotEmpty()) {
                _syncRevision.value = _syncRevision.value + 1L
            }
        }
    }

    /** Stores a remote record unless a newer revision is already known. */
    private suspend fun storeRemote(userId: Long, dto: ProgressRecordDto): CloudProgressEntity? {
        val existing = progressSyncDao.getCloud(userId, dto.contentKey)
        if (existing != null && existing.revision > dto.revision) return null
        val entity = CloudProgressEntity(
            userId,
            dto.contentKey,
            dto.mediaType,
            dto.tmdbId,
            dto.season,
            dto.episode,
            dto.title,
            dto.positionMs,
            dto.durationMs,
            dto.completed,
            dto.hidden,
            dto.eventAt,
            dto.revision,
            dto.deviceType,
            dto.deviceName,
        )
        progressSyncDao.upsertCloud(entity)
        return entity
    }

    /**
     * The checks run in a fixed order: media-server source type, TMDB id, media type, then episode
     * fields and the multi-episode filename patterns. The file name is the text after the last '/'
     * or '\', so both path styles work. Season 0 is accepted but episode must be at least 1; a
     * movie needs no season or episode.
     */
    private fun classifyMedia(entity: MediaEntity): SyncOutcome {
        val sourceType = entity.sourceType.name
        val mediaType = entity.mediaType
        val tmdbId = entity.tmdbId
        val season = entity.seasonNumber
        val episode = entity.episodeNumber
        val fileName = entity.localPath
            ?.substringAfterLast('/')
            ?.substringAfterLast('\\')
            ?.takeIf { it.isNotBlank() }
        if (sourceType.uppercase(Locale.ROOT) in MEDIA_SERVER_TYPES) {
            return SkipResult(SkipReason.MEDIA_SERVER_SOURCE)
        }
        if (tmdbId == null || tmdbId <= 0) return SkipResult(SkipReason.NOT_SCRAPED)
        // "episode" and "tv" both map to the same "tv" identity.
        val kind = when (mediaType?.lowercase(Locale.ROOT)) {
            "movie" -> "movie"
            "tv", "episode" -> "tv"
            else -> return SkipResult(SkipReason.UNSUPPORTED_TYPE)
        }
        if (kind == "movie") return OkResult(ProgressSyncIdentity("movie", tmdbId, null, null))
        if (season != null && season >= 0 && episode != null && episode >= 1) {
            if (fileName != null && MULTI_EPISODE_PATTERNS.any { it.containsMatchIn(fileName) }) {
                return SkipResult(SkipReason.MULTI_EPISODE_FILE)
            }
            return OkResult(ProgressSyncIdentity("tv", tmdbId, season, episode))
        }
        return SkipResult(SkipReason.MISSING_EPISODE)
    }

    /**
     * Walks the whole history newest first. Rows with no position and rows without matching media
     * are skipped. Media is looked up by path and source, then by path alone. Only eligible items
     * count toward the limit, so the result can be shorter than the limit.
     */
    suspend fun loadResumeItems(limit: Int): List<Triple<PlaybackHistory, ProgressSyncIdentity, MediaEntity>> {
        val items = ArrayList<Triple<PlaybackHistory, ProgressSyncIdentity, MediaEntity>>()
        for (history in historyDao.getAll().sortedWith(compareByDescending { it.lastPlayedDate })) {
            if (history.positionTicks <= 0L) continue
            val entity = progressSyncDao.mediaByPathAndSource(history.mediaPath, history.sourceId)
                ?: progressSyncDao.mediaByPath(history.mediaPath) ?: continue
            val eligible = classifyMedia(entity)
            if (eligible is OkResult) {
                items.add(Triple(history, eligible.identity, entity))
            }
            if (items.size >= limit) return items
        }
        return items
    }

    /**
     * Both the server flag and the local switch must be on; the user id is read under the lock so
     * it matches the flag.
     */
    fun getEnabledUserId(): Long? = synchronized(lock) {
        if (syncEnabled && prefs.getBoolean("local_enabled", true)) cachedUserId else null
    }

    /**
     * The flag change is noted only to decide whether to log. A null interval keeps the stored
     * seconds and the current reportIntervalMs, and the status is always published again.
     */
    suspend fun updateServerConfig(userId: Long, enabled: Boolean, reason: String?, minIntervalSec: Int?) {
        val changed = synchronized(lock) {
            val previous = syncEnabled
            syncEnabled = enabled
            previous != enabled
        }
        if (minIntervalSec != null) {
            reportIntervalMs = minIntervalSec.coerceAtLeast(30) * 1000L
        }
        val existing = progressSyncDao.getState(userId) ?: ProgressSyncStateEntity(userId)
        progressSyncDao.upsertState(
            existing.copy(
                serverEnabled = enabled,
                serverReason = reason,
                reportIntervalSec = minIntervalSec ?: existing.reportIntervalSec,
            )
        )
        if (changed) {
            Timber.i("[ProgressSync] server config syncEnabled=$enabled reason=${reason ?: "-"} interval=${reportIntervalMs / 1000}s")
        }
        publishStatus()
    }

    /**
     * Each failed item is bumped inside one transaction at time now. The largest delay returned is
     * passed to the work scheduler, while the in-process retry follows the earliest nextRetryAt.
     * Example: delays of 2,000 and 8,000 → backoffMs 8,000, logged as "≈8s".
     */
    suspend fun scheduleRetry(userId: Long, items: List<ProgressOutboxEntity>, reason: String) {
        val now = System.currentTimeMillis()
        var backoffMs = 0L
        database.withTransaction {
            for (item in items) {
                val delayMs = progressSyncDao.bumpOutbox(userId, item.localSeq, now)
                if (delayMs > backoffMs) backoffMs = delayMs
            }
        }
        Timber.w("[ProgressSync] send failed $reason items=${items.size} backoff≈${backoffMs / 1000}s")
        scheduleNextRetry(userId)
        SyncScheduler.schedule(context, backoffMs)
    }

    /**
     * Returns null when there is no token, when the token belongs to another user than the one the
     * operation started with, or when re-login is needed; callers then stop before sending.
     */
    private fun bearerToken(expectedUserId: Long): String? {
        val token = tokenStore.accessToken() ?: return null
        val tokenUserId = tokenStore.userId()
        if (tokenUserId != expectedUserId || tokenStore.needsRelogin()) return null
        return "Bearer $token"
    }

    /**
     * Once any account owns the device history, no account is prompted again. Otherwise the prompt
     * needs enabled sync, no stored decision, at least one syncable item among the 100 newest, and
     * an unchanged generation after that scan.
     */
    suspend fun maybeImportHistory(userId: Long, generation: Int) {
        val owner = if (prefs.contains("import_owner_user_id")) prefs.getLong("import_owner_user_id", 0L) else null
        if (owner != null) {
            Timber.i("[ProgressSync] import: device history already owned by userId=$owner → no prompt")
            return
        }
        if (getEnabledUserId() == null) return
        val state = progressSyncDao.getState(userId)
        if (state?.importDecision != null) return
        val size = loadResumeItems(100).size
        if (size != 0 && generation == authGeneration) {
            Timber.i("[ProgressSync] import: prompt userId=$userId syncable=$size")
            _importPrompt.value = ProgressImportPrompt(userId, size)
        }
    }

    /**
     * localSeq is one more than the user's highest. Example: highest 41 → 42, an empty outbox → 1.
     * The read and the write are separate DAO calls; every caller shown here runs them inside a
     * transaction. Negative times are clamped to 0 and the title is cut to 255 characters.
     */
    suspend fun enqueueProgress(
        userId: Long,
        info: ProgressSyncIdentity,
        positionMs: Long,
        durationMs: Long,
        completed: Boolean,
        hidden: Boolean,
        eventAt: Long,
        title: String?,
        trigger: ProgressRequestTrigger,
        queuedAt: Long,
    ) {
        val seq = (progressSyncDao.maxLocalSeq(userId) ?: 0L) + 1
        progressSyncDao.upsertOutbox(
            ProgressOutboxEntity(
                userId,
                info.syncKey(),
                info.mediaType,
                info.tmdbId,
                info.season,
                info.episode,
                positionMs.coerceAtLeast(0L),
                durationMs.coerceAtLeast(0L),
                completed,
                hidden,
                eventAt,
                title?.take(255),
                trigger.code,
                seq,
                0,
                queuedAt,
            )
        )
    }

    /**
     * Example: A holds the mutex; B raises the flag, fails tryLock and returns, and A's inner loop
     * sees the flag and runs another pass under A's reason. The outer loop catches a flag raised
     * after A's inner loop ended but before it unlocked.
     */
    suspend fun pushPending(reason: String) {
        rerunRequested = true
        while (rerunRequested && pushMutex.tryLock()) {
            try {
                while (rerunRequested) {
                    rerunRequested = false
                    pushOnce(reason)
                }
            } finally {
                pushMutex.unlock()
            }
        }
    }

    /**
     * ProgressSyncWorker calls this before flush. The worker can run in a process where start()
     * has not yet read the signed-in user, so the user is read here first.
     */
    suspend fun prepareFlush() {
        // Also runs when the user is known but sync is off; onAuthChanged then sees the same user
        // and only lifts an auth pause.
        if (getEnabledUserId() == null) onAuthChanged("work_manager")
    }

    /** ProgressSyncWorker's pass: pushes what is pending, the same way as any other trigger. */
    suspend fun flush(reason: String) {
        pushPending(reason)
    }

    /**
     * The generation is captured before the user is read, so a switch during the send is noticed.
     * Failures go to handleSyncError, which rethrows cancellation.
     */
    private suspend fun pushOnce(trigger: String) {
        val generation = authGeneration
        val userId = getEnabledUserId() ?: return
        if (pausedGeneration == generation) return
        try {
            sendBatch(generation, userId, trigger)
        } catch (e: Exception) {
            handleSyncError(generation, e, "push/$trigger")
        }
    }

    /**
     * Skew here is serverNow minus the send time, without halving the round trip as pullRemote
     * does. Example: sentAt 1,000,000 and serverNow 1,000,300 → +300. Results whose localSeq was
     * not in this batch are ignored. Every matched item is acknowledged, including invalid ones,
     * so it leaves the outbox.
     */
    private suspend fun applyBatchResponse(
        userId: Long,
        response: ProgressBatchResponse,
        sourceItems: Map<Long, ProgressOutboxEntity>,
        sentAt: Long,
        rttMs: Long,
    ) {
        val skewMs = response.serverNow - sentAt
        val counts = LinkedHashMap<String, Int>()
        val messages = ArrayList<String>()
        var changed = false
        database.withTransaction {
            for (result in response.results) {
                val item = sourceItems[result.localSeq] ?: continue
                counts[result.status] = (counts[result.status] ?: 0) + 1
                progressSyncDao.ackOutbox(userId, item.contentKeyLocal, item.localSeq)
                if (result.status == "invalid") {
                    messages.add("INVALID localSeq=${item.localSeq} reason=${result.reason}")
                    continue
                }
                val remote = result.record ?: continue
                // A returned record that is older than the stored one is not applied and does not
                // count as a change.
                val cloud = storeRemote(userId, remote) ?: continue
                messages.add("applyRemote(${result.status}) ${applyRemote(userId, cloud, skewMs)}")
                changed = true
            }
        }
        Timber.i(
            "[ProgressSync] send done costMs=$rttMs status=200 accepted=${counts["accepted"] ?: 0} stale=${counts["stale"] ?: 0} invalid=${counts["invalid"] ?: 0} skewMs=$skewMs"
        )
        for (message in messages) {
            if (message.contains("INVALID")) {
                Timber.e("[ProgressSync] $message")
                continue
            }
            Timber.i("[ProgressSync] $message")
        }
        if (changed) {
            _syncRevision.value = _syncRevision.value + 1L
        }
        publishStatus()
    }

    /**
     * Coroutine cancellation is rethrown so the coroutine still stops. Parse and type errors pause
     * sync only if the generation is still current, and the pause lasts until the account changes.
     * Every other exception is only logged.
     */
    private fun handleSyncError(generation: Int, throwable: Exception, trigger: String) {
        if (throwable is CancellationException) throw throwable
        // Protocol errors pause syncing for the current generation
        val protocolPaused = if (
            throwable is ClassCastException ||
            throwable is JsonParseException ||
            throwable is MalformedJsonException ||
            throwable is NullPointerException
        ) {
            synchronized(lock) {
                if (authGeneration == generation) {
                    pausedGeneration = generation
                    true
                } else {
                    false
                }
            }
        } else {
            false
        }
        Timber.e(
            throwable,
            "[ProgressSync] operation=$trigger generation=$generation type=${throwable.javaClass.simpleName} protocolPaused=$protocolPaused"
        )
    }

    /**
     * After the settings screen's local switch (the preference "local_enabled" is already written): the status row
     * shows the new value, and switching on pushes the queued progress and pulls the account's.
     */
    suspend fun applyLocalSwitch(enabled: Boolean) {
        publishStatus()
        // Switching off needs no action here, because pushOnce, pullRemote and the record paths
        // read the preference themselves.
        if (enabled) {
            pushPending("local_switch")
            pullRemote("local_switch")
        }
    }

    /**
     * The settings screen's answer to the history-import prompt: the prompt closes and the answer is kept as the
     * user's import decision (maybeImportHistory asks no more). Accepting makes the account the owner of this
     * device's history and queues its resume points (loadResumeItems, oldest first; all unfinished) for the account.
     */
    fun answerImport(prompt: ProgressImportPrompt, accepted: Boolean) {
        // The prompt closes at once, before the decision is written in the background.
        _importPrompt.value = null
        scope.launch {
            val userId = prompt.userId
            val state = progressSyncDao.getState(userId) ?: ProgressSyncStateEntity(userId)
            progressSyncDao.upsertState(state.copy(importDecision = if (accepted) "accepted" else "declined"))
            Timber.i("[ProgressSync] import: answer userId=$userId accepted=$accepted")
            if (!accepted) return@launch
            // The owner is written before items are queued, so maybeImportHistory stops prompting
            // even if queuing fails.
            prefs.edit().putLong("import_owner_user_id", userId).apply()
            // Reversed so that the oldest items get the lowest localSeq values. All rows are
            // queued in one transaction with ticks turned into ms, completed and hidden false, the
            // original play time as eventAt, and one shared queuedAt.
            val items = loadResumeItems(100).asReversed()
            val now = System.currentTimeMillis()
            database.withTransaction {
                for ((history, info, entity) in items) {
                    enqueueProgress(
                        userId,
                        info,
                        history.positionTicks / 10_000L,
                        (history.durationTicks ?: 0L) / 10_000L,
                        false,
                        false,
                        history.lastPlayedDate,
                        displayTitle(entity, history, info),
                        ProgressRequestTrigger.IMPORT,
                        now,
                    )
                }
            }
            Timber.i("[ProgressSync] import: queued=%d userId=%d", items.size, userId)
            pushPending("import")
        }
    }

    /**
     * Push and pull run one after the other in a single coroutine, so a pull never overlaps the
     * push started here.
     */
    fun scheduleSync(reason: String) {
        scope.launch {
            pushPending(reason)
            pullRemote(reason)
        }
    }

    /**
     * "Signed in" only means a user is cached. With no stored state the server counts as enabled.
     */
    private suspend fun publishStatus() {
        val userId = cachedUserId
        val state = userId?.let { progressSyncDao.getState(it) }
        _syncStatus.value = ProgressSyncStatus(
            userId != null,
            prefs.getBoolean("local_enabled", true),
            state?.serverEnabled ?: true,
            state?.serverReason,
            state?.lastSyncAt,
        )
    }

    /**
     * onPullStarted is called before any check, even when the pull returns early. The mutex is
     * taken last, and only after the pause check passes. Up to 50 pages are read. The cursor is
     * read again from the state row each page, where the same transaction that stored the page's
     * items wrote it.
     */
    suspend fun pullRemote(trigger: String) {
        SyncScheduler.onPullStarted()
        val generation = authGeneration
        val userId = cachedUserId ?: return
        if (!prefs.getBoolean("local_enabled", true) || authPaused) return
        if (pausedGeneration == generation || !pullMutex.tryLock()) return
        var changed = false
        try {
            val startedAt = System.currentTimeMillis()
            var pages = 0
            var items = 0
            while (pages < 50) {
                val cursor = progressSyncDao.getState(userId)?.cursor ?: 0L
                val token = bearerToken(userId)
                // The token and the generation are checked before every page, so a pull started
                // for one account cannot continue under another.
                if (token == null || generation != authGeneration) {
                    Timber.i("[ProgressSync] pull dropped: account changed")
                    return
                }
                val requestStartedAt = System.currentTimeMillis()
                val response = try {
                    api.getProgressPage(token, cursor)
                } catch (e: IOException) {
                    if (e is MalformedJsonException) throw e
                    Timber.e(e, "[ProgressSync] pull transport failed reason=$trigger cursor=$cursor")
                    return
                }
                if (generation != authGeneration) {
                    Timber.i("[ProgressSync] drop late pull response: generation changed")
                    return
                }
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // A 401 pauses only when the token is gone or unchanged; a token refreshed in
                    // the meantime leaves the next attempt free. Example 429: Retry-After "30" →
                    // now + 30,000 ms; a missing or non-numeric header gives 60 s.
                    if (response.code() == 401) {
                        val current = bearerToken(userId)
                        if (current == null || current == token) {
                            authPaused = true
                        }
                    }
                    if (response.code() == 429) {
                        val now = System.currentTimeMillis()
                        val waitSec = response.headers()["Retry-After"]?.toLongOrNull() ?: 60L
                        rateLimitUntil = waitSec * 1000 + now
                    }
                    Timber.w("[ProgressSync] pull failed reason=$trigger cursor=$cursor http=${response.code()}")
                    return
                }
                // Server config arrives with every page; a disabled flag is stored and the pull
                // stops before that page's items are applied.
                updateServerConfig(
                    userId,
                    body.config.syncEnabled,
                    body.config.reason,
                    body.config.reportIntervalSec,
                )
                if (!body.config.syncEnabled) {
                    Timber.i("[ProgressSync] pull: server sync disabled reason=${body.config.reason ?: "-"}")
                    return
                }
                // Clock skew estimated against the middle of the round trip
                val rttMs = System.currentTimeMillis() - requestStartedAt
                // Example: request at 1,000, round trip 200, serverNow 1,600 → 1,600 − 1,100 =
                // +500.
                val skewMs = body.serverNow - (requestStartedAt + rttMs / 2)
                val applied = ArrayList<String>()
                var pageChanged = false
                database.withTransaction {
                    for (dto in body.items) {
                        val cloud = storeRemote(userId, dto) ?: continue
                        val result = applyRemote(userId, cloud, skewMs)
                        applied.add(result)
                        // Hidden results count as changes here, since they remove local history.
                        if (result.startsWith("applied") || result.startsWith("hidden")) pageChanged = true
                    }
                    val state = progressSyncDao.getState(userId) ?: ProgressSyncStateEntity(userId)
                    progressSyncDao.upsertState(
                        state.copy(cursor = body.nextCursor, lastSyncAt = System.currentTimeMillis())
                    )
                }
                changed = changed || pageChanged
                for (result in applied) {
                    Timber.i("[ProgressSync] applyRemote $result")
                }
                items += body.items.size
                pages += 1
                Timber.i(
                    "[ProgressSync] pull reason=$trigger cursor $cursor→${body.nextCursor} items=${body.items.size} hasMore=${body.hasMore} skewMs=$skewMs"
                )
                if (!body.hasMore) break
            }
            lastPullDoneAt = System.currentTimeMillis()
            Timber.i(
                "[ProgressSync] pull done reason=$trigger pages=$pages items=$items costMs=${System.currentTimeMillis() - startedAt}"
            )
            publishStatus()
        } catch (e: Exception) {
            handleSyncError(generation, e, "pull/$trigger")
        } finally {
            // The revision only rises if the account has not changed. The unlock in finally also
            // covers the early returns inside the loop.
            if (changed && generation == authGeneration) {
                _syncRevision.value = _syncRevision.value + 1L
            }
            pullMutex.unlock()
        }
    }

    /**
     * A fetch for this item's cloud record runs in scope.async, so when the timeout ends the wait
     * the fetch keeps running and may still apply its record later. Either way the local resume
     * point is read afterwards. It is looked up under the entity's own path and source id only,
     * without the empty-source fallback used in applyRemote. Example: a position of 300,000,000
     * ticks resumes at 30,000 ms.
     */
    suspend fun prepareForPlayback(
        mediaPath: String,
        sourceId: String,
        timeoutMs: Long,
    ): PrePlayResult {
        val userId = getEnabledUserId() ?: return PrePlayResult.NONE
        if (authPaused) return PrePlayResult.NONE
        if (pausedGeneration == authGeneration) return PrePlayResult.NONE
        val entity = withContext(Dispatchers.IO) {
            progressSyncDao.mediaByPathAndSource(mediaPath, sourceId) ?: progressSyncDao.mediaByPath(mediaPath)
        } ?: return PrePlayResult.NONE
        val eligibility = classifyMedia(entity)
        if (eligibility !is OkResult) {
            Timber.d("[ProgressSync] pre-play skip path=$mediaPath reason=${(eligibility as SkipResult).reason.text}")
            return PrePlayResult.NONE
        }
        val key = eligibility.identity
        val generation = authGeneration
        val token = bearerToken(userId) ?: return PrePlayResult.NONE
        val fetch = scope.async {
            val response = try {
                api.getProgressItem(token, key.mediaType, key.tmdbId, key.season, key.episode)
            } catch (e: IOException) {
                Timber.w(e, "[ProgressSync] pre-play item fetch failed path=$mediaPath, start with local progress")
                return@async false
            }
            val dto = response.body()
            // A response that arrives after the account changed is not stored. The record is
            // applied with skew 0.
            if (response.isSuccessful && dto != null && generation == authGeneration) {
                storeRemote(userId, dto)?.let { applyRemote(userId, it, 0L) }
            }
            true
        }
        val fetched = withTimeoutOrNull(timeoutMs) { fetch.await() }
        if (fetched == null) {
            Timber.i("[ProgressSync] pre-play item fetch timeout (${timeoutMs}ms) path=$mediaPath, start with local progress")
        }
        val localPath = entity.localPath
        val localSourceId = entity.sourceId
        val resume = withContext(Dispatchers.IO) {
            historyDao.getByMediaPathAndSource(localPath, localSourceId)?.let { ResumePoint(it.positionTicks / 10_000L) }
        }
        if (resume != null) {
            return PrePlayResult(true, resume.positionMs)
        }
        return PrePlayResult.NONE
    }

    /**
     * Watched queues a completed event at the full duration with FINISH. Unwatched queues a hidden
     * event at position 0 with REMOVE. The duration comes from history under the given source id
     * only, and is 0 when there is none. A push is launched only when something was queued, and
     * the log shows "off" when sync is disabled.
     */
    suspend fun setWatched(mediaPath: String, sourceId: String, watched: Boolean) {
        val trigger = if (watched) ProgressRequestTrigger.FINISH else ProgressRequestTrigger.REMOVE
        val userId = getEnabledUserId()
        val result: String? = database.withTransaction {
            if (userId == null) return@withTransaction null
            val entity = progressSyncDao.mediaByPathAndSource(mediaPath, sourceId)
                ?: progressSyncDao.mediaByPath(mediaPath)
                ?: return@withTransaction "skipped(no_media)"
            val history = historyDao.getByMediaPathAndSource(mediaPath, sourceId)
            val eligible = classifyMedia(entity) as? OkResult ?: return@withTransaction "skipped(not_syncable)"
            val durationMs = (history?.durationTicks ?: 0L) / 10_000L
            val now = System.currentTimeMillis()
            enqueueProgress(
                userId,
                eligible.identity,
                if (watched) durationMs else 0L,
                durationMs,
                watched,
                !watched,
                now,
                displayTitle(entity, history, eligible.identity),
                trigger,
                now,
            )
            "enqueued"
        }
        Timber.i("[ProgressSync] ${if (watched) "mark watched" else "remove from continue watching"} path=$mediaPath sync=${result ?: "off"}")
        if (result != null && result.startsWith("enqueued")) {
            scope.launch { pushPending(trigger.code) }
        }
    }

    fun requestPush(trigger: ProgressRequestTrigger) {
        scope.launch { pushPending(trigger.code) }
    }

    /**
     * History is always written, even with sync off, in the same transaction as the outbox row, so
     * both are committed or neither is. The event time is the current time, not the history's
     * lastPlayedDate.
     */
    suspend fun recordProgress(
        history: PlaybackHistory,
        positionMs: Long,
        durationMs: Long,
        finished: Boolean,
        trigger: ProgressRequestTrigger,
    ) {
        val userId = getEnabledUserId()
        val result: String? = database.withTransaction {
            historyDao.insert(history)
            if (userId == null) return@withTransaction null
            val entity = progressSyncDao.mediaByPathAndSource(history.mediaPath, history.sourceId)
                ?: progressSyncDao.mediaByPath(history.mediaPath)
                ?: return@withTransaction "skipped(no_media)"
            when (val eligibility = classifyMedia(entity)) {
                is OkResult -> {
                    val now = System.currentTimeMillis()
                    enqueueProgress(
                        userId,
                        eligibility.identity,
                        positionMs,
                        durationMs,
                        finished,
                        false,
                        now,
                        displayTitle(entity, history, eligibility.identity),
                        trigger,
                        now,
                    )
                    "enqueued"
                }
                is SkipResult -> "skipped(${eligibility.reason.text})"
                else -> null
            }
        }
        if (result != null) {
            if (result.startsWith("enqueued")) {
                // Heartbeats are frequent, so they only log at debug level
                if (trigger == ProgressRequestTrigger.HEARTBEAT) {
                    Timber.d("[ProgressSync] $result trigger=${trigger.code} path=${history.mediaPath}")
                } else {
                    Timber.i("[ProgressSync] $result trigger=${trigger.code} path=${history.mediaPath}")
                }
                scope.launch { pushPending(trigger.code) }
                return
            }
            // Skips are logged at debug level, and skipped heartbeats are not logged at all.
            if (trigger != ProgressRequestTrigger.HEARTBEAT) {
                Timber.d("[ProgressSync] $result trigger=${trigger.code} path=${history.mediaPath}")
            }
        }
    }

    /**
     * Without a due time left in the outbox, the pending retry is cancelled.
     */
    private suspend fun scheduleNextRetry(userId: Long) {
        val retryAt = progressSyncDao.nextRetryAt(userId)
        if (retryAt == null) {
            retryJob?.cancel()
            retryJob = null
        } else {
            scheduleRetryAt(retryAt)
        }
    }

    private fun scheduleRetryAt(at: Long) {
        retryJob?.cancel()
        // At least one second. Example: a time already in the past → 1,000 ms.
        val delayMs = (at - System.currentTimeMillis()).coerceAtLeast(1000L)
        retryJob = scope.launch {
            delay(delayMs)
            pushPending("retry")
        }
    }

    /**
     * Sends due outbox rows in batches of 50 until the batch is short or a step ends the loop.
     * When the account changes before sending or during the request, the rows are not acknowledged
     * and stay queued. The status code picks what follows: a newer token retries in 1 s, and any
     * other 401 pauses. 403 and 503 turn server sync off with a reason. 429 waits for Retry-After,
     * and every other status backs off per item.
     */
    private suspend fun sendBatch(generation: Int, userId: Long, trigger: String) {
        if (authPaused) {
            Timber.d("[ProgressSync] send skipped: auth paused")
            return
        }
        val now = System.currentTimeMillis()
        if (now < rateLimitUntil) {
            Timber.d("[ProgressSync] send skipped: rate limited ${(rateLimitUntil - now) / 1000}s")
            scheduleRetryAt(rateLimitUntil)
            return
        }
        while (true) {
            val items = progressSyncDao.dueOutbox(userId, System.currentTimeMillis(), 50)
            if (items.isEmpty()) {
                scheduleNextRetry(userId)
                return
            }
            val bySeq = items.associateBy { it.localSeq }
            val sentAt = System.currentTimeMillis()
            val request = ProgressBatchRequest(
                sentAt,
                items.map {
                    ProgressEventItemDto(
                        it.localSeq,
                        it.mediaType,
                        it.tmdbId,
                        it.season,
                        it.episode,
                        it.positionMs,
                        it.durationMs,
                        it.completed,
                        it.hidden,
                        it.eventAt,
                        it.title,
                        platform,
                        deviceName,
                    )
                },
            )
            Timber.i(
                "[ProgressSync] send batch trigger=$trigger items=${items.size} keys=${items.take(5).joinToString(",") { it.localSeq.toString() }}"
            )
            val bearer = bearerToken(userId)
            if (bearer == null || generation != authGeneration) {
                Timber.i("[ProgressSync] send dropped: account changed before sending (outbox kept: ${items.size})")
                return
            }
            val requestStartedAt = System.currentTimeMillis()
            val response = try {
                api.postProgressBatch(bearer, request)
            } catch (e: IOException) {
                if (e is MalformedJsonException) throw e
                if (generation == authGeneration) {
                    scheduleRetry(userId, items, "network(${e.javaClass.simpleName}: ${e.message})")
                }
                return
            }
            val rtt = System.currentTimeMillis() - requestStartedAt
            if (generation != authGeneration) {
                Timber.i("[ProgressSync] drop late batch response: generation $generation → $authGeneration")
                return
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                applyBatchResponse(userId, body, bySeq, sentAt, rtt)
                // A short batch means nothing else was due when the rows were read, so only the
                // next retry is planned. A full batch loops at once for more.
                if (items.size < 50) {
                    scheduleNextRetry(userId)
                    return
                }
                continue
            }
            if (response.code() == 401) {
                val current = bearerToken(userId)
                if (current != null && current != bearer) {
                    Timber.i("[ProgressSync] send 401 with superseded token → retry with current token")
                    scheduleRetryAt(System.currentTimeMillis() + 1000)
                    return
                }
            }
            if (response.code() == 401) {
                authPaused = true
                Timber.w("[ProgressSync] send 401 after refresh → paused until re-login (outbox kept: ${items.size})")
                return
            }
            if (response.code() != 403 && response.code() != 503) {
                if (response.code() == 429) {
                    val waitSec = response.headers()["Retry-After"]?.toLongOrNull() ?: 60L
                    rateLimitUntil = 1000 * waitSec + System.currentTimeMillis()
                    Timber.w("[ProgressSync] send rate limited, wait ${waitSec}s")
                    scheduleRetryAt(rateLimitUntil)
                    return
                }
                // Responses other than 401, 403, 429 and 503 are treated as temporary, and each
                // item gets its own backoff.
                scheduleRetry(userId, items, "http ${response.code()}")
                return
            }
            val reason = if (response.code() == 403) "membership_required" else "disabled"
            updateServerConfig(userId, false, reason, null)
            Timber.w("[ProgressSync] send rejected http=${response.code()} → sync stopped, outbox kept")
            return
        }
    }
}
