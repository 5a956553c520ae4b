/*
 * Runs subtitle matching by file hash, in three jobs. ScheduleHashJob logs the start, runs a
 * DispatchQueueJob inside coroutineScope, and once that returns logs the success, failure and
 * local-fallback counters and wait-time statistics. DispatchQueueJob passes the task list,
 * counters and wait queue to hashWorker.runQueue on the IO dispatcher. ScheduleHashJob reads that
 * shared state only after runQueue has returned. HashMatchJob handles one media item: it opens a
 * hash source, checks range support for WebDAV sources, computes the hash, searches by hash, and
 * turns each outcome into a HashOutcome, logging every step.
 */
package app.scraper

import app.logging.AppLog
import app.net.RemoteClient
import app.progress.ProgressReporter
import app.smb.HashComputeFailed
import app.smb.HashComputed
import app.smb.HashEvent
import app.smb.HashMatch
import app.smb.HashOutcome
import app.smb.HashSearchEmpty
import app.smb.HashSearchError
import app.smb.HashSearchFound
import app.smb.MatchLayer
import app.smb.MatchQuality
import app.smb.MediaInfo
import app.subtitle.OpenSubtitlesClient
import app.smb.WebDavHashSource
import app.smb.computeHash
import app.smb.logHashError
import app.smb.logHashEvent
import app.smb.logHashSkipped
import app.smb.logHashSuccess
import app.smb.openHashSource
import app.smb.searchSubtitlesByHash
import app.smb2.ConnectionPool
import app.smb2.SmbConfigResolver
import app.webdav.WebDavClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.minutes

/**
 * The counters and waitQueue are held by reference, so whatever runQueue records in them is what
 * the summary logs report.
 */
