/*
 * Finds a subtitle for one media item by file hash, and runs a queue of work items. lookupHash
 * resolves a readable source for the payload URI, checks range support when the source is WebDAV,
 * hashes the file and searches by that hash, all on Dispatchers.IO. It turns every outcome into a
 * ResultState and logs a telemetry event at each step. queueSchedule hands the same items list to
 * a QueueWorker and then logs the totals and wait-time statistics. The caller owns the counters
 * and the wait-time queue, which the worker fills before they are read here.
 */
package app.scrape

import app.subtitle.FileHasher
import app.smb.SmbConfigResolver
import app.smb.SmbConnectionPool
import app.network.UriSourceResolver
import app.subtitle.CandidateResult
import app.subtitle.ComputedHash
import app.subtitle.ErrorMessage
import app.subtitle.ExtractionEvent
import app.subtitle.Failed
import app.subtitle.FailedValidation
import app.subtitle.FoundMatch
import app.subtitle.HashLayer
import app.subtitle.HashMatch
import app.subtitle.HashTelemetry
import app.subtitle.MediaInfo
import app.subtitle.OpenSubtitlesClient
import app.subtitle.ResultState
import app.subtitle.SizeResolver
import app.subtitle.Skipped
import app.subtitle.Success
import app.subtitle.Unmatched
import app.subtitle.ValidationOutcome
import app.subtitle.WebDavSubtitleSource
import app.webdav.WebDavClient
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.log.c_2

/**
 * Each instance carries the inputs for one request; items is both the candidate list given to the
 * hash search and the work list given to QueueWorker.
 */
