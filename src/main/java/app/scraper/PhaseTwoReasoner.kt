/*
 * Runs the second pass of a scrape for one source. It reports fast-pass progress and exits early
 * on user cancellation, when the repository stats show nothing pending, or when there are no files
 * to process. Otherwise it splits the files with preFilterFiles: dropped files are stored through
 * prefilterConfig, and kept files are scored, sorted and marked REASONING. The kept files then go
 * to scrapeConcurrent under a 30-minute limit, sharing atomic counters and a result queue that
 * feed the final summary. On timeout, cancellation or error, recoverStaleStatuses turns leftover
 * REASONING marks into FAILED so no file stays stuck in that state.
 */
package app.scraper

import control.CancelChecker
import crash.CrashReporter
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLog
import app.media.model.ProgressStatus
import app.media.model.ScrapeStatus
import app.negotiation.ContentEncodingStep
import support.AppUtils
import app.player.ui2.MediaWorkContinuation

class PhaseTwoReasoner(
    private val sourceId: String,
    private val statusReporter: MediaWorkContinuation,
    private val reasoningService: TmdbScraper,
    private val prefilterConfig: ContentEncodingStep,
    private val cancelChecker: CancelChecker
) {
    /**
     * Only entries whose stored status is still REASONING are flipped, so files that
     * scrapeConcurrent already finished keep their result. An exception on one path is logged and
     * the loop moves on to the next path.
     */
    private suspend fun recoverStaleStatuses(
        scope: CoroutineScope,
        scrapeService: TmdbScraper,
        sourceId: String,
        filesToReason: List<String>,
        reason: String
    ) {
        var recoveredCount = 0
        filesToReason.forEach { filePath ->
            try {
                val repository = scrapeService.converter.value
                val entity = repository.getFolderId(filePath, sourceId)
                if (entity?.scrapeStatus == ScrapeStatus.REASONING) {
                    repository.uploadFile(filePath, sourceId, ScrapeStatus.FAILED)
                    recoveredCount++
                }
            } catch (e: Throwable) {
                AppLog.logger.error(e, "[Phase2] Failed to recover REASONING status for path: $filePath")
            }
        }
        if (recoveredCount > 0) {
            AppLog.logger.warn("[Phase2] Status recovery: $recoveredCount files REASONING -> FAILED ($reason)")
        }
    }

    suspend fun run(scope: CoroutineScope) {
        AppUtils.ensureSuspendedMarker()
        AppLog.logger.info("[Phase2][Dispatcher] preparing reasoning on IO thread=%s sourceId=%s", Thread.currentThread().name, sourceId)
        val startTime = System.currentTimeMillis()

        AppLog.logger.info("[Phase1] Fast scraping 0 files")
        statusReporter.invoke(ProgressStatus.FAST)
        // This check returns without sending COMPLETE, so the last status reported stays FAST.
        if (cancelChecker()) {
            AppLog.logger.info("[Phase1] Cancelled by user")
            return
        }
        val stats = reasoningService.converter.value.deleteFile(sourceId)
        if (stats.getReasoningPendingCount() == 0) {
            AppLog.logger.info("[Phase1] All success, skipping reasoning")
            statusReporter.invoke(ProgressStatus.COMPLETE)
            return
        }
        statusReporter.invoke(ProgressStatus.FAST_DONE)
        // Because delay is cancellable, a cancelled coroutine can stop here. That is outside the
        // try block, but no REASONING marks exist yet.
        delay(1500)

        val filesToReason = reasoningService.converter.value.searchFiles(sourceId)
        // Dropped files that were stored through local parsing, and dropped files that ended up failed
        val installHandle = AtomicInteger(0)
        val dropped = AtomicInteger(0)
        if (filesToReason.isEmpty()) {
            AppLog.logger.info("[Phase2] No failed files")
            statusReporter.invoke(ProgressStatus.COMPLETE)
            return
        }
        val prefiltered = reasoningService.preFilterFiles(filesToReason, sourceId)
        val kept = prefiltered.first
        val droppedFiles = prefiltered.second
        // A dropped file counts toward installHandle only when the save succeeded and its result
        // came from FILE_PARSING. A failed save, a failedResult, or any other source counts toward
        // dropped.
        for (item in droppedFiles) {
            val result = reasoningService.parseLocally(item.path)
                ?: TmdbScraper.failedResult(item.path, "PreFilter dropped: ${item.reason}")
            val saved = prefilterConfig(item.path, result)
            if (saved && result.source == ResultSource.FILE_PARSING) {
                installHandle.incrementAndGet()
            } else {
                dropped.incrementAndGet()
            }
        }

        // sortedWith is stable, so files with equal scores keep their prefilter order. For
        // example, scores 80, 30, 80 become 80 (first), 80 (third), 30.
        val candidates = kept.map { item ->
            val (score, bucket) = TmdbScraper.scoreName(item.name)
            ReasoningCandidate(score, item.path, item.name, bucket)
        }.sortedWith(compareByDescending { it.score })
        for (candidate in candidates) {
            AppLog.logger.info("[Phase2][Queue] priority file=%s score=%d bucket=%s", candidate.path, candidate.score, candidate.bucket)
        }
        if (candidates.isEmpty()) {
            AppLog.logger.info("[Phase2] No reasoning candidates after prefilter, complete directly")
            statusReporter.invoke(ProgressStatus.COMPLETE)
            return
        }
        AppLog.logger.info("[Phase2] Reasoning for ${candidates.size} filtered files (rawFailed=${filesToReason.size}, dropped=${droppedFiles.size})")
        statusReporter.invoke(ProgressStatus.REASONING)

        AppLog.logger.info("[Phase2] Status change: ${candidates.size} files FAILED -> REASONING")
        // Every candidate is marked REASONING before the try block, so each recovery path below
        // can reset the candidates that were not finished.
        for (candidate in candidates) {
            reasoningService.converter.value.uploadFile(candidate.path, sourceId, ScrapeStatus.REASONING)
        }

        try {
            val successCount = AtomicInteger(0)
            val failCount = AtomicInteger(0)
            val fallbackCount = AtomicInteger(0)
            val resultQueue = ConcurrentLinkedQueue<ScrapeResult>()
            val reasoningStart = System.currentTimeMillis()
            // 1,800,000 ms is 30 minutes.
            val maxTime = 1_800_000L

            // The block yields true only when scrapeConcurrent returns normally; withTimeoutOrNull
            // yields null when the limit expires.
            val finished = withTimeoutOrNull(maxTime) {
                reasoningService.scrapeConcurrent(
                    candidates, successCount, failCount, fallbackCount, resultQueue,
                    cancelChecker, reasoningStart, sourceId, prefilterConfig
                )
                true
            }
            // After a timeout, execution still falls through to the cancellation check and then to
            // COMPLETE.
            if (finished != true) {
                AppLog.logger.warn("[Phase2] Reasoning phase TIMEOUT after ${maxTime}ms")
                recoverStaleStatuses(scope, reasoningService, sourceId, candidates.map { it.path }, "timeout")
            }

            if (cancelChecker()) {
                // NonCancellable keeps the status recovery from being cut short when the job is
                // already cancelled.
                withContext(NonCancellable) {
                    recoverStaleStatuses(scope, reasoningService, sourceId, candidates.map { it.path }, "cancelled")
                }
                AppLog.logger.info("[Phase2] Cancelled by user after reasoning phase")
                return
            }
            statusReporter.invoke(ProgressStatus.COMPLETE)

            val elapsed = System.currentTimeMillis() - startTime
            val success = successCount.get()
            // The failed total includes prefilter drops, and localFallback includes locally parsed
            // drops. For example, success 5, failCount 2 and dropped 3 give failed 5 and processed
            // 10; with an elapsed time of 20,000 ms, avgDuration is 2,000 ms.
            val failed = failCount.get() + dropped.get()
            val localFallback = fallbackCount.get() + installHandle.get()
            val processed = success + failed
            // Elapsed time counts from startTime, so it includes the 1.5 s delay and the
            // prefilter. When processed is zero, the average is 0 and no division happens.
            val avgDuration = if (processed <= 0) 0L else elapsed / processed
            AppLog.logger.info("[Phase2] SUMMARY: total=${filesToReason.size}, dropped=${droppedFiles.size}, reasoning=${candidates.size}, success=$success, failed=$failed, localFallback=$localFallback, avgDuration=${avgDuration}ms, totalElapsed=${elapsed}ms")
        } catch (e: CancellationException) {
            withContext(NonCancellable) {
                recoverStaleStatuses(scope, reasoningService, sourceId, candidates.map { it.path }, "coroutine_cancelled")
            }
            throw e
        } catch (e: Exception) {
            CrashReporter.report(e)
            withContext(NonCancellable) {
                recoverStaleStatuses(scope, reasoningService, sourceId, candidates.map { it.path }, "error")
            }
            throw e
        }
    }
}