class ScheduleHashJob(
    private var tasks: List<suspend () -> String?>,
    private var successCount: AtomicInteger,
    private var failedCount: AtomicInteger,
    private var localFallbackCount: AtomicInteger,
    private var waitQueue: ConcurrentLinkedQueue<Long>,
    private var hashWorker: HashWorker,
    private var client: RemoteClient,
    private var startedAtMs: Long,
    val label: String,
    private var reporter: ProgressReporter,
) {
    /**
     * Returns true whenever the queue run completes; an exception from runQueue propagates out of
     * this method instead.
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val totalTasks = tasks.size

        // Both values appear only in the start log line; neither is passed to DispatchQueueJob.
        // The timeout logs as 1800000 ms.
        val concurrency = 2
        val approxTimeoutMs = 30.minutes.inWholeMilliseconds

        AppLog.info(
            "[Phase2] Queue scheduling start: total=%d concurrency=%d timeout=%dms",
            totalTasks,
            concurrency,
            approxTimeoutMs
        )

        // coroutineScope suspends until the block and all its children finish, so the counters
        // read below hold their final values.
        coroutineScope {
            DispatchQueueJob(
                tasks,
                client,
                startedAtMs,
                hashWorker,
                waitQueue,
                label,
                reporter,
                successCount,
                localFallbackCount,
                failedCount,
            )(this)
        }

        AppLog.info(
            "[Phase2] Queue scheduling complete: success=%d failed=%d localFallback=%d",
            successCount.get(),
            failedCount.get(),
            localFallbackCount.get(),
        )

        // Average, maximum and percentile wait times of the queued tasks
        val waits = waitQueue.toList()
        // With an empty queue no summary line is logged at all.
        if (waits.isNotEmpty()) {
            // average gives a Double that toLong truncates, e.g. waits 100 and 101 ms average
            // 100.5, which logs as 100.
            val avg = waits.average().toLong()
            // The list is non-empty here, so maxOrNull never yields null and the 0 default is not
            // used.
            val max = waits.maxOrNull() ?: 0L
            val p50 = hashWorker.percentile(waits, 0.5)
            val p90 = hashWorker.percentile(waits, 0.9)
            AppLog.info(
                "[Phase2] Queue summary avgWait=%dms maxWait=%dms p50Wait=%dms p90Wait=%dms",
                avg,
                max,
                p50,
                p90,
            )
        }
        return true
    }
}

/**
 * Holds the same shared counters and wait queue that ScheduleHashJob later reads, and forwards
 * them unchanged.
 */
class DispatchQueueJob(
    private val tasks: List<suspend () -> String?>,
    private val client: RemoteClient,
    private val startedAtMs: Long,
    private val hashWorker: HashWorker,
    private val waitQueue: ConcurrentLinkedQueue<Long>,
    val label: String,
    private val reporter: ProgressReporter,
    private val successCount: AtomicInteger,
    private val localFallbackCount: AtomicInteger,
    private val failedCount: AtomicInteger,
) {
    /**
     * withContext moves runQueue onto the IO dispatcher and returns its result, typed as Any?,
     * once it finishes.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        withContext(Dispatchers.IO) {
            hashWorker.runQueue(
                tasks,
                client,
                startedAtMs,
                waitQueue,
                label,
                reporter,
                successCount,
                localFallbackCount,
                failedCount,
            )
        }
}

/**
 * Matches one media item by hash using the given clients, the SMB config resolver and connection
 * pool, and the language list.
 */
class HashMatchJob(
    val label: String,
    private val media: MediaInfo,
    private val webDavClient: WebDavClient,
    private val smbConfigResolver: SmbConfigResolver,
    private val connectionPool: ConnectionPool,
    private val subtitleClient: OpenSubtitlesClient,
    private val languages: List<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope): HashOutcome {
        // Start time for the elapsed time reported in Matched and in the exception log.
        val startedAt = System.currentTimeMillis()
        try {
            // A URI without a scheme is logged as "unknown"; the scheme is used only for logging
            // here.
            val scheme = media.uri.scheme ?: "unknown"
            logHashEvent(
                label,
                HashEvent.HASH_CALCULATION_STARTED,
                MatchLayer.LAYER1,
                media.id,
                mapOf(
                    "uri_scheme" to scheme,
                    "is_local_file" to media.isLocalFile.toString(),
                    "is_webdav_file" to media.isWebDavFile.toString(),
                    "file_size" to media.fileSize.toString(),
                ),
            )

            // A null source means no hash source could be opened for this media. It is logged with
            // the reason unsupported_uri_scheme and ends the job as UnsupportedSource.
            val source = withContext(Dispatchers.IO) {
                openHashSource(media, webDavClient, smbConfigResolver, connectionPool, label)
            }
            if (source == null) {
                logHashError(
                    label,
                    HashEvent.HASH_CALCULATION_STARTED,
                    MatchLayer.LAYER1,
                    media.id,
                    "hash_computation_failed",
                    details = mapOf("reason" to "unsupported_uri_scheme"),
                )
                return HashOutcome.UnsupportedSource
            }

            // Only WebDAV sources are probed for range support before hashing; other sources go
            // straight to computeHash.
            if (source is WebDavHashSource) {
                val rangeSupported = withContext(Dispatchers.IO) { source.supportsRangeRequests() }
                if (!rangeSupported) {
                    logHashSkipped(
                        label,
                        HashEvent.HASH_CALCULATION_STARTED,
                        MatchLayer.LAYER1,
                        media.id,
                        "hash_webdav_range_not_supported",
                    )
                    return HashOutcome.RangeNotSupported
                }
            }

            // The when below covers only HashComputeFailed and HashComputed. Failure returns
            // early, so computed is always a HashComputed.
            val computation = withContext(Dispatchers.IO) { computeHash(label, media.id, source) }
            val computed = when (computation) {
                is HashComputeFailed -> {
                    logHashError(
                        label,
                        HashEvent.HASH_CALCULATION_COMPLETED,
                        MatchLayer.LAYER1,
                        media.id,
                        computation.code,
                        details = mapOf("message" to computation.message),
                    )
                    // Maps failure codes. Both WebDAV range codes become RangeNotSupported, the
                    // timeout code becomes Timeout, and any other code becomes Failed with its
                    // code and message.
                    return when (computation.code) {
                        "hash_webdav_range_not_supported" -> HashOutcome.RangeNotSupported
                        "hash_webdav_200_response" -> HashOutcome.RangeNotSupported
                        "hash_webdav_timeout" -> HashOutcome.Timeout
                        else -> HashOutcome.Failed(computation.code, computation.message)
                    }
                }
                is HashComputed -> computation
            }

            // Logs the hash, the file size and the computation's own duration before the search
            // starts.
            logHashSuccess(
                label,
                HashEvent.HASH_CALCULATION_COMPLETED,
                MatchLayer.LAYER1,
                media.id,
                computed.durationMs,
                mapOf(
                    "hash" to computed.hash,
                    "file_size" to computed.fileSize.toString(),
                ),
            )

            // The search uses the computed hash and file size, and runs on the caller's dispatcher
            // rather than in a withContext block.
            val searchResult =
                searchSubtitlesByHash(label, computed.hash, computed.fileSize, subtitleClient, languages)
            return when (searchResult) {
                is HashSearchFound -> {
                    // A hash hit is always recorded with MatchQuality.EXACT.
                    val match = HashMatch(computed.hash, searchResult.candidate, MatchQuality.EXACT)
                    logHashSuccess(
                        label,
                        HashEvent.HASH_MATCH_FOUND,
                        MatchLayer.LAYER1,
                        media.id,
                        details = mapOf(
                            "hash" to computed.hash,
                            "candidate_id" to searchResult.candidate.id,
                            "language" to searchResult.candidate.language,
                            "format" to searchResult.candidate.format.code,
                        ),
                    )
                    // The elapsed time runs from startedAt, so it covers opening the source,
                    // hashing and searching.
                    HashOutcome.Matched(match, System.currentTimeMillis() - startedAt)
                }
                HashSearchEmpty -> {
                    logHashSkipped(
                        label,
                        HashEvent.HASH_MATCH_FAILED,
                        MatchLayer.LAYER1,
                        media.id,
                        "search_no_results",
                        mapOf("hash" to computed.hash),
                    )
                    // A search with no results is logged as skipped, not as an error, and returns
                    // NoMatch.
                    HashOutcome.NoMatch
                }
                is HashSearchError -> {
                    logHashError(
                        label,
                        HashEvent.HASH_MATCH_FAILED,
                        MatchLayer.LAYER1,
                        media.id,
                        "search_opensubtitles_error",
                        details = mapOf(
                            "hash" to computed.hash,
                            "error" to searchResult.message,
                        ),
                    )
                    // A search error becomes Failed with a fixed code and the search's message.
                    HashOutcome.Failed("search_opensubtitles_error", searchResult.message)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it reaches the coroutine machinery and is not
            // caught below as a Failed outcome.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown during the search, is logged under
            // HASH_CALCULATION_COMPLETED with its elapsed time and class name.
            val elapsed = System.currentTimeMillis() - startedAt
            logHashError(
                label,
                HashEvent.HASH_CALCULATION_COMPLETED,
                MatchLayer.LAYER1,
                media.id,
                "hash_computation_failed",
                elapsed,
                mapOf(
                    "error" to (e.message ?: "unknown"),
                    "error_type" to e.javaClass.simpleName,
                ),
            )
            // A null exception message becomes "Unknown error" here but "unknown" in the log
            // details.
            return HashOutcome.Failed("hash_computation_failed", e.message ?: "Unknown error")
        }
    }
}
