package app.filebrowser

import app.media.sync.RemoteApi
import app.scan.ScanPhase
import app.scan.ScrapeStatus
import app.scope.ScopeCoordinator
import app.scrape.CloudScraper
import com.garretec.tv.data.database.entity.MediaSourceEntity

/**
 * The forms in which FilesViewModel builds and reads its state: FilesUiState and ScanState are
 * Java classes, and the view model names their fields as Kotlin arguments (defaults, copy), and
 * asks the scan services for a source's reasoning and scrape progress. Written from its callers.
 */

/** The outcome of one reasoning check of a source: Ok once no file of it waits for reasoning. */
sealed class ReasoningCheck {
    object Ok : ReasoningCheck()
    object Err : ReasoningCheck()
}

/** The queued scrape work of a source: the files still waiting to be scraped. */
class ScrapeQueueState(val cloudQuantity: Int)

fun FilesUiState(
    sources: List<MediaSourceEntity> = emptyList(),
    isLoading: Boolean = false,
    error: String? = null,
    scanStates: Map<String, ScanState> = emptyMap(),
    embyVideoCounts: Map<String, Int> = emptyMap(),
): FilesUiState = FilesUiState(sources as List<*>, isLoading, error, scanStates, embyVideoCounts)

fun FilesUiState.copy(
    sources: List<*> = this.sources,
    isLoading: Boolean = this.isLoading,
    error: String? = this.error,
    scanStates: Map<String, ScanState> = this.scanStates,
    embyVideoCounts: Map<*, *> = this.embyVideoCounts,
): FilesUiState = FilesUiState(sources, isLoading, error, scanStates, embyVideoCounts)

/** A state with no scan counts, only the view model's reasoning and progress flags. */
fun ScanState(
    scanning: Boolean = false,
    progressKind: ScanProgressKind? = null,
    hasProgress: Boolean = false,
    reasoningPending: Boolean = false,
    reasoningDone: Boolean = false,
    reasoningRunning: Boolean = false,
    queuedFileCount: Int = 0,
): ScanState = ScanState(scanning, 0, false, 0, null, false, false, false, 0, 0, 0, 0, 0, ScanPhase.FAST, 0, 0).apply {
    this.progressKind = progressKind
    this.hasProgress = hasProgress
    this.reasoningPending = reasoningPending
    this.reasoningDone = reasoningDone
    this.reasoningRunning = reasoningRunning
    this.queuedFileCount = queuedFileCount
}

/** Keeps the scan counts and replaces the flags that are given. */
fun ScanState.copy(
    scanning: Boolean = isScanning,
    progressKind: ScanProgressKind? = this.progressKind,
    hasProgress: Boolean = this.hasProgress,
    reasoningPending: Boolean = this.reasoningPending,
    reasoningDone: Boolean = this.reasoningDone,
    reasoningRunning: Boolean = this.reasoningRunning,
    queuedFileCount: Int = this.queuedFileCount,
): ScanState {
    val old = this
    return ScanState(
        scanning, scannedCount, isDone, newCount, error, isScraping, isScrapeDone, isScrapePaused, pendingCount,
        successCount, failedCount, totalCount, skippedCount, scrapePhase, reasoningPendingCount, reasoningInProgressCount,
    ).apply {
        this.progressKind = progressKind
        this.hasProgress = hasProgress
        this.reasoningPending = reasoningPending
        this.reasoningDone = reasoningDone
        this.reasoningRunning = reasoningRunning
        this.queuedFileCount = queuedFileCount
        this.isPlaying = old.isPlaying
    }
}

/** Err while a file of the source still waits for, or is in, the AI reasoning pass. */
suspend fun RemoteApi.query(sourceId: String): ReasoningCheck =
    if (getBySourceId(sourceId).any { it.scrapeStatus == ScrapeStatus.PENDING || it.scrapeStatus == ScrapeStatus.REASONING }) {
        ReasoningCheck.Err
    } else {
        ReasoningCheck.Ok
    }

/** True while the source's scrape snapshot still holds pending files. */
suspend fun CloudScraper.querySource(sourceId: String): Boolean = aiService.value.getScanProgress(sourceId).pendingCount > 0

/** Resumes the pending-scrape drain of the source, unless it is busy. */
suspend fun ScopeCoordinator.queueSource(sourceId: String) {
    val source = resolver.findSourceById(sourceId) ?: return
    resumePending(source) { _: Any? -> Unit }
}

suspend fun ScopeCoordinator.getQueueState(sourceId: String): ScrapeQueueState? =
    ScrapeQueueState(mediaDao.getScanProgress(sourceId).pendingCount)
