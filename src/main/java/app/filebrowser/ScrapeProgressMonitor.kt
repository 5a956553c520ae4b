/*
 * Keeps a source's scrape progress in step with the database by polling it, and decides when
 * polling ends. Each pass takes the tracker's activity flag, runs a timed stats query and reads
 * the task status on the IO dispatcher. It then writes a fresh ScanState through the view model
 * and checks three exits in order: hand-off to reasoning, completion, then pause. After a break or
 * once the scope is inactive, the source's entry is removed from progressJobs.
 */
package app.filebrowser

import app.scan.ScanPhase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 监听刮削进度
 *
 * 循环查询数据库统计数据并更新进度，轮询间隔随查询耗时调整
 *
 * @param scope 协程作用域
 * @param sourceId 源ID
 * @param viewModel FilesSourcesViewModel实例
 */
internal suspend fun monitorScrapeProgress(scope: CoroutineScope, sourceId: String, viewModel: FilesSourcesViewModel) {
    Timber.i("🔄 [SCRAPE_PROGRESS] 开始监听刮削进度: sourceId=$sourceId")

    while (scope.isActive) {
        // 播放期间停止进度跟踪
        if (viewModel.playbackGovernor.isPlaybackActive()) {
            Timber.i("[PlaybackGovernor][FilesVM] progress tracking paused for playback: sourceId=$sourceId")
            break
        }
        try {
            // This flag is read before the stats query, so the exit checks below combine it with
            // counts taken just after it.
            val scrapeActive = viewModel.progressTracker.isActive(sourceId)
            val startTime = System.currentTimeMillis()

            val stats = viewModel.mediaRepository.getScrapeStats(sourceId)
            // Only the stats query is timed: for example, a 4000 ms query waits 8000 ms, while a
            // 200 ms query is raised to the 1000 ms floor.
            val elapsed = System.currentTimeMillis() - startTime

            val currentState = viewModel.state.value.scanStates[sourceId]
            val taskStatus: Int = withContext(Dispatchers.IO) {
                viewModel.scanSourceTask.getTaskStatusForSource(sourceId)
            }

            Timber.d("🔄 [SCRAPE_PROGRESS] 更新进度: 成功 ${stats.successCount} / 失败 ${stats.failedCount} / 剩余 ${stats.remainingCount} / 待推理 ${stats.reasoningCount}")

            // An existing state is copied, so fields such as scrapePhase, newCount and isPaused
            // carry over. Without one, the source is treated as already scanned and now scraping.
            val newState = if (currentState != null) {
                currentState.copy(
                    isScraping = true,
                    scrapeCompleted = false,
                    scrapeProgress = stats.remainingCount, // 剩余文件数
                    scrapedCount = stats.successCount,     // 成功刮削数
                    failedCount = stats.failedCount,
                    queuedCount = stats.totalCount,
                    fastPathFailedCount = stats.fastPathFailedCount,
                    reasoningCount = stats.reasoningCount,
                    batchGeneration = stats.batchGeneration
                )
            } else {
                ScanState(
                    isScanning = false,
                    scanCompleted = true,
                    isScraping = true,
                    scrapeCompleted = false,
                    scrapeProgress = stats.remainingCount,
                    scrapedCount = stats.successCount,
                    failedCount = stats.failedCount,
                    queuedCount = stats.totalCount,
                    fastPathFailedCount = stats.fastPathFailedCount,
                    reasoningCount = stats.reasoningCount,
                    batchGeneration = stats.batchGeneration
                )
            }
            viewModel.putSourceState(sourceId, newState)

            // 有待推理项且处于快速阶段时，转入推理阶段
            val phase = currentState?.scrapePhase
            // currentState is the snapshot read before this pass's write, so its phase is the
            // previous one. A missing state has a null phase and never triggers the hand-off.
            if ((stats.remainingCount == 0 || !scrapeActive) && stats.reasoningCount > 0 &&
                (phase == ScanPhase.FAST || phase == ScanPhase.FAST_DONE)
            ) {
                Timber.i("🔄 [SCRAPE_PROGRESS] 检测到失败文件，准备进入推理阶段")

                viewModel.updateSourceState(sourceId) { it.copy(scrapePhase = ScanPhase.FAST_DONE) }

                delay(1500)

                // The loop ends here, so this function does no more polling after reasoning is
                // scheduled.
                viewModel.scheduleReasoning(sourceId)
                break
            }

            // 无剩余与待推理项且任务未在运行时，标记完成
            if (stats.remainingCount == 0 && stats.reasoningCount == 0 && taskStatus != 1 &&
                currentState?.scrapePhase != ScanPhase.REASONING
            ) {
                // Completion also needs a task status other than 1 and a phase other than
                // REASONING. The state is rebuilt from scratch, keeping only newCount from the old
                // one.
                Timber.i("🔄 [SCRAPE_PROGRESS] 刮削完成: 成功 ${stats.successCount} / 失败 ${stats.failedCount}")

                viewModel.putSourceState(
                    sourceId,
                    ScanState(
                        isScanning = false,
                        scanCompleted = true,
                        newCount = currentState?.newCount ?: 0,
                        isScraping = false,
                        scrapeCompleted = true,
                        scrapeProgress = 0,
                        scrapedCount = stats.successCount,
                        failedCount = stats.failedCount,
                        queuedCount = stats.totalCount,
                        fastPathFailedCount = 0,
                        scrapePhase = ScanPhase.COMPLETE,
                        reasoningCount = 0,
                        batchGeneration = 0
                    )
                )
                // A failure while storing processedCount with status 2 is swallowed, so the UI
                // still shows COMPLETE and the loop still exits.
                runCatching {
                    viewModel.sourceRepository.updateScrapeResult(sourceId, stats.processedCount, 2)
                }
                break
            }

            // 刮削已停止但仍有剩余文件，标记暂停
            if (!scrapeActive && stats.remainingCount > 0) {
                Timber.w("🔄 [SCRAPE_PROGRESS] 刮削暂停: sourceId=$sourceId 剩余 ${stats.remainingCount}")
                // This check runs only when the exits above did not match. For example, an
                // inactive tracker with 5 remaining and 0 reasoning gives a pause.
                viewModel.updateSourceState(sourceId) { it.copy(isPaused = true) }
                break
            }

            // 轮询间隔取查询耗时的两倍，限制在 1s 到 30s 之间
            delay((elapsed * 2L).coerceIn(1000L, 30000L))

        } catch (e: CancellationException) {
            Timber.d("🔄 [SCRAPE_PROGRESS] 进度监听被取消: sourceId=$sourceId")
            // Rethrowing ends the function at once, so the progressJobs cleanup at the end is
            // skipped on cancellation.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🔄 [SCRAPE_PROGRESS] 获取统计数据失败")
            // Any other failure retries after a fixed 1000 ms, because no elapsed time is
            // available for the adaptive delay.
            delay(1000)
        }
    }
    viewModel.progressJobs.remove(sourceId)
}
