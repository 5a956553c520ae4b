/*
 * Scans a media source one library scope at a time and sends each scope to a scanner chosen by the
 * ordinal of the source type. After each scope it reconciles missing files and can re-queue seen
 * files for scraping. When all scopes finish, it starts a background scrape drain. scanScopes runs
 * the loop and calls dispatchScan for each scope. The success path and any failure other than
 * cancellation both end in launchDrain, which runs on the injected coroutine scope and shares two
 * concurrent id sets with the drain coroutine.
 */
package app.scan

import android.net.Uri

import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity

import app.remote.MediaRepository

import app.scrape.CloudScanCoordinator
import app.scraper.MediaFileFilter
import app.scrape.WebDavScopeScanner as WebDavScanner

import app.scan.ScanScopeInput
import app.scan.LocatorMode as ScopeLocatorType
import app.scan.SourceType

import app.smb2.SmbConfigResolver
import app.smb2.SmbLibraryScanner

import timber.log.Timber

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaScopeScanner(
    private val scanState: ScopeScanStateStore,
    private val mediaDao: MediaDao,
    private val scopeScanner: WebDavScanner,
    private val resolver: SmbLibraryScanner,
    private val uriResolver: SmbConfigResolver,
    private val statusUpdater: CloudScanCoordinator,
    private val scopeStore: LoadSeriesRunnable,
    private val workQueue: MediaRepository,
    private val mediaSourceDao: MediaSourceDao,
    private val scope: kotlinx.coroutines.CoroutineScope,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val activeSourceIds = ConcurrentHashMap.newKeySet<String>()
    private val processingIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * Returns how many items the scanner handled and whether the scan is complete. Only the
     * ordinal-2 branch can report an incomplete scan. Ordinals with no branch report zero items
     * and a complete scan.
     */
    suspend fun dispatchScan(
        source: MediaSourceEntity,
        scope: ScanScopeInput,
        onProgress: suspend (Int) -> Unit
    ): DispatchResult = when (source.type.ordinal) {
        1 -> {
            val count = withContext(Dispatchers.IO) {
                scopeScanner.scanScope(source, scope, onProgress)
            }
            DispatchResult(count, true)
        }
        2 -> {
            // The source id is appended as a query parameter to the base URL before the connection
            // config is resolved from it.
            val uri = Uri.parse(source.baseUrl).buildUpon()
                .appendQueryParameter("sourceId", source.id).build()
            val config = uriResolver.resolveConfig(uri)
            val result = withContext(Dispatchers.IO) {
                resolver.scanScope(source, scope, config)
            }
            // New, updated and skipped counts are summed, so 3 new, 2 updated and 1 skipped gives
            // 6. Any nonzero error count marks the scan incomplete.
            DispatchResult(result.newCount + result.updatedCount + result.skippedCount, result.errorCount == 0)
        }
        4, 5, 6 -> {
            val count = withContext(Dispatchers.IO) {
                statusUpdater.scanScope(source, scope, onProgress)
            }
            DispatchResult(count, true)
        }
        else -> DispatchResult(0, true)
    }

    /**
     * Starts the scrape drain without waiting for it. With drainScope false, only work that is
     * already persisted is drained.
     */
    fun launchDrain(source: MediaSourceEntity, drainScope: Boolean = true) {
        // The id is added before launching, so it counts as processing from the moment of the
        // call, not from when the coroutine starts.
        processingIds.add(source.id)
        scope.launch(dispatcher) {
            scopeStore.set(source.id, LoadState.Progress("正在刮削"))
            try {
                // runCatching logs any drain failure instead of letting it escape the launched
                // coroutine.
                runCatching {
                    if (drainScope) workQueue.drainScrapingOnly(source)
                    else workQueue.drainPersistedScrapingOnly(source)
                }.onFailure { error ->
                    Timber.w(error, "[storage-auto-scrape] failed to start sourceId=%s", source.id)
                }
            } finally {
                // Both id sets are cleared whether the drain succeeds or fails.
                processingIds.remove(source.id)
                activeSourceIds.remove(source.id)
            }
        }
    }

    /**
     * Returns the total item count across all scopes. The first incomplete or failing scope stops
     * the loop.
     */
    suspend fun scanScopes(
        source: MediaSourceEntity,
        scopes: List<ResourceLibraryScopeEntity>,
        onProgress: suspend (Int) -> Unit,
        rescrapeSeen: Boolean
    ): Int {
        var progressBase = 0
        var totalCount = 0
        try {
            for (scopeModel in scopes) {
                val input = ScanScopeInput(
                    scopeModel.id,
                    ScopeLocatorType.valueOf(scopeModel.locatorType),
                    scopeModel.locatorValue,
                    scopeModel.displayPath
                )
                // This timestamp is the cutoff for the missing-file and seen-media queries, so
                // only rows the scan did not touch since it started are affected.
                val startedAt = System.currentTimeMillis()
                Timber.i(
                    "[ScopeScan] dispatch sourceId=%s type=%s scopeId=%s locator=%s display=%s",
                    source.id, source.type, input.scopeId, scopeModel.locatorValue, scopeModel.displayPath
                )
                if (input.locatorType == ScopeLocatorType.FOLDER_ID) {
                    // Folder-id scopes need their state prepared before the scanner runs.
                    scanState.prepareFolderScope(scopeModel.id)
                }
                // Progress is reported relative to the items already counted in earlier scopes.
                val result = dispatchScan(source, input) { scanned -> onProgress(progressBase + scanned) }
                // If the first scope returned 30, a progress callback of 5 in the second scope
                // reports 35.
                progressBase += result.count
                totalCount += result.count
                // Missing counts are only incremented and hidden after a complete scan. SMB
                // sources skip this step but are still marked scanned.
                if (result.complete && source.type != SourceType.SMB) {
                    val incremented = mediaDao.incrementMissingForScope(source.id, input.scopeId, startedAt)
                    val hidden = mediaDao.hideMissingForScope(source.id, input.scopeId)
                    Timber.i(
                        "[ScopeScan] missing sourceId=%s scopeId=%s increment=%d hidden=%d",
                        source.id, input.scopeId, incremented, hidden
                    )
                } else if (!result.complete) {
                    Timber.w(
                        "[ScopeScan] missing reconciliation skipped sourceId=%s scopeId=%s reason=partial-scan",
                        source.id, input.scopeId
                    )
                    // Throwing here stops the remaining scopes and leads to the partial drain in
                    // the catch block.
                    throw IllegalStateException("扫描范围未完成，已跳过缺失文件处理")
                }
                scanState.markScopeScanned(scopeModel.id)
                if (rescrapeSeen) {
                    val seen = mediaDao.getSeenScopeMedia(source.id, scopeModel.id, startedAt)
                    val eligible = seen.filter { MediaFileFilter.isScrapable(it) }
                    var queued = 0
                    // Paths are enqueued in batches of 400. For 950 eligible files, that means
                    // calls of 400, 400 and 150, and their returned counts are summed.
                    for (chunk in eligible.map { it.localPath }.chunked(400)) {
                        queued += mediaDao.enqueueScopeRescrape(source.id, scopeModel.id, chunk, startedAt)
                    }
                    Timber.i(
                        "[ScopeRescrape] sourceId=%s scopeId=%s seen=%d eligible=%d queued=%d oldStatuses=%s metadataPreserved=true",
                        source.id, scopeModel.id, seen.size, eligible.size, queued,
                        eligible.groupingBy { it.scrapeStatus }.eachCount()
                    )
                }
                Timber.i(
                    "[ScopeScan] scope complete sourceId=%s scopeId=%s count=%d complete=%s durationMs=%d",
                    source.id, input.scopeId, result.count, result.complete, System.currentTimeMillis() - startedAt
                )
            }
        } catch (cause: CancellationException) {
            // This catch must come before the general one. CancellationException is an
            // IllegalStateException, so otherwise cancellation would launch a drain.
            throw cause
        } catch (cause: Exception) {
            Timber.w(cause, "[ScopeScan] scan incomplete sourceId=%s; launching scrape drain for already-persisted files", source.id)
            // Files saved before the failure are still scraped, and then the error is rethrown to
            // the caller.
            launchDrain(source, drainScope = false)
            throw cause
        }
        Timber.i(
            "[ScopeScan] complete sourceId=%s scopeCount=%d total=%d",
            source.id, scopes.size, totalCount
        )
        // The whole source is marked scanned only after every scope finishes. Then a full drain is
        // launched.
        scanState.markSourceScanned(source.id)
        launchDrain(source)
        return totalCount
    }
}
