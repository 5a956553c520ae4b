/*
 * Runs one of two jobs as a suspend function taking a CoroutineScope, chosen by which constructor
 * built the instance: a paged subtitle search by movie hash through OpenSubtitlesClient, or an SMB
 * source scan. The search takes a permit from the client's requestQueue for each page request and
 * releases it once the response arrives. It gathers parsed candidates across pages into a
 * CandidateList, or returns a MessageError. The scan loads the source's known files and hands a
 * state object to the connection pool to run the scan. It then writes inserted and updated files
 * through the DAO, handles files that were not seen, queues a background task for new videos, and
 * returns a ScanResult.
 */
package app.subtitle

import androidx.media3.extractor.text.dvb.g_2
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.diagnostics2.LogHelper
import helpers.UiDataHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.home.MediaTaskLambda
import org.json.JSONArray
import org.json.JSONObject
import app.scan.ScanScopeInput
import app.smb.ScanMode
import app.smb.ScanResult
import app.smb.SmbConfig2
import app.smb.SmbScanner
import app.settings.BackgroundTask2

/**
 * Coroutine body with two modes: a paged search by movie hash (mode 0)
 * and an SMB source scan that syncs the found files into the database (mode 1).
 */
class SourceScanCoroutine : suspend (CoroutineScope) -> Any {

    /**
     * Fixed by the constructor: 0 for the hash search and 1 for the source scan. The lateinit
     * fields of the other mode stay unset, so each path must touch only its own fields or it
     * throws UninitializedPropertyAccessException.
     */
    private val mode: Int

    // SMB scan (mode 1)
    private lateinit var entity: MediaSourceEntity
    /**
     * Null selects the unscoped path in scanSource: no markSeen call, missing files go to
     * reconcileMissing, and new videos get a background task.
     */
    private var scope: ScanScopeInput? = null
    private lateinit var config: SmbConfig2
    private lateinit var scanner: SmbScanner

    // Hash search (mode 0)
    private lateinit var client: OpenSubtitlesClient
    private lateinit var telemetryKey: String
    private lateinit var hash: String
    private var size: Long = 0L
    private lateinit var list: List<Any?>

    constructor(
        entity: MediaSourceEntity,
        scope: ScanScopeInput?,
        config: SmbConfig2,
        scanner: SmbScanner
    ) {
        mode = 1
        this.entity = entity
        this.scope = scope
        this.config = config
        this.scanner = scanner
    }

    constructor(
        client: OpenSubtitlesClient,
        telemetryKey: String,
        hash: String,
        size: Long,
        list: List<Any?>
    ) {
        mode = 0
        this.client = client
        this.telemetryKey = telemetryKey
        this.hash = hash
        this.size = size
        this.list = list
    }

    override suspend fun invoke(coroutineScope: CoroutineScope): Any {
        // The coroutineScope argument is not used; only mode decides the path.
        return if (mode == 0) searchByHash() else scanSource()
    }

