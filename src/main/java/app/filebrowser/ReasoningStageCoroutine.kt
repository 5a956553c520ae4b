/*
 * Runs one reasoning pass for a source and decides whether to finish or schedule another. It skips
 * work while playback is active. It acquires the source through dataStore.acquireWithRefCount,
 * whose callbacks share two atomics, then reads scrape stats and those atomics to choose an
 * outcome. pendingJobs counts consecutive deferred rounds per source, and unfinished passes wait
 * before calling scheduleProgressTracking.
 */
package app.filebrowser

import app.http.negotiation.AcquireBlock
import timber.log.Timber
import app.player2.BackgroundTaskLambda
import app.tasks2.ActionLambda
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun FilesViewModel.reasoningStage(sourceId: String, scope: CoroutineScope) {
    try {
        if (playbackGovernor.isPlaybackActive()) {
            Timber.i("[PlaybackGovernor][FilesVM] reasoning cancelled before start because playback is active: sourceId=$sourceId")
            return
        }
        Timber.i("🔄 [REASONING] 启动推理阶段: sourceId=$sourceId")
        // Shared with the AcquireBlock callback; the values read after acquisition come only from
        // what that callback records.
        val reasoningDeferredCount = AtomicInteger(0)
        // Long.MAX_VALUE marks that no deadline was recorded.
        val reasoningDeadlineMs = AtomicLong(Long.MAX_VALUE)
        dataStore.acquireWithRefCount(
            sourceId = sourceId,
            ownerIds = w_2.i,
            actionProvider = BackgroundTaskLambda(this, sourceId, null, 11),
            onResult = AcquireBlock(scope, reasoningDeferredCount, this, sourceId, reasoningDeadlineMs, null),
            onComplete = ActionLambda(21, this, sourceId)
        )
        val refreshedStats = mediaRepository.getScrapeStats(sourceId)
        val deferredNow = reasoningDeferredCount.get()
        // Count consecutive rounds with deferred files; reset once nothing was deferred
        val deferredRound = if (deferredNow > 0) {
            // merge returns the stored sum, so the first deferred round yields 1 and the fourth
            // yields 4.
            pendingJobs.merge(sourceId, 1) { oldValue, newValue -> oldValue + newValue } ?: 1
        } else {
            pendingJobs.remove(sourceId)
            0
        }
        val reasoningFullyLoaded = refreshedStats.pendingCount == 0 && refreshedStats.reasoningPendingCount == 0
        // With a limit of 3, the fourth consecutive deferred round stops retrying, and the log
        // then reports 3 rounds.
        val automaticRetryLimitReached = !reasoningFullyLoaded && deferredRound > 3
        if (automaticRetryLimitReached) {
            Timber.w(
                "🔄 [REASONING] AI 或 TMDB 持续不可用，停止本次自动重试: " +
                    "sourceId=%s deferred=%d rounds=%d（文件保持 FAILED，下次扫描或手动重试会再处理）",
                sourceId,
                deferredNow,
                deferredRound - 1
            )
        }
        if (reasoningFullyLoaded || automaticRetryLimitReached) {
            // Clears the round counter even when files were deferred, so the next pass starts
            // again at round 1.
            pendingJobs.remove(sourceId)
            updateSourceState(sourceId, SourceStateTransform(refreshedStats, 0))
            runCatching { files.reportStageResult(sourceId, refreshedStats.getOutstandingCount(), 2) }
        } else {
            Timber.w("🔄 [REASONING] 推理阶段结束但仍有待推理文件")
            // Deferred files are retried at the earliest deadline, kept between 5 s and 15 min
            val reasoningRetryDelayMs = if (deferredNow > 0) {
                val deadlineMs = reasoningDeadlineMs.get()
                val remainingMs = if (deadlineMs == Long.MAX_VALUE) {
                    60_000L
                } else {
                    // A deadline that has already passed gives a negative value, which coerceIn
                    // raises to 5 000 ms; no deadline gives 60 000 ms.
                    deadlineMs - System.currentTimeMillis()
                }
                remainingMs.coerceIn(
                    minimumValue = 5_000L,
                    maximumValue = 15 * 60_000L
                )
            } else {
                3000L
            }
            if (deferredNow > 0) {
                Timber.i("🔄 [REASONING] %d 个文件因 AI 或 TMDB 暂不可用延期，%dms 后自动重试（第 %d/%d 轮）: sourceId=%s", deferredNow, reasoningRetryDelayMs, deferredRound, 3, sourceId)
            }
            updateSourceState(sourceId, SourceStateTransform(refreshedStats, 1))
            runCatching { files.reportStageResult(sourceId, refreshedStats.getOutstandingCount(), 1) }
            // Cancellation during this wait is caught by the CancellationException branch below,
            // which only logs.
            delay(reasoningRetryDelayMs)
            // A cancelled scope gets no further pass scheduled.
            if (scope.isActive) {
                scheduleProgressTracking(sourceId)
            }
        }
    } catch (e: CancellationException) {
        Timber.i("🔄 [REASONING] 推理阶段被取消: sourceId=$sourceId")
    } catch (e: Exception) {
        Timber.e(e, "🔄 [REASONING] 推理阶段失败: sourceId=$sourceId")
        // Reading the stats may fail as well; a null result still updates state, and the report
        // then falls back to 0 outstanding.
        val fallbackStats = runCatching { mediaRepository.getScrapeStats(sourceId) }.getOrNull()
        updateSourceState(sourceId, SourceStateTransform(fallbackStats, 2))
        runCatching { files.reportStageResult(sourceId, fallbackStats?.getOutstandingCount() ?: 0, 1) }
        delay(3000L)
        if (scope.isActive) {
            scheduleProgressTracking(sourceId)
        }
    } finally {
        // Runs on every exit, including the playback early return and cancellation, so the
        // source's entry never outlives this pass.
        reasoningJobs.remove(sourceId)
    }
}
