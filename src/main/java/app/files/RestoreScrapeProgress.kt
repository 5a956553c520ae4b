/*
 * Rebuilds per-source scraping UI state from stored counts and restarts watchers where work
 * remains. run() stops early when there are no sources or playback is active. For each source it
 * reads the stats from sourceRepository.deleteFile and derives a pending flag and a phase. It then
 * writes a ScanState and starts reasoning or progress tracking unless an active job already
 * exists.
 */
package app.files

import app.media.model.ProgressStatus
import com.garretec.tv.data.database.entity.MediaSourceEntity
import timber.log.Timber

/**
 * Restore scraping progress tracking for sources with pending work:
 * check stored counts, restore UI state and re-attach progress watchers.
 */
class RestoreScrapeProgress(
    private val sources: java.util.ArrayList<MediaSourceEntity>,
    private val viewModel: FilesViewModel,
) {
    suspend fun run() {
        try {
            if (sources.isEmpty()) return
            // Compared with true so a null result counts as playback not active, and restoring
            // goes ahead.
            if (viewModel.playbackGovernor.isPlaybackActive() == true) {
                Timber.i("[PlaybackGovernor][FilesVM] restore scrape tracking deferred while playback active")
                return
            }
            Timber.d("🔄 [RESTORE] 检查 " + sources.size + " 个媒体源的刮削状态")
            for (source in sources) {
                val diskStats = viewModel.sourceRepository.deleteFile(source.id)
                // A source whose tracked, non-pending and skipped counts are all zero or less has
                // nothing to restore and keeps its current state.
                if (diskStats.totalTracked <= 0 && diskStats.nonPendingTotal <= 0 && diskStats.skippedCount <= 0) continue
                val hasPending = diskStats.pendingCount > 0 || diskStats.reasoningPendingCount > 0 || diskStats.reasoningInProgressCount > 0
                // A status-1 source with zero tracked and zero non-pending items still shows
                // scraping: skipped 3 with all other counts 0 passes the check above and gives
                // true here.
                val shouldShowScraping = hasPending || (source.scrapingStatus == 1 && diskStats.totalTracked == 0 && diskStats.nonPendingTotal == 0)
                // Checks run in order, so reasoning in progress wins: pending 5 with 2 reasoning
                // in progress gives REASONING.
                val phase: ProgressStatus =
                    if (diskStats.reasoningInProgressCount > 0) ProgressStatus.REASONING
                    else if (diskStats.pendingCount > 0) ProgressStatus.FAST
                    else if (diskStats.reasoningPendingCount > 0) ProgressStatus.FAST_DONE
                    else ProgressStatus.COMPLETE
                val isStillScraping = shouldShowScraping
                viewModel.putSourceState(source.id, ScanState(
                    scanCompleted = true,
                    isScraping = isStillScraping,
                    isScrapeComplete = !hasPending,
                    pendingCount = diskStats.pendingCount,
                    successCount = diskStats.successCount,
                    failedCount = diskStats.failedCount,
                    totalCount = diskStats.totalTracked,
                    skippedCount = diskStats.skippedCount,
                    phase = phase,
                    reasoningPendingCount = diskStats.reasoningPendingCount,
                    reasoningInProgressCount = diskStats.reasoningInProgressCount,
                ))
                if (!hasPending && source.scrapingStatus == 1) {
                    // A failed status update must not stop restoring the remaining sources
                    runCatching {
                        viewModel.mediaSourceRepository.updateSourceOrder(source.id, diskStats.nonPendingTotal, 2)
                    }
                }
                if (isStillScraping) {
                    val existingJob = viewModel.progressJobs[source.id]
                    // A missing or finished job is replaced; an active one is left alone so no
                    // second watcher starts for the same source.
                    if (existingJob == null || !existingJob.isActive) {
                        Timber.i("🔄 [RESTORE] 恢复刮削进度监听: source=" + source.id)
                        // Reasoning is scheduled only when fast work is done but reasoning
                        // remains; with only reasoning in progress, progress tracking is chosen.
                        if (diskStats.reasoningPendingCount > 0 && diskStats.pendingCount == 0) {
                            FilesViewModel.scheduleReasoning(viewModel, source.id)
                        } else {
                            FilesViewModel.scheduleProgressTracking(viewModel, source.id)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "🔄 [RESTORE] 恢复刮削进度监听失败")
        }
    }
}