class HashSearchJob(
    private val requestId: String,
    private val payload: MediaInfo,
    private val client: WebDavClient,
    private val connectionPool: SmbConnectionPool,
    private val configResolver: SmbConfigResolver,
    private val openSubtitles: OpenSubtitlesClient,
    private val items: List<Any>
) {

    /**
     * Returns a ResultState for every ordinary outcome or exception, so callers branch on the
     * result; only cancellation escapes as a throw.
     */
    suspend fun lookupHash(): ResultState {
        // Taken once at the start, so the Success and catch durations cover resolving, hashing and
        // searching together, unlike result.durationMs, which comes from the hasher.
        val startedAt = System.currentTimeMillis()
        try {
            // A URI without a scheme is logged as "unknown" rather than null.
            val scheme = payload.uri.scheme ?: "unknown"
            HashTelemetry.logStart(
                requestId = requestId,
                event = ExtractionEvent.HASH_CALCULATION_STARTED,
                layer = HashLayer.LAYER1,
                responseId = payload.id,
                metadata = mapOf(
                    "uri_scheme" to scheme,
                    "is_local_file" to payload.isLocalFile.toString(),
                    "is_webdav_file" to payload.isWebDavFile.toString(),
                    "file_size" to payload.fileSize.toString()
                )
            )

            // Resolve a readable source for the media URI
            val uriSource = withContext(Dispatchers.IO, UriSourceResolver(payload, client, connectionPool, configResolver, requestId))
            // A null source is logged as a failure with reason unsupported_uri_scheme, yet the
            // method returns Skipped.idle, not Failed.
            if (uriSource == null) {
                HashTelemetry.logFailure(
                    requestId = requestId,
                    event = ExtractionEvent.HASH_CALCULATION_STARTED,
                    layer = HashLayer.LAYER1,
                    responseId = payload.id,
                    reasonCode = "hash_computation_failed",
                    metadata = mapOf("reason" to "unsupported_uri_scheme")
                )
                return Skipped.idle
            }

            // WebDAV sources must support range requests before hashing
            if (uriSource is WebDavSubtitleSource) {
                // SizeResolver's Boolean answer gates hashing; false stops before any hashing is
                // attempted.
                val rangeSupported = withContext(Dispatchers.IO, SizeResolver(uriSource))
                if (!rangeSupported) {
                    HashTelemetry.logSkipped(
                        requestId = requestId,
                        event = ExtractionEvent.HASH_CALCULATION_STARTED,
                        layer = HashLayer.LAYER1,
                        responseId = payload.id,
                        reasonCode = "hash_webdav_range_not_supported"
                    )
                    // Returns the same Skipped.cancelled that the hasher's own
                    // "hash_webdav_range_not_supported" code maps to below, so both detection
                    // points give callers one result.
                    return Skipped.cancelled
                }
            }

            when (val result: ValidationOutcome = withContext(Dispatchers.IO, FileHasher(requestId, payload.id, uriSource))) {
                is FailedValidation -> {
                    HashTelemetry.logFailure(
                        requestId = requestId,
                        event = ExtractionEvent.HASH_CALCULATION_COMPLETED,
                        layer = HashLayer.LAYER1,
                        responseId = payload.id,
                        reasonCode = result.reasonCode,
                        metadata = mapOf("message" to result.message)
                    )

                    // Only three reason codes become Skipped results: the two WebDAV range codes
                    // give cancelled and "hash_webdav_timeout" gives timeout; any other code, for
                    // example a read error, becomes Failed carrying the hasher's code and message
                    // unchanged.
                    return when (result.reasonCode) {
                        "hash_webdav_range_not_supported" -> Skipped.cancelled
                        "hash_webdav_200_response" -> Skipped.cancelled
                        "hash_webdav_timeout" -> Skipped.timeout
                        else -> Failed(result.reasonCode, result.message)
                    }
                }
                is ComputedHash -> {
                    HashTelemetry.logSuccess(
                        requestId = requestId,
                        event = ExtractionEvent.HASH_CALCULATION_COMPLETED,
                        layer = HashLayer.LAYER1,
                        responseId = payload.id,
                        durationMs = result.durationMs,
                        metadata = mapOf(
                            "hash" to result.hash,
                            "file_size" to result.fileSize.toString()
                        )
                    )
                    // The search gets both the hash and the file size from the hasher, together
                    // with the items list.
                    val search: CandidateResult = HashTelemetry.searchByHash(requestId, result.hash, result.fileSize, openSubtitles, items)
                    return when (search) {
                        is FoundMatch -> {
                            // The match keeps the hash next to the chosen candidate, so the caller
                            // gets both.
                            val match = HashMatch(result.hash, search.candidate)
                            HashTelemetry.logSuccess(
                                requestId = requestId,
                                event = ExtractionEvent.HASH_MATCH_FOUND,
                                layer = HashLayer.LAYER1,
                                responseId = payload.id,
                                metadata = mapOf(
                                    "hash" to result.hash,
                                    "candidate_id" to search.candidate.id,
                                    "language" to search.candidate.language,
                                    "format" to search.candidate.format.label
                                )
                            )
                            // With startedAt at 1000 and the clock at 4500 on return, durationMs
                            // is 3500.
                            Success(
                                value = match,
                                durationMs = System.currentTimeMillis() - startedAt
                            )
                        }
                        Unmatched -> {
                            HashTelemetry.logSkipped(
                                requestId = requestId,
                                event = ExtractionEvent.HASH_MATCH_FAILED,
                                layer = HashLayer.LAYER1,
                                responseId = payload.id,
                                reasonCode = "search_no_results",
                                metadata = mapOf("hash" to result.hash)
                            )
                            // An empty search counts as Skipped.noResults, not as a failure.
                            Skipped.noResults
                        }
                        is ErrorMessage -> {
                            HashTelemetry.logFailure(
                                requestId = requestId,
                                event = ExtractionEvent.HASH_MATCH_FAILED,
                                layer = HashLayer.LAYER1,
                                responseId = payload.id,
                                reasonCode = "search_opensubtitles_error",
                                metadata = mapOf(
                                    "hash" to result.hash,
                                    "error" to search.message
                                )
                            )
                            // The reason code is fixed here and only the message comes from the
                            // search error.
                            Failed("search_opensubtitles_error", search.message)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // This clause must come before the Exception clause, because CancellationException is
            // itself an Exception and would otherwise be turned into Failed, stopping cancellation
            // from reaching the coroutine scope.
            throw e
        } catch (e: Exception) {
            // Any other Exception from resolving, hashing or searching ends here. The catch turns it
            // into Failed, so callers see a ResultState instead of a thrown exception.
            val durationMs = System.currentTimeMillis() - startedAt
            HashTelemetry.logFailure(
                requestId = requestId,
                event = ExtractionEvent.HASH_CALCULATION_COMPLETED,
                layer = HashLayer.LAYER1,
                responseId = payload.id,
                reasonCode = "hash_computation_failed",
                durationMs = durationMs,
                metadata = mapOf(
                    "error" to (e.message ?: "unknown"),
                    "error_type" to e.javaClass.simpleName
                )
            )
            // With no exception message, the result says "Unknown error" while the telemetry entry
            // above says "unknown".
            return Failed("hash_computation_failed", e.message ?: "Unknown error")
        }
    }

    /**
     * The counters and the pending queue are mutated by the worker and read here afterwards; the
     * method returns true in every case that returns normally.
     */
    suspend fun queueSchedule(
        scheduler: QueueScheduler,
        pending: ConcurrentLinkedQueue<Long>,
        current: () -> Any?,
        startTime: Long,
        handler: (Any?, Any?, Any?) -> Any?,
        successCount: AtomicInteger,
        failedCount: AtomicInteger,
        localFallbackCount: AtomicInteger
    ): Boolean {
        // The concurrency of 2 and the timeout of 1800000 ms (30 minutes) are literals in this log
        // line; this call does not pass them to QueueWorker.
        c_2.a.f(
            "[Phase2] Queue scheduling start: total=%d concurrency=%d timeout=%dms",
            items.size,
            2,
            1800000L
        )
        // The logs below run only after withContext returns, so the counts they read are those of
        // the finished run.
        coroutineScope {
            // QueueWorker takes localFallbackCount before failedCount, the reverse of this
            // method's parameter order; swapping them would mix up the reported counts.
            withContext(
                Dispatchers.IO,
                QueueWorker(items, current, startTime, scheduler, pending, handler, successCount, localFallbackCount, failedCount, requestId)
            )
        }
        c_2.a.f(
            "[Phase2] Queue scheduling complete: success=%d failed=%d localFallback=%d",
            successCount.get(),
            failedCount.get(),
            localFallbackCount.get()
        )
        // Takes a list copy of the queue; if the worker recorded no wait times, no summary is
        // logged.
        val waitTimes = pending.toList()
        if (waitTimes.isNotEmpty()) {
            // The mean is computed in Double and then truncated, so waits [1, 2] give 1.5 and log
            // as 1, and [100, 250] give 175.
            val avgWaitMs = ((waitTimes.sumOf { it.toDouble() } / waitTimes.size).toLong())
            val maxWaitMs = waitTimes.maxOrNull() ?: 0L
            // The percentiles come from the caller's scheduler, given fractions 0.5 and 0.9 of the
            // same snapshot used for the mean and maximum.
            val p50WaitMs = scheduler.percentile(waitTimes, 0.5)
            val p90WaitMs = scheduler.percentile(waitTimes, 0.9)
            c_2.a.f(
                "[Phase2] Queue summary avgWait=%dms maxWait=%dms p50Wait=%dms p90Wait=%dms",
                avgWaitMs,
                maxWaitMs,
                p50WaitMs,
                p90WaitMs
            )
        }
        return true
    }
}