    /**
     * Returns MessageError if the breaker is open, the rate check fails or the first page fails.
     * Otherwise it returns a CandidateList, possibly empty, built from at most maxPages pages.
     * Exceptions other than cancellation go to handleSearchException.
     */
    private suspend fun searchByHash(): Any {
        if (client.throttle.isOpen()) {
            HashTelemetry.logCircuitBreakerOpen(telemetryKey, "search_hash")
            return MessageError("Service temporarily unavailable due to circuit breaker")
        }
        // This acquire only checks that a permit is free; the permit is released right away, and
        // each page request then takes its own.
        if (!client.requestQueue.tryAcquire()) {
            HashTelemetry.logSkippedWithDefaults(
                telemetryKey,
                AnalyticsEvent.SEARCH_STARTED,
                HashLayer.LAYER2,
                reason = "download_rate_limited",
                metadata = mapOf("action" to "search_hash")
            )
            return MessageError("Rate limit exceeded")
        }
        client.requestQueue.release()
        // Tracks whether a permit is held across executeRequest, so the catch block releases it
        // exactly once if the request throws.
        var permitHeld = false

        try {
            val allCandidates = ArrayList<Any?>()
            var page = 1
            val maxPages = 10

            // If no permit is free here, no page is requested and an empty CandidateList is still
            // reported as success.
            if (client.requestQueue.tryAcquire()) {
                permitHeld = true
                var response = client.executeRequest(
                    client.buildSearchRequest(hash, size, null, null, list, page)
                )
                while (true) {
                    // The permit covers only executeRequest; it is released before the body is
                    // read, so parsing never holds it.
                    permitHeld = false
                    client.requestQueue.release()

                    // True when another page should be requested
                    val hasNextPage = response.use {
                        // A failed first page is returned as an error. A later failed page
                        // stops paging, but the candidates already collected are still
                        // returned as a success.
                        if (!it.isSuccessful) {
                            client.reportHttpError(telemetryKey, it, "search_hash")
                            if (page == 1) return MessageError(it.body?.string() ?: "")
                            return@use false
                        }

                        // A missing body becomes an empty string, on which JSONObject throws; that
                        // exception ends up in the catch below.
                        val json = JSONObject(it.body?.string() ?: "")
                        val data = json.optJSONArray("data") ?: JSONArray()

                        val pageCandidates = client.parseCandidates(data)
                        allCandidates.addAll(pageCandidates)

                        val totalCount = json.optInt("total_count", 0)
                        val perPage = json.optInt("per_page", 20)
                        // Example with per_page 20 and total_count 45: page 1 gives 20 < 45, so
                        // page becomes 2; page 2 gives 40 < 45, so page becomes 3; page 3 gives
                        // 60, which is not below 45, so paging stops. A missing total_count
                        // defaults to 0 and stops after page 1. An empty page also stops paging,
                        // and page < maxPages caps the requests at 10.
                        if (page * perPage < totalCount && pageCandidates.isNotEmpty() && page < maxPages) {
                            page++
                            true
                        } else {
                            false
                        }
                    }

                    // Paging also stops when no permit is free, and the candidates collected so
                    // far are returned.
                    if (!hasNextPage || page > maxPages || !client.requestQueue.tryAcquire()) {
                        break
                    }
                    permitHeld = true
                    response = client.executeRequest(
                        client.buildSearchRequest(hash, size, null, null, list, page)
                    )
                }
            }

            // pages_scanned holds the last page number requested, for example 3 in the case above,
            // or 1 if no request was made.
            HashTelemetry.logSuccessWithDefaults(
                telemetryKey,
                AnalyticsEvent.SEARCH_COMPLETED,
                HashLayer.LAYER2,
                metadata = mapOf(
                    "search_type" to "moviehash",
                    "candidates_count" to allCandidates.size.toString(),
                    "pages_scanned" to page.toString(),
                    "hash" to hash
                )
            )
            return CandidateList(allCandidates, "moviehash")
        } catch (e: Exception) {
            // The permit is released before a cancellation is rethrown, so a cancelled search does
            // not keep a permit.
            if (permitHeld) client.requestQueue.release()
            if (e is CancellationException) throw e
            return client.handleSearchException(telemetryKey, e, "search_hash")
        }
    }

