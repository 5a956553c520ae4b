/*
 * Runs a two-phase scrape for one source: a fast batch pass over every input file, then a
 * reasoning pass over the files that still fail. Progress is reported through phaseRunner. The
 * method returns early with COMPLETE when nothing is left to reason about, and returns without a
 * further phase if cancelled after phase one. Failed files go through a prefilter. Dropped files
 * get a local or fallback result at once, and the rest are ranked by confidence score and handed
 * to HashSearchJob under a time limit, with shared atomic counters. On timeout, cancel or error,
 * recoverReasoningStatus switches paths still marked REASONING back to FAILED.
 */
package app.scrape

import app.log.Loggers
import app.report.ErrorReporter
import app.scan.ScanPhase
import app.scan.ScrapeStatus
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * reasoner is called both for prefilter-dropped files and, through HashSearchJob, for queued
 * files, and its Boolean result feeds the success counts.
 */
internal class ScrapePipelineJob(
    private val sourceId: String,
    private val inputFiles: List<String>,
    private val phaseRunner: suspend (ScanPhase) -> Unit,
    private val service: CloudScraper,
    private val reasoner: suspend (path: String, lookup: ScrapeResult) -> Boolean,
    private val cancelToken: () -> Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        Loggers.log.info(
            "[Phase2][Dispatcher] preparing reasoning on IO thread=%s sourceId=%s",
            Thread.currentThread().name,
            sourceId
        )
        // startTime is taken before phase one, so totalElapsed and avgDuration in the summary
        // include the fast pass as well as reasoning.
        val startTime = System.currentTimeMillis()
        // These two counters cover only prefilter-dropped files; they are added to the
        // HashSearchJob counters in the summary.
        var localFallbackOnParse = 0
        var failedWithoutParse = 0
        val input = this.inputFiles
        Loggers.log.info("[Phase1] Fast scraping ${input.size} files")
        phaseRunner(ScanPhase.FAST)
        if (input.isNotEmpty()) {
            service.scrapeBatchConcurrently(input, sourceId, reasoner)
        }
        if (cancelToken()) {
            Loggers.log.info("[Phase1] Cancelled by user")
            return
        }
        val stats = service.aiService.value.removeSource(sourceId)
        val failed = stats.getReasoningPendingCount()
        if (failed == 0) {
            Loggers.log.info("[Phase1] All success, skipping reasoning")
            phaseRunner(ScanPhase.COMPLETE)
            return
        }
        phaseRunner(ScanPhase.FAST_DONE)
        delay(1500L)
        // The reasoning list comes from updateFile, not from the pending count, so the count only
        // gates entry: a nonzero count with an empty list still ends in COMPLETE.
        val stillFailed = service.aiService.value.updateFile(sourceId)
        if (stillFailed.isEmpty()) {
            Loggers.log.info("[Phase2] No failed files")
            phaseRunner(ScanPhase.COMPLETE)
            return
        }
        
        // ========== 预过滤门控 ==========
        val (filteredFiles, dropped) = service.preFilterFiles(stillFailed, sourceId)
        val droppedCount = dropped.size
        
        // 处理被丢弃的文件（写入低置信度结果）
        for (dFile in dropped) {
            // A dropped file still gets a result, either the non-null lookupTitle hit or a
            // fallback carrying the drop reason, and it is passed to reasoner like any other file.
            val localHit = service.lookupTitle(dFile.getPath())
            val result = localHit ?: service.getFallbackResult(
                dFile.getPath(),
                "PreFilter dropped: " + dFile.getReason()
            )
            val reasoningSucceeded = reasoner(dFile.getPath(), result)
            // Only a true reasoner result whose source is FILE_PARSING counts as a local fallback;
            // every other outcome is counted in failedWithoutParse.
            if (reasoningSucceeded && result.getSource() === DataSource.FILE_PARSING) {
                localFallbackOnParse++
            } else {
                failedWithoutParse++
            }
        }

        val queue = filteredFiles
            .map { filtered -> // 注意这里是 filtered 而不是 it
                val priority = service.computeConfidence(filtered.getFileName())
                ReasoningQueueItem(
                    priority.first,
                    filtered.getPath(),
                    filtered.getFileName(),
                    priority.second
                )
            }
            .sortedByDescending { reasoningQueueItem -> reasoningQueueItem.getPriorityScore() }
        for (item in queue) {
            Loggers.log.info(
                "[Phase2][Queue] priority file=%s score=%d bucket=%s",
                item.getFileName(),
                item.getPriorityScore(),
                item.getPriorityBucket()
            )
        }
        val reasoningCandidateCount = queue.size
        
        if (reasoningCandidateCount == 0) {
            Loggers.log.info("[Phase2] No reasoning candidates after prefilter, complete directly")
            phaseRunner(ScanPhase.COMPLETE)
            return
        }
        Loggers.log.info(
            "[Phase2] Reasoning for " + reasoningCandidateCount +
                " filtered files (rawFailed=" + stillFailed.size +
                ", dropped=" + droppedCount + ")"
        )
        
        phaseRunner(ScanPhase.REASONING)
        var outs = queue
        try {
            Loggers.log
                .info("[Phase2] Status change: ${reasoningCandidateCount} files FAILED -> REASONING")
            // Every queued path is set to REASONING before the job starts, which is why each exit
            // below must be able to undo it.
            outs.forEach { output ->
                service.aiService.value.fetchDirectory(output.getPath(), sourceId, ScrapeStatus.REASONING)
            }
            // status, consumed and writable are shared with HashSearchJob and read in the summary
            // as the success, failed and local-fallback counts; branchStatus is only passed in.
            val status = AtomicInteger(0)
            val consumed = AtomicInteger(0)
            val writable = AtomicInteger(0)
            val branchStatus = ConcurrentLinkedQueue<ReasoningQueueItem>()
            val cancelled = System.currentTimeMillis()
            // null when the 30-minute reasoning window runs out
            val completed = withTimeoutOrNull(1800000L) {
                HashSearchJob(
                    outs,
                    status,
                    consumed,
                    writable,
                    branchStatus,
                    service,
                    cancelToken,
                    cancelled,
                    reasoner,
                    sourceId,
                    null
                ).run()
            }
            // A false result is handled like the null from a timeout and is also logged as
            // TIMEOUT. After recovery, the flow still continues to the cancel check and then to
            // COMPLETE.
            if (completed != true) {
                Loggers.log.warn("[Phase2] Reasoning phase TIMEOUT after 1800000ms")
                // 超时时，将所有仍处于 REASONING 状态的文件改为 FAILED
                // 需要从预过滤文件中获取路径列表
                val timedOutPaths = outs.map { outs -> outs.getPath() }
                recoverReasoningStatus(scope, service, sourceId, ArrayList(timedOutPaths), "timeout")
            }
            if (cancelToken()) {
                // NonCancellable lets the recovery calls suspend even while the surrounding
                // coroutine is being cancelled.
                withContext(NonCancellable) {
                    recoverReasoningStatus(scope, service, sourceId, ArrayList(outs.map { outs -> outs.getPath() }), "user_cancel")
                }
                Loggers.log.info("[Phase2] Cancelled by user after reasoning phase")
                return
            } else {
                phaseRunner(ScanPhase.COMPLETE)
            }
            val duration = System.currentTimeMillis() - startTime
            val success = status.get()
            val failedTotal = consumed.get() + failedWithoutParse
            val localFallbackTotal = writable.get() + localFallbackOnParse
            val size = success + failedTotal
            // The average divides total elapsed time by finished files. For example, 12000ms with
            // 3 successes and 1 failure gives 3000ms. The zero guard avoids division by zero when
            // nothing was counted.
            val length = if (size <= 0) 0L else duration / size
            Loggers
                .log
                .info(
                    "[Phase2] SUMMARY: total=${stillFailed.size}, dropped=${droppedCount}, " +
                    "reasoning=${reasoningCandidateCount}, " +
                    "success=${success}, failed=${failedTotal}, " +
                    "localFallback=${localFallbackTotal}, avgDuration=${length}ms, " +
                    "totalElapsed=${duration}ms"
                )
        } catch (err: CancellationException) {
            // This branch must come before the Exception branch, because CancellationException is
            // an Exception and would otherwise be reported as an error. It is rethrown so that
            // coroutine cancellation still propagates.
            withContext(NonCancellable) {
                recoverReasoningStatus(scope, service, sourceId, ArrayList(outs.map { outs -> outs.getPath() }), "cancelled")
            }
            throw err
        } catch (err: Exception) {
            // Other exceptions are reported, the REASONING marks are undone, and the exception is
            // rethrown to the caller.
            ErrorReporter.report(err)
            withContext(NonCancellable) {
                recoverReasoningStatus(scope, service, sourceId, ArrayList(outs.map { outs -> outs.getPath() }), "error")
            }
            throw err
        }
    }
    
    /**
     * 将指定列表中状态仍为 REASONING 的文件恢复为 FAILED
     * 用于超时、取消、异常等情况
     */
    private suspend fun recoverReasoningStatus(
        scope: CoroutineScope,
        service: CloudScraper,
        sourceId: String,
        paths: ArrayList<String>,
        reason: String
    ) {
        var recoveredCount = 0
        // Each path is read again and switched to FAILED only if it is still REASONING. Files
        // already settled by HashSearchJob keep their status, and a second recovery call, such as
        // timeout followed by cancel, changes nothing.
        paths.forEach { pathKey ->
            try {
                // The per-path catch logs a failing lookup or update while the remaining paths are
                // still recovered.
                val mediaEntity = service.aiService.value.fetchToken(pathKey, sourceId)
                if (mediaEntity != null && mediaEntity.scrapeStatus == ScrapeStatus.REASONING) {
                    service.aiService.value
                        .fetchDirectory(pathKey, sourceId, ScrapeStatus.FAILED)
                    recoveredCount++
                }
            } catch (ex: Throwable) {
                Loggers.log.error(ex, "[Phase2] Failed to recover REASONING status for path: ${pathKey}")
            }
        }
        // Nothing is logged when every path had already left REASONING.
        if (recoveredCount > 0) {
            Loggers.log
                .warn(
                    "[Phase2] Status recovery: " +
                        recoveredCount +
                        " files REASONING -> FAILED (" +
                        reason +
                        ")"
                )
        }
    }

}
