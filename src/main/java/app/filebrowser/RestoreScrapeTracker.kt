/*
 * Rebuilds each stored media source's scan state from saved progress counts and restarts its
 * follow-up work. For each source, it first asks the data store to recover interrupted reasoning,
 * then reads the counts, picks flags and a scan phase, and stores a ScanState through the view
 * model. If an active progress job doesn't already exist, it schedules either reasoning or
 * progress tracking. Cancellation is logged and rethrown; any other exception is logged and ends
 * the loop for the remaining sources.
 */
package app.filebrowser

import timber.log.Timber
import app.scan.ScanPhase
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RestoreScrapeTracker(
    private val sources: ArrayList<MediaSourceEntity>,
    private val manager: FilesSourcesViewModel,
) {

    suspend fun run(scope: CoroutineScope) {
        if (sources.isEmpty()) return

        try {
            // When isFinished() reports true, the whole restore returns here, so no source's state
            // is touched.
            if (manager.playbackGovernor.isFinished()) {
                Timber.d("[PlaybackGovernor][FilesVM] restore scrape tracking deferred while playback active")
                return
            }

            Timber.i("🔄 [RESTORE] 检查 ${sources.size} 个媒体源的刮削状态")

            sources.forEach { source ->
                val id = source.id
                manager.dataStore.recoverInterruptedReasoning(id)

                // The returned object supplies every count used below for this source.
                val progress = manager.mediaRepository.removeSource(id)
                // Nothing left to scrape or reason about for this source
                if (progress.pendingCount <= 0 && progress.remainingCount <= 0 && progress.reasoningDone <= 0) return@forEach

                // Any scraped, no-result or retry count means reasoning work exists; for example,
                // scrapedCount=0 and noReasonResult=2 give hasReasoning true and isSynced false.
                val hasReasoning = progress.scrapedCount > 0 || progress.noReasonResult > 0 || progress.needsRetry > 0
                // Without reasoning work, scraping resumes only for scrapingStatus 1 with zero
                // pending and remaining, which the guard above allows only when reasoningDone is
                // above zero.
                val shouldScrape = hasReasoning || (source.scrapingStatus == 1 &&
                    (progress.pendingCount == 0 && progress.remainingCount == 0))
                // Retries outrank scraped items, which outrank no-result items; for example,
                // needsRetry=1 and scrapedCount=5 give REASONING.
                val restoredPhase = when {
                    progress.needsRetry > 0 -> ScanPhase.REASONING
                    progress.scrapedCount > 0 -> ScanPhase.FAST
                    progress.noReasonResult > 0 -> ScanPhase.FAST_DONE
                    else -> ScanPhase.COMPLETE
                }

                manager.putSourceState(id, ScanState(
                    scanComplete = true,
                    isScraping = shouldScrape,
                    isSynced = !hasReasoning,
                    scrapedCount = progress.scrapedCount,
                    fastPendingCount = progress.fastPendingCount,
                    needReasoningCount = progress.needReasoningCount,
                    pendingCount = progress.pendingCount,
                    reasoningDone = progress.reasoningDone,
                    scanPhase = restoredPhase,
                    noReasonResult = progress.noReasonResult,
                    needsRetry = progress.needsRetry
                ))

                if (!hasReasoning && source.scrapingStatus == 1) {
                    // A failed status update is only logged, but cancellation is rethrown so
                    // runCatching does not swallow it.
                    runCatching {
                        manager.sourceRepository.loadFiles(id, progress.remainingCount, 2)
                    }.onFailure { e ->
                        if (e is CancellationException) throw e
                        Timber.w(e, "🔄 [RESTORE] 更新来源状态失败: sourceId=%s", id)
                    }
                }

                if (shouldScrape) {
                    // Skip sources that already have an active progress job
                    val existing = manager.progressJobs[id]?.takeIf { it.isActive }
                    if (existing == null) {
                        Timber.d("🔄 [RESTORE] 恢复刮削进度监听: source=$id")
                        // Sources with only no-result items and nothing scraped get reasoning
                        // scheduled instead of progress tracking.
                        if (progress.noReasonResult > 0 && progress.scrapedCount == 0) {
                            manager.scheduleReasoning(id)
                        } else {
                            if (progress.scrapedCount > 0) {
                                val governor = manager.playbackGovernor
                                // The lambda queries the governor each time it is called rather
                                // than capturing one result.
                                manager.progressTracker.track(source) { governor.isFinished() }
                            }
                            manager.scheduleProgressTracking(id)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            Timber.i("🔄 [RESTORE] 恢复刮削进度监听已取消")
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🔄 [RESTORE] 恢复刮削进度监听失败")
        }
    }
}