    /**
     * Every exception from the scan itself is caught, so the DAO writes and the ScanResult always
     * reflect whatever the state collected.
     */
    private suspend fun scanSource(): Any {
        val scopeInput = scope
        val dao = scanner.mediaDao

        val startedAt = System.currentTimeMillis()
        Timber.i(
            "[ScopeScan][SMB] start sourceId=%s scopeId=%s locator=%s base=%s",
            entity.id,
            scopeInput?.scopeId,
            scopeInput?.locatorValue,
            config.toUrl()
        )
        LogHelper.logInfo("DEBUG_SMB", "SmbScanner.scan 启动! Config: ${config.toUrl()}")

        // Known files of this source, keyed by local path
        val existingFiles = dao.getFilesBySourceIdIncludingHidden(entity.id)
        // associateBy keeps the last entity when two share a localPath, and the LinkedHashMap
        // keeps the DAO's order.
        val state = g_2(entity, config, LinkedHashMap(existingFiles.associateBy { it.localPath }), scopeInput)

        try {
            // Runs the scan under the connection pool. A failure is caught so that partial results
            // already held in state are still written below.
            scanner.connectionPool.runOperation(
                config,
                ScanMode.SCAN,
                BackgroundTask2(scanner, scopeInput, state, null, 10)
            )
        } catch (e: Exception) {
            Timber.e(e, "Scan failed for source ${entity.id} (partial results used)")
            // This increment makes the value later reported as errorCount non-zero, which sends
            // every missing-file case below to the logging branch.
            state.b++
        }

        val newFiles = state.g as List<MediaEntity>
        if (newFiles.isNotEmpty()) {
            Timber.d("Inserting ${newFiles.size} new files")
            dao.insertAll(newFiles)
        }
        val updatedFiles = state.h as List<MediaEntity>
        if (updatedFiles.isNotEmpty()) {
            Timber.d("Updating timestamps for ${updatedFiles.size} files")
            dao.batchUpdateTimestamps(updatedFiles)
        }

        // Only scoped scans with at least one collected id call markSeen, and they stamp the
        // current time.
        if (scopeInput != null && (state.i as Set<*>).isNotEmpty()) {
            val marked = UiDataHelpers.markSeen(
                dao,
                entity.id,
                scopeInput.scopeId,
                (state.i as Set<Long>).toList(),
                System.currentTimeMillis()
            )
            Timber.i(
                "[ScopeScan][SMB] marked seen sourceId=%s scopeId=%s count=%d",
                entity.id,
                scopeInput.scopeId,
                marked
            )
        }

        // Only files of the scanned scope count as missing candidates
        val missingCandidates = (state.e as Map<*, MediaEntity>).values.filter {
            // For an unscoped scan, every remaining entry counts as a candidate.
            scopeInput == null || it.scopeId == scopeInput.scopeId
        }

        // Missing files are only handled when the scan finished without errors
        if (state.b == 0 && scopeInput != null && missingCandidates.isNotEmpty()) {
            val incrementedCount = dao.incrementMissingForScope(entity.id, scopeInput.scopeId, startedAt)
            val hiddenCount = dao.hideMissingForScope(entity.id, scopeInput.scopeId)
            Timber.i(
                "[ScopeScan][SMB] missing sourceId=%s scopeId=%s increment=%d hidden=%d candidates=%d",
                entity.id,
                scopeInput.scopeId,
                incrementedCount,
                hiddenCount,
                missingCandidates.size
            )
        } else if (state.b == 0 && missingCandidates.isNotEmpty()) {
            SmbScanner.reconcileMissing(scanner, missingCandidates)
        } else if (missingCandidates.isNotEmpty()) {
            Timber.w("Scan incomplete (errors: ${state.b}), skipping missing file deletion for safety")
        }

        // New video files of an unscoped scan are handed to a background task
        val insertedFiles = state.g as List<MediaEntity>
        // Only unscoped scans launch the follow-up task. It runs in GlobalScope on Dispatchers.IO,
        // so it outlives this coroutine and ScanResult is returned without waiting for it.
        if (insertedFiles.isNotEmpty() && scopeInput == null) {
            val videoPaths = insertedFiles
                .filter { it.mediaType == "video" || it.mediaType == "movie" || it.mediaType == "tv" }
                .map { it.localPath }
            if (videoPaths.isNotEmpty()) {
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = MediaTaskLambda(videoPaths, scanner, state, null, 2)
                )
            }
        }

        // missingCandidates is reported as 0 when there were errors, in line with the skipped
        // handling above. durationMs covers the scan and all DAO writes since startedAt.
        return ScanResult(
            insertedCount = insertedFiles.size,
            updatedCount = (state.h as List<*>).size,
            skippedCount = state.a,
            missingCandidates = if (state.b == 0) missingCandidates.size else 0,
            errorCount = state.b,
            durationMs = System.currentTimeMillis() - startedAt
        )
    }
}
