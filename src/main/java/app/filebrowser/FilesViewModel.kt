/*
 * Keeps one UI state flow holding the source list and a per-source ScanState map, and drives two
 * background loops for each network source the source store emits. The reasoning job retries
 * mediaRepository.query every 3 s until it returns Ok, then marks the source reasoningDone. The
 * progress job waits for that flag and then polls dataStore.querySource, queuing the source with
 * progressTracker and backing off while polls come back empty. Both jobs are keyed by source id in
 * concurrent maps, which guard against duplicates, and every scan-state write goes through a
 * compare-and-set loop because several coroutines write the same map. The class also offers
 * lookups for network sources that have no scopes yet, and a manual scan request.
 */
package app.filebrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.melnenia.ProgressSyncState
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.media.sync.RemoteApi
import app.scope.ScopeCoordinator
import app.scope.ScopeRepository
import app.scrape.CloudScraper
import app.webdav.WebDavSource
import app.webdav.WebDavFile
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import okhttp3.OkHttpClient

// ── FilesViewModel ────────────────────────────────────────────────────────────

class FilesViewModel(
    private val sourceRepository: MediaSourceStore,
    private val preferences: WebDavSource,
    private val fileRepository: CredentialStore,
    private val mediaRepository: RemoteApi,
    private val dataStore: CloudScraper,
    private val playbackGovernor: ProgressSyncState,
    private val mediaTypeFilter: ScopeRepository,
    private val progressTracker: ScopeCoordinator,
    private val dispatcher: OkHttpClient
) : ViewModel() {

    // ── Scanning guards ────────────────────────────────────────────────────────
    private var isScanning = false

    /**
     * Holds the collector launched by observeSources, so repeated calls keep a single active
     * collector instead of stacking new ones.
     */
    private var sourceObserver: Job? = null

    private var importJob: Job? = null

    /**
     * Holds the source list and the scanStates map keyed by source id; entries are written through
     * updateSourceState and putSourceState, or pruned by the source observer.
     */
    private val _state = MutableStateFlow(FilesUiState())

    val uiState: StateFlow<FilesUiState> = _state.asStateFlow()

    init {
        MutableStateFlow(emptyList<WebDavFile>())
        MutableStateFlow<String?>(null)
        MutableStateFlow("/")
    }

    // In-memory directory cache: path -> files
    private val cache = ConcurrentHashMap<String, List<WebDavFile>>()

    // Reasoning stage: duplicate guard + live progress tracking.
    private val reasoningJobs = ConcurrentHashMap<String, Job>()
    /**
     * The init collector schedules tracking only for ids missing from this map, and each job
     * removes its own entry when it ends, so a source whose tracking finished is picked up again
     * on the next source emission.
     */
    private val progressJobs = ConcurrentHashMap<String, Job>()
    private val queuedSources = ConcurrentHashMap<String, Boolean>()

    private var knownSources: List<MediaSourceEntity> = emptyList()

    private val _statusMessage = MutableStateFlow<String?>(null)
    val statusMessage: StateFlow<String?> = _statusMessage.asStateFlow()
    /** The status message as the screen's collectors clear it after showing it. */
    val errorMessage: MutableStateFlow<String?> get() = _statusMessage

    /**
     * observeSources runs first so the source list reaches the UI state; the launches below each
     * open their own collection of getAllSources.
     */
    init {
        observeSources()

        viewModelScope.launch {
            sourceRepository.getAllSources().collect { sources -> knownSources = sources }
        }
        viewModelScope.launch {
            sourceRepository.getAllSources().collect { sources ->
                sources.filter { mediaTypeFilter.isNetworkSource(it.type) }.forEach { source ->
                    val scan = _state.value.scanStates[source.id]
                    // A missing entry, or one neither done nor running, triggers scheduling, so a
                    // source left with reasoningPending=true is rescheduled on every source
                    // emission; scheduleReasoning cancels any earlier job for it first.
                    if (scan == null || (!scan.reasoningDone && !scan.reasoningRunning)) {
                        scheduleReasoning(source.id)
                    }
                }
            }
        }
        // This collector uses presence in progressJobs as its guard, not the scan state, so a
        // source keeps at most one tracking job while that job is registered.
        viewModelScope.launch {
            sourceRepository.getAllSources().collect { sources ->
                sources.filter { mediaTypeFilter.isNetworkSource(it.type) }.forEach { source ->
                    if (!progressJobs.containsKey(source.id)) {
                        scheduleProgressTracking(source.id)
                    }
                }
            }
        }
    }

    // ── Awaiting-import helpers ───────────────────────────────────────────────

    /**
     * Returns the most-recently-added network source that was added at or after
     * [since] but has no directory scopes yet — i.e. the user has not completed
     * the import mapping screen.
     */
    suspend fun findAwaitingImport(since: Long): MediaSourceEntity? {
        return try {
            // Candidates are sorted newest first, so the first one without scopes is the most
            // recently added match.
            val pairs = sourceRepository.getAllSourcesOnce().filter {
                it.dateAdded >= since && mediaTypeFilter.isNetworkSource(it.type)
            }.sortedByDescending { it.dateAdded }
            var found: MediaSourceEntity? = null
            for (pair in pairs) {
                // One scope lookup per candidate, stopping at the first source with an empty scope
                // list; with no match, found stays null.
                val scopes = mediaTypeFilter.getScopesBySourceId(pair.id)
                if (scopes.isEmpty()) {
                    found = pair
                    break
                }
            }
            Timber.i(
                "[Scope][FilesVM] awaiting-import lookup since=%d candidates=%d match=%s",
                since,
                pairs.size,
                found?.let { "${it.id}/${it.type}" } ?: "none")
            found
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(
                e,
                "[Scope][FilesVM] awaiting-import lookup failed since=%d",
                since)
            null
        }
    }

    /**
     * Scans every folder scope of [source] into the library (the Files tab's scan request); false
     * when the source has no scope or a scan of it is already running.
     */
    suspend fun scanSource(source: MediaSourceEntity): Boolean {
        // The scope ids are copied into an ArrayList and passed to startScan with the "manual" tag
        // and a fresh random UUID per call; the Boolean result is whatever startScan returns.
        val scopeIds = ArrayList(mediaTypeFilter.getScopesBySourceId(source.id).map { it.id })
        return progressTracker.startScan(source, scopeIds, "manual", java.util.UUID.randomUUID().toString(), false)
    }

    /**
     * Looks up a specific source by [sourceId] and returns it if it is a network
     * source with no scopes yet — i.e. its import has not been completed.
     */
    suspend fun findAwaitingImportById(sourceId: String): MediaSourceEntity? {
        return try {
            val found = sourceRepository.findSourceById(sourceId)
            // Eligible only when the source exists, is a network source and has no scopes; any
            // other case gives null, and the log records found and eligible separately.
            val result: MediaSourceEntity? = if (
                found != null &&
                mediaTypeFilter.isNetworkSource(found.type) &&
                mediaTypeFilter.getScopesBySourceId(found.id).isEmpty()
            ) found else null
            Timber.i(
                "[Scope][FilesVM] awaiting-import lookup byId=%s found=%s eligible=%s",
                sourceId,
                found != null,
                result != null)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(
                e,
                "[Scope][FilesVM] awaiting-import lookup byId failed sourceId=%s",
                sourceId)
            null
        }
    }

    // Restarts the reasoning job for the source unless playback is active.
    private fun scheduleReasoning(sourceId: String) {
        // Returns without launching anything, so nothing here retries later; the source is only
        // scheduled again when the init collector sees another emission.
        if (playbackGovernor.isFinished()) {
            Timber.i(
                "${"[PlaybackGovernor]"}[FilesVM] reasoning deferred while playback active: sourceId=$sourceId"
            )
            return
        }
        // Cancelling the earlier job before storing the new one keeps a single reasoning loop per
        // source id.
        reasoningJobs[sourceId]?.cancel(null)
        reasoningJobs[sourceId] = viewModelScope.launch {
            var attempt = 0
            var done = false
            while (!done) {
                attempt++
                Timber.i(
                    "${"[Scrape][Reasoning]"}[FilesVM] attempt=$attempt scheduled: sourceId=$sourceId"
                )
                // Each attempt waits 3 s before it checks the state, so the first query runs about
                // 3 s after scheduling.
                delay(3000L)
                val currentScan = _state.value.scanStates[sourceId] ?: ScanState()
                // A source that is already done, running elsewhere or playing ends the loop
                // without a query, and its job entry is removed.
                if (currentScan.reasoningDone || currentScan.reasoningRunning || currentScan.isPlaying) {
                    Timber.i(
                        "${"[Scrape][Reasoning]"}[FilesVM] attempt=$attempt skipped before run: " +
                            "sourceId=$sourceId reasoningDone=${currentScan.reasoningDone} running=${currentScan.reasoningRunning} isPlaying=${currentScan.isPlaying}"
                    )
                    reasoningJobs.remove(sourceId)
                    done = true
                } else {
                    // Setting reasoningRunning before the query makes the init collector's
                    // condition false, so source emissions during the query do not restart this
                    // job.
                    updateSourceState(sourceId) {
                        it.copy(
                            reasoningRunning = true, reasoningPending = true
                        )
                    }
                    try {
                        var ok = false
                        // Only Ok ends the loop; Err leaves ok false, the state drops back to
                        // pending, and another attempt follows after the next 3 s delay, with no
                        // attempt limit.
                        when (
                            val r =
                                mediaRepository.query(sourceId)
                        ) {
                            is ReasoningCheck.Ok -> {
                                ok = true
                                updateSourceState(sourceId) {
                                    it.copy(
                                        reasoningRunning = false,
                                        reasoningDone = true,
                                        reasoningPending = false)
                                }
                                reasoningJobs.remove(sourceId)
                                Timber.i(
                                    "${"[Scrape][Reasoning]"}[FilesVM] attempt=$attempt succeeded: sourceId=$sourceId"
                                )
                                done = true
                            }

                            is ReasoningCheck.Err -> {}
                        }
                        if (!ok) {
                            updateSourceState(sourceId) {
                                it.copy(
                                    reasoningRunning = false,
                                    reasoningPending = true)
                            }
                            Timber.i(
                                "${"[Scrape][Reasoning]"}[FilesVM] attempt=$attempt pending: sourceId=$sourceId")
                        }
                    } catch (ce: CancellationException) {
                        // The entry is removed before the cancellation is rethrown.
                        reasoningJobs.remove(sourceId)
                        throw ce
                    } catch (e: Exception) {
                        // Any other exception is handled like Err: the state returns to pending
                        // and the loop retries.
                        updateSourceState(sourceId) {
                            it.copy(
                                reasoningRunning = false, reasoningPending = true
                            )
                        }
                        Timber.e(
                            e,
                            "${"[Scrape][Reasoning]"}[FilesVM] attempt=$attempt failed: sourceId=$sourceId"
                        )
                    }
                }
            }
        }
    }

    /**
     * Re-reads the state and reapplies transform whenever another writer changed it between the
     * read and compareAndSet, so transform can run more than once and should only derive a value.
     * A source without an entry starts from a default ScanState().
     */
    private fun updateSourceState(id: String, transform: (ScanState) -> ScanState) {
        val st = _state
        while (true) {
            val current = st.value
            val currentState = current.scanStates[id] ?: ScanState()
            val newState = transform(currentState)
            val updated = current.copy(scanStates = current.scanStates + (id to newState))
            if (st.compareAndSet(current, updated)) break
        }
    }

    /**
     * Like updateSourceState, but replaces the whole entry with scan, so any field not set in scan
     * returns to its ScanState default.
     */
    private fun putSourceState(id: String, scan: ScanState) {
        val st = _state
        while (true) {
            val current = st.value
            val updated = current.copy(scanStates = current.scanStates + (id to scan))
            if (st.compareAndSet(current, updated)) break
        }
    }

    // Restarts the progress tracking job for the source unless playback is active.
    private fun scheduleProgressTracking(sourceId: String) {
        // Same early return as scheduleReasoning: nothing is launched and nothing retries here.
        if (playbackGovernor.isFinished()) {
            Timber.i(
                "${"[PlaybackGovernor]"}[FilesVM] progress tracking deferred while playback active: sourceId=$sourceId"
            )
            return
        }
        // Cancels any earlier tracking job so only the new one stays registered for this source.
        progressJobs[sourceId]?.cancel(null)
        progressJobs[sourceId] = viewModelScope.launch {
            var attempt = 0
            var done = false
            while (!done) {
                attempt++
                Timber.i(
                    "${"[Scrape][Progress]"}[FilesVM] attempt=$attempt scheduled: sourceId=$sourceId"
                )
                // Each outer attempt starts with a 5 s pause.
                delay(5000L)
                val initialState = _state.value.scanStates[sourceId] ?: ScanState()
                // Only logs; the actual wait for reasoning happens in the loop below.
                if (!initialState.reasoningDone && !initialState.reasoningRunning) {
                    Timber.i(
                        "${"[Scrape][Progress]"}[FilesVM] attempt=$attempt waiting on reasoning: sourceId=$sourceId state=$initialState"
                    )
                }
                var waited = 0
                val waitInterval = 5000L
                // Waits in 5 s steps until reasoningDone is true; a pending flag or the 60 s limit
                // ends the wait earlier.
                while (_state.value.scanStates[sourceId]?.reasoningDone != true) {
                    // Breaking here only leaves the wait, so the polling loop below still runs.
                    // Before attempt 10 it also sets done and writes a pending state, so this
                    // outer attempt is the last; from attempt 10 on it breaks without either.
                    if (_state.value.scanStates[sourceId]?.reasoningPending == true) {
                        if (attempt >= 10) {break}
                        done = true
                        val pendingState = ScanState(
                            scanning = false,
                            progressKind = ScanProgressKind.QUANTITATIVE,
                            hasProgress = false,
                            reasoningPending = true,
                            queuedFileCount = 0
                        )
                        Timber.i(
                            "${"[Scrape][Progress]"}[FilesVM] attempt=$attempt reasoning pending, retrying: sourceId=$sourceId")
                        putSourceState(sourceId, pendingState)
                        break
                    }
                    // After 60000 ms, which is 12 waits of 5 s with neither done nor pending,
                    // reasoning is scheduled again and this job removes itself and ends.
                    if (waited >= 60000L) {
                        Timber.i(
                            "${"[Scrape][Progress]"}[FilesVM] attempt=$attempt detected unfinished reasoning: sourceId=$sourceId")
                        scheduleReasoning(sourceId)
                        progressJobs.remove(sourceId)
                        return@launch
                    }
                    delay(waitInterval)
                    waited += waitInterval.toInt()
                }
                var attemptFailed = false
                var attemptSucceeded = false
                // emptyStreak counts consecutive empty or failed polls, and delayMs is the pause
                // before the next poll.
                var emptyStreak = 0
                var delayMs = 5000L
                while (true) {
                    var successfulIteration = false
                    try {
                        val accessed = dataStore
                            .querySource(sourceId)
                        // A true result resets the backoff, queues the source, and records the
                        // queued count (0 when getQueueState has no entry), marking reasoning done
                        // and not pending.
                        if (accessed) {
                            emptyStreak = 0
                            successfulIteration = true
                            delayMs = 5000L
                            progressTracker.queueSource(sourceId)
                            val queuedCount =
                                progressTracker.getQueueState(sourceId)?.cloudQuantity
                                    ?: 0
                            updateSourceState(sourceId) {
                                it.copy(
                                    scanning = false,
                                    reasoningDone = true,
                                    reasoningPending = false,
                                    progressKind = ScanProgressKind.QUANTITATIVE,
                                    queuedFileCount = queuedCount,
                                    hasProgress = false)
                            }
                        } else {
                            successfulIteration = true
                            // Empty polls back off: streak 1 waits 5 s, 2 waits 10 s, 3 waits 20
                            // s, and 4 to 10 wait 30 s each. The 11th consecutive empty poll ends
                            // polling as a success, after 5+10+20+7×30 = 245 s of waiting.
                            emptyStreak++
                            if (emptyStreak > 10) {
                                attemptSucceeded = true
                                Timber.i(
                                    "${"[Scrape][Progress]"}[FilesVM] snapshot stopped, scraping completed")
                                break
                            } else {
                                delayMs = when (emptyStreak) {
                                    1 -> 5000L
                                    2 -> 10000L
                                    3 -> 20000L
                                    else -> 30000L
                                }
                                Timber.d(
                                    "${"[Scrape][Progress]"}[FilesVM] snapshot empty, backing off: streak=$emptyStreak " +
                                        "nextDelay=${delayMs}ms sourceId=$sourceId")
                            }
                        }
                    } catch (ce: CancellationException) {
                        delayMs = 5000L
                        successfulIteration = true
                        throw ce
                    } catch (e: Exception) {
                        // Failures add to the same streak as empty polls but always wait 5 s. When
                        // the 11th poll in a row is a failure, the loop ends as failed; when it is
                        // empty, it ends as a success.
                        delayMs = 5000L
                        emptyStreak++
                        Timber.e(
                            e,
                            "${"[Scrape][Progress]"}[FilesVM] snapshot failed: sourceId=$sourceId")
                        if (emptyStreak > 10) {
                            attemptFailed = true
                            break
                        }
                    }
                    delay(delayMs)
                }
                // The entry is removed before the result is recorded, so a later source emission
                // can schedule tracking again.
                progressJobs.remove(sourceId)
                if (attemptSucceeded) {
                    // Success replaces the whole entry with a finished state whose queued count is
                    // 0.
                    val completedState = ScanState(
                        scanning = false,
                        reasoningDone = true,
                        progressKind = ScanProgressKind.QUANTITATIVE,
                        hasProgress = false,
                        reasoningPending = false,
                        queuedFileCount = 0
                    )
                    Timber.i(
                        "${"[Scrape][Progress]"}[FilesVM] attempt=$attempt completed: sourceId=$sourceId")
                    putSourceState(sourceId, completedState)
                    done = true
                } else if (attemptFailed) {
                    // Failure leaves the source pending. Before attempt 10, done ends the outer
                    // loop after this attempt, and from attempt 10 on the break leaves it at once,
                    // so either path ends the job.
                    val pendingState = ScanState(
                        scanning = false,
                        progressKind = ScanProgressKind.QUANTITATIVE,
                        hasProgress = false,
                        reasoningPending = true,
                        queuedFileCount = 0
                    )
                    putSourceState(sourceId, pendingState)
                    if (attempt < 10) {
                        Timber.i(
                            "${"[Scrape][Progress]"}[FilesVM] query loop exited, retrying: attempt=$attempt sourceId=$sourceId")
                        done = true
                    } else {
                        Timber.i(
                            "${"[Scrape][Progress]"}[FilesVM] reached max retry attempts, stopping: sourceId=$sourceId")
                        break
                    }
                } else {
                    Timber.i(
                        "${"[Scrape][Progress]"}[FilesVM] snapshot polling exited, query loop exited: attempt=$attempt sourceId=$sourceId")
                    done = true
                }
            }
        }
    }

    /**
     * Reloads the source list after a source was added or a cloud drive was bound (the Files
     * tab's activity results): the store's refresh, then the source observer.
     */
    fun refreshSources() {
        // Refreshes the store first, then calls observeSources; while the existing observer is
        // still active, that call returns without starting another collector.
        viewModelScope.launch {
            sourceRepository.refreshSources()
            observeSources()
        }
    }

    /**
     * Starts a collector only when none is active, so calling this again from init or
     * refreshSources does not duplicate it.
     */
    fun observeSources() {
        val existing = sourceObserver
        if (existing != null && existing.isActive) {
            Timber.d("[FilesSources] existing observer retained")
            return
        }
        Timber.d("[FilesSources] source observer started")
        sourceObserver = viewModelScope.launch {
            sourceRepository.getAllSources().collect {
                // The Files tab lists every source (FilesFragment's source list collector).
                _state.update { current -> current.copy(sources = it) }
                // Scan states are kept only for ids still present as network sources; entries for
                // removed sources, or for sources that are no longer network type, are dropped.
                val networkIds = it.filter { source -> mediaTypeFilter.isNetworkSource(source.type) }.map { source -> source.id }.toSet()
                val toRemove = _state.value.scanStates.keys.filter { itKey -> itKey !in networkIds }
                if (toRemove.isNotEmpty()) {
                    _state.update { current -> current.copy(scanStates = current.scanStates - toRemove.toSet()) }
                }
            }
        }
    }

}
