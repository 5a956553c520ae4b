/*
 * Scans a media source's library scopes by source type, records files that went missing, can queue
 * the rows it saw for a new scrape, and then launches a background scrape drain. scanScopes runs
 * each scope through countFiles, the missing-file steps and rescrapeScope, and hands off to
 * launchScrapeDrain both when it succeeds and when it fails with an ordinary exception. A drain
 * merges requests per source id in a shared map and marks the source active while it runs. It then
 * enqueues candidate ids from collectScrapeCandidates, which pages through the DAO with
 * collectPages. SourceGate gives one mutex per source id for callers that must not overlap.
 */
package app.scope

import android.net.Uri
import androidx.lifecycle.LifecycleCoroutineScope
import app.media.sync.RemoteApi
import app.scan.LocatorMode
import app.scan.ScanScopeInput
import app.scan.SourceType
import app.scrape.CloudScanCoordinator
import app.scrape.WebDavScopeScanner
import app.smb2.SmbConfigResolver
import app.smb2.SmbLibraryScanner
import app.scope.ScopeScanOutcome
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * Drains are launched on the given lifecycle scope with the IO dispatcher, so they outlive the
 * scanScopes call that started them and are cancelled with that scope.
 */
class MediaSourceScanner(
    private val database: ScopeRepository,
    private val mediaDao: MediaDao,
    private val fileScanner: WebDavScopeScanner,
    private val mediaProbe: SmbLibraryScanner,
    private val uriResolver: SmbConfigResolver,
    private val networkScanner: CloudScanCoordinator,
    private val databaseBackupManager: ScopeScanGate,
    private val syncScheduler: RemoteApi,
    private val mediaSourceDao: MediaSourceDao,
    private val scope: LifecycleCoroutineScope,
) {
    private val ioDispatcher = Dispatchers.IO
    /**
     * Media ids that a drain in this instance has already passed to enqueueScrape; each later
     * drain uses this set as its excluded ids, so it skips ids already enqueued.
     */
    private val collectCloudEpisodeKeys = ConcurrentHashMap.newKeySet<Long>()
    /**
     * Holds the newest unclaimed DrainRequest per source id, because merge keeps the incoming
     * request; pendingStatuses is this same map object, so readers see its live entries.
     */
    private val scopeRescrapCoroutine = ConcurrentHashMap<String, DrainRequest>()

    /** Sources whose scrape drain coroutine runs now (ScopeCoordinator.isSourceActive and resumePending read it). */
    @JvmField val activeSourceIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Drain requests that no launched coroutine has taken yet, by source id (ScopeCoordinator.isSourceActive). */
    @JvmField val pendingStatuses: Map<String, DrainRequest> = scopeRescrapCoroutine

    /** Records [request] for [source] and launches its scrape drain (ScopeCoordinator.resumePending). */
    fun recordStatus(source: MediaSourceEntity, request: DrainRequest) = launchScrapeDrain(source, request)

    /**
     * Pending rows come first, in pages of 400. If includeScraped is set, already scraped rows
     * follow in pages of 200, keeping only those that are neither excluded nor already pending,
     * and the LinkedHashSet keeps that order. pendingCount counts every pending row, excluded ones
     * too: pending rows 1, 2, 3 with excluded {2} give pendingCount 3 and candidates [1, 3].
     */
    private suspend fun collectScrapeCandidates(
        source: MediaSourceEntity,
        excludedIds: Set<Long>,
        includeScraped: Boolean,
    ): ScrapeCandidates {
        val candidateIds = LinkedHashSet<Long>()
        var pendingCount = 0
        var rescrapeCount = 0
        var networkShareCount = 0
        collectPages(
            400,
            { it.rowid },
            { afterId -> mediaDao.getPendingScrapePage(source.id, afterId, 400) },
        ) { page ->
            pendingCount += page.size
            for (item in page) {
                if (item.rowid !in excludedIds) candidateIds += item.rowid
            }
        }
        if (includeScraped) {
            // networkShareCount rises together with rescrapeCount only for WEBDAV and SMB sources,
            // so it stays 0 for every other type.
            val isNetworkShare = setOf(SourceType.WEBDAV, SourceType.SMB).contains(source.type)
            val rescrapeIds = ArrayList<Long>()
            collectPages(
                200,
                { it.rowid },
                { afterId -> mediaDao.getScrapedPage(source.id, afterId, 200) },
            ) { page ->
                for (item in page) {
                    if (item.rowid in excludedIds || item.rowid in candidateIds) continue
                    rescrapeCount++
                    if (isNetworkShare) networkShareCount++
                    rescrapeIds += item.rowid
                }
            }
            // Scraped ids are appended after all pending ones, so pending work comes first in the
            // enqueued list.
            candidateIds.addAll(rescrapeIds)
        }
        return ScrapeCandidates(pendingCount, candidateIds.toList(), rescrapeCount, networkShareCount)
    }

    /**
     * Picks the scanner by source type and turns each result into (count, complete,
     * failedDirectoryCount). Only the WEBDAV and cloud branches pass task on as a progress
     * callback; the SMB scan gets none. Unlisted types count 0 and report complete.
     */
    private suspend fun countFiles(
        source: MediaSourceEntity,
        scanScope: ScanScopeInput,
        task: suspend (Int) -> Unit,
    ): ScopeScanOutcome =
        when (source.type) {
            SourceType.WEBDAV -> {
                val result = fileScanner.scan(source, scanScope, task)
                ScopeScanOutcome(result.savedCount, true, result.failedDirectoryCount)
            }

            SourceType.SMB -> {
                // The SMB config is resolved from the source's base URL with the source id added
                // as the sourceId query parameter.
                val uri = Uri.parse(source.baseUrl).buildUpon()
                    .appendQueryParameter("sourceId", source.id)
                    .build()
                val config = uriResolver.resolveConfig(uri)
                val result = mediaProbe.scan(source, scanScope, config)
                // SMB counts new, updated and skipped files, and the scope is complete only when
                // the scan reports no errors; an incomplete result makes scanScopes throw.
                ScopeScanOutcome(
                    result.newCount + result.updatedCount + result.skippedCount,
                    result.errorCount == 0,
                    0,
                )
            }

            SourceType.BAIDUPAN, SourceType.GUANGYAPAN, SourceType.PAN123 -> {
                val scannedCount = networkScanner.scan(source, scanScope, task)
                ScopeScanOutcome(scannedCount, true, 0)
            }

            else -> ScopeScanOutcome(0, true, 0)
        }

    /**
     * Pages through the scope's rows seen since sessionStartMs and requeues each page for scraping
     * while keeping metadata, tallying the rows' previous scrape statuses for the log.
     * wouldEnqueue and eligibleDt both add every row seen, while r sums the counts returned by the
     * requeue call.
     */
    private suspend fun rescrapeScope(input: String, scopeId: String, sessionStartMs: Long) {
        var wouldEnqueue = 0
        var eligibleDt = 0
        var r = 0
        val old = LinkedHashMap<String, Int>()
        collectPages(
            400,
            { it.rowid },
            { afterId -> mediaDao.getScopeItemsSeenSince(input, scopeId, sessionStartMs, afterId, 400) },
        ) { rows ->
            wouldEnqueue += rows.size
            for (row in rows) {
                old[row.scrapeStatus] = (old[row.scrapeStatus] ?: 0) + 1
            }
            val eligibleIds = rows.map { it.rowid }
            eligibleDt += eligibleIds.size
            r += mediaDao.requeueScrapePreservingMetadata(eligibleIds)
        }
        Timber.i(
            "[ScopeRescrape] sourceId=%s scopeId=%s seen=%d eligible=%d queued=%d oldStatuses=%s metadataPreserved=true",
            input, scopeId, wouldEnqueue, eligibleDt, r, old
        )
    }

    // Loads pages after a cursor until a page comes back shorter than the page size.
    private suspend fun <T> collectPages(
        pageSize: Int,
        cursorOf: (T) -> Long,
        loadPage: suspend (Long) -> List<T>,
        handlePage: suspend (List<T>) -> Unit,
    ) {
        // The cursor starts at 0 and then takes the last row's key, so loadPage must return rows
        // past the cursor in ascending key order. handlePage also receives the final short page,
        // even an empty one: 800 rows at size 400 load pages of 400, 400 and 0.
        var cursor = 0L
        while (true) {
            val page = loadPage(cursor)
            handlePage(page)
            if (page.size < pageSize) return
            cursor = cursorOf(page.last())
        }
    }

    /**
     * Calls made before a launched coroutine claims the entry collapse into one. The first
     * coroutine to run removes the newest request, and any later one finds nothing and returns.
     * The source stays in activeSourceIds only while candidates are collected and enqueued, and
     * the finally block removes it even if that work throws.
     */
    private fun launchScrapeDrain(source: MediaSourceEntity, request: DrainRequest) {
        scopeRescrapCoroutine.merge(source.id, request) { _, incoming -> incoming }
        scope.launch(ioDispatcher) {
            val pending = scopeRescrapCoroutine.remove(source.id) ?: return@launch
            activeSourceIds.add(source.id)
            try {
                // fullRecovery decides whether already scraped rows are collected in addition to
                // pending ones.
                val candidates = collectScrapeCandidates(source, collectCloudEpisodeKeys, pending.fullRecovery)
                collectCloudEpisodeKeys.addAll(candidates.mediaIds)
                syncScheduler.enqueueScrape(source.id, candidates.mediaIds)
            } finally {
                activeSourceIds.remove(source.id)
            }
        }
    }

    /**
     * Scans the one scope [scopeId] of [source] for ScopeCoordinator's background scan (which holds
     * the source's scan gate around it) and returns the files counted; an unknown scope counts 0.
     * [rescrapeExisting] is startScan's last flag (true for the scope manager's rescan): the scope's
     * rows are queued to be scraped again.
     */
    suspend fun scanScope(
        source: MediaSourceEntity,
        scanToken: String,
        scopeId: String,
        onItem: suspend (Int) -> Unit,
        rescrapeExisting: Boolean,
    ): Int {
        // An unknown scope id returns 0 before any scan, progress report or drain launch.
        val scopeEntity = database.database.resourceLibraryScopeDao().getById(scopeId) ?: return 0
        Timber.d("[ScopeScan] scope scan token=%s scopeId=%s rescrape=%s", scanToken, scopeId, rescrapeExisting)
        return scanScopes(source, listOf(scopeEntity), onItem, rescrapeExisting)
    }

    /**
     * Scans the scopes in order and returns the files counted across all of them. Progress is
     * cumulative: after a first scope of 120 files, a second scope reporting 30 calls
     * onProgress(150). Any ordinary exception, including an unknown locatorType in
     * LocatorMode.valueOf, stops the loop, launches a drain and is rethrown.
     */
    suspend fun scanScopes(
        input: MediaSourceEntity,
        scopes: List<ResourceLibraryScopeEntity>,
        onProgress: suspend (Int) -> Unit,
        rescrapeExisting: Boolean,
    ): Int {
        var scannedBefore = 0
        var total = 0
        try {
            for (scopeEntity in scopes) {
                val scanScope = ScanScopeInput(
                    scopeEntity.id,
                    LocatorMode.valueOf(scopeEntity.locatorType),
                    scopeEntity.locatorValue,
                    scopeEntity.displayPath,
                )
                // startedAt is taken before the scan and serves as the cutoff for the missing
                // count and for rescrapeScope's seen-since query.
                val startedAt = System.currentTimeMillis()
                Timber.i(
                    "[ScopeScan] dispatch sourceId=%s type=%s scopeId=%s locator=%s display=%s",
                    input.id, input.type, scanScope.scopeId, scopeEntity.locatorValue, scopeEntity.displayPath
                )
                // Only FOLDER_ID scopes are marked unready here, but every scope that gets past
                // the checks below is marked ready.
                if (scanScope.locatorType == LocatorMode.FOLDER_ID) {
                    database.database.resourceLibraryScopeDao().markMembershipUnready(scopeEntity.id)
                }
                val result = countFiles(input, scanScope) { count -> onProgress(scannedBefore + count) }
                scannedBefore += result.count
                total += result.count
                // Failed directories mean the listing is partial, so the missing steps are skipped
                // but the scope still counts as done. A complete non-SMB scan runs the missing
                // steps, and a complete SMB scan skips them. An incomplete scan, which only the
                // SMB branch can return, throws after logging.
                if (result.failedDirectoryCount > 0) {
                    Timber.w(
                        "[ScopeScan] missing reconciliation skipped sourceId=%s scopeId=%s reason=incomplete-listing failedDirs=%d",
                        input.id, scanScope.scopeId, result.failedDirectoryCount
                    )
                } else if (result.complete && input.type != SourceType.SMB) {
                    val increment = mediaDao.incrementMissingForScope(input.id, scanScope.scopeId, startedAt)
                    val hidden = mediaDao.hideMissingForScope(input.id, scanScope.scopeId)
                    Timber.i(
                        "[ScopeScan] missing sourceId=%s scopeId=%s increment=%d hidden=%d",
                        input.id, scanScope.scopeId, increment, hidden
                    )
                } else if (!result.complete) {
                    Timber.w(
                        "[ScopeScan] missing reconciliation skipped sourceId=%s scopeId=%s reason=partial-scan",
                        input.id, scanScope.scopeId
                    )
                    // Throwing ends the loop, so later scopes are not scanned, and the catch below
                    // still launches a drain for rows already saved.
                    throw IllegalStateException("\u626b\u63cf\u8303\u56f4\u672a\u5b8c\u6210\uff0c\u5df2\u8df3\u8fc7\u7f3a\u5931\u6587\u4ef6\u5904\u7406")
                }
                database.database.resourceLibraryScopeDao().markMembershipReady(scopeEntity.id)
                if (rescrapeExisting) rescrapeScope(input.id, scopeEntity.id, startedAt)
                Timber.i(
                    "[ScopeScan] scope complete sourceId=%s scopeId=%s count=%d complete=%s durationMs=%d",
                    input.id,
                    scanScope.scopeId,
                    result.count,
                    result.complete,
                    System.currentTimeMillis() - startedAt
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch, so a cancelled scan launches no
            // drain.
            throw e
        } catch (e: Exception) {
            Timber.e(
                e,
                "[ScopeScan] scan incomplete sourceId=%s; launching scrape drain for already-persisted files",
                input.id
            )
            launchScrapeDrain(input, DrainRequest(false, false, null))
            throw e
        }
        Timber.i("[ScopeScan] complete sourceId=%s scopeCount=%d total=%d", input.id, scopes.size, total)
        // Only a scan that finishes every scope refreshes the visible item count; its drain
        // request passes true as the first argument, where the failure path passes false.
        database.database.mediaSourceDao().refreshVisibleItemCount(input.id)
        launchScrapeDrain(input, DrainRequest(true, false, null))
        return total
    }

    /** One lock per source id, so rescrapes of one source never overlap (MediaSourceRepositoryImpl.rescrapeSource). */
    val scrapeGate = SourceGate()

    /**
     * Mutexes are created lazily per source id and kept in the map, and ConcurrentMap.getOrPut
     * stores only one mutex per id even under a race. The lock is not reentrant: calling
     * runExclusive for the same source from inside block suspends forever, or throws
     * IllegalStateException when the same non-null owner is passed.
     */
    class SourceGate {
        private val locks = ConcurrentHashMap<String, kotlinx.coroutines.sync.Mutex>()

        suspend fun <T> runExclusive(sourceId: String, owner: Any?, block: suspend () -> T): T =
            locks.getOrPut(sourceId) { kotlinx.coroutines.sync.Mutex() }.withLock(owner) { block() }
    }

    /**
     * Scans every scope of the source again and queues the media seen for a new scrape; progress
     * goes out as (scanned, 1) and the result is the number of files scanned.
     */
    suspend fun rescrape(source: MediaSourceEntity, onProgress: suspend (Int, Int) -> Unit): Int =
        scanScopes(source, database.getScopesBySourceId(source.id), { scanned -> onProgress(scanned, 1) }, true)
}
