/*
 * Runs one of three suspend bodies chosen by caseIndex, and the invoke argument is cast to
 * whatever that body needs: a FlingScope, an SMB DiskShare or a CoroutineScope. The constructors
 * only store inputs in fields, and invoke casts them back, so the caseIndex, the constructor used
 * and the argument passed must agree or a ClassCastException follows. The SMB body checks the file
 * size, reads the whole stream and compares the byte count. The progress body loops, writing
 * ScanState snapshots into FilesViewModel until the scrape completes, reasoning starts, playback
 * begins, the scope ends or the loop is cancelled.
 */
package app.channelsync

import app.danmaku.DanmakuSourceHolder
import app.files.FilesViewModel
import app.files.ScanSourceTask
import app.files.ScanState
import app.channelsync.ScopedContext
import app.scrape.ScrapePhase
import app.state.ScanStateUpdater
import app.ui2.AppLog
import app.util.LongHolder
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.share.DiskShare
import com.hierynomus.smbj.share.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.util.concurrent.CancellationException

/**
 * Three suspend blocks sharing one class, picked by [caseIndex]:
 * 0 flings with the remaining velocity, 1 reads a danmaku file from an SMB share,
 * 2 polls the scrape progress of a source.
 */
class DanmakuSuspendLambda : suspend (Any?) -> Any? {
    /**
     * Holds the SMB file path for case 1 and the source id for case 2.
     */
    var argumentValue: Serializable? = null
    var input: Any? = null
    /**
     * For case 0 this is passed to the fling as the velocity, not as a time.
     */
    var elapsed = 0L
    val param: Any?
    val caseIndex: Int

    /**
     * Used for cases 1 and 2, where param is a DanmakuSourceHolder or a FilesViewModel.
     */
    constructor(caseIndex: Int, param: Any?, argumentValue: String) {
        this.caseIndex = caseIndex
        this.argumentValue = argumentValue
        this.param = param
    }

    /**
     * Always selects case 0.
     */
    constructor(input: ProgressStatus, param: LongHolder, elapsed: Long) {
        this.caseIndex = 0
        this.input = input
        this.param = param
        this.elapsed = elapsed
    }

    override suspend fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val c = input as ProgressStatus
            val flingDecelerationAdapter = param as LongHolder
            val velocity = elapsed
            val decaySpec = c.flingHandler
            // Only the axis that matches the orientation is filled with the velocity.
            val q = if (c.orientation == ReasoningService.Horizontal) {
                ScopedContext.x(velocity)
            } else {
                ScopedContext.y(velocity)
            }
            // Start value is read before the fling and kept for the update afterwards
            val startTime = flingDecelerationAdapter.value
            val result = decaySpec.fling(FlingDecelerationAdapter(c, p1 as FlingScope), c.applyDirection(q))
            val remaining = c.applyDirection(result)
            // The axis that is not used is set to zero, so the holder keeps only the remaining
            // velocity along the fling axis.
            flingDecelerationAdapter.value = if (c.orientation == ReasoningService.Horizontal) {
                ScopedContext.copy(remaining, 0.0f, 2, startTime)
            } else {
                ScopedContext.copy(0.0f, remaining, 1, startTime)
            }
            Unit
        }
        1 -> {
            val sharex = p1 as DiskShare
            val fileInfo = sharex.getFileInformation(argumentValue as String)
            val fileSize = fileInfo.standardInformation.endOfFile
            // Only sizes from 1 to 20971520 bytes get through; an empty file throws here before
            // the file is ever opened.
            if (1L > fileSize || fileSize >= 20971521L) {
                throw IllegalArgumentException("弹幕文件为空或超过大小限制")
            }
            val openStart = System.nanoTime() / 1000000
            val file: File = sharex.openFile(argumentValue as String, setOf(AccessMask.GENERIC_READ), null, setOf(SMB2ShareAccess.FILE_SHARE_READ), SMB2CreateDisposition.FILE_OPEN, setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE))
            // Both use blocks close the stream and the file, even when the size check below
            // throws, and the byte result comes out through them as the value of invoke.
            file.use {
                file.inputStream.use { `in` ->
                    val result = DanmakuSourceHolder.readAll(param as DanmakuSourceHolder, `in`)
                    // A short read or a file that changed after the size query is rejected instead
                    // of being returned as partial data.
                    if (result.size.toLong() != fileSize) {
                        throw IllegalStateException("SMB 弹幕文件读取不完整或文件发生变化")
                    }
                    val openReadMs = (System.nanoTime() / 1000000) - openStart
                    Timber.i("[DanmakuFiles] SMB stream complete bytes=%d opens=1 readMs=%d", result.size, openReadMs)
                    result
                }
            }
        }
        else -> {
            val v = param as FilesViewModel
            val sourceId = argumentValue as String
            val scope = p1 as CoroutineScope
            Timber.i("🔄 [SCRAPE_PROGRESS] 开始监听刮削进度: sourceId=" + sourceId)
            // Leaving the loop by break or by an inactive scope always reaches the progressJobs
            // removal below; a rethrown cancellation skips it.
            while (scope.isActive) {
                if (v.playbackGovernor.isPlaybackActive()) {
                    Timber.i("[PlaybackGovernor][FilesVM] progress tracking paused for playback: sourceId=" + sourceId)
                    break
                }
                try {
                    val metadataProgressStartedAt = System.currentTimeMillis()
                    val stats = v.mediaRepository.getScrapeStats(sourceId)
                    // queryMs sets the next poll delay, for example 300 ms gives 600 ms, raised to
                    // 1000; 4000 ms gives 8000; 20000 ms is capped at 30000.
                    val queryMs = System.currentTimeMillis() - metadataProgressStartedAt
                    // This is the state from before this round's update, so the phase checks below
                    // see the previous phase.
                    val current = v.uiState.value.scanStates[sourceId]
                    val intValue = (withContext(Dispatchers.IO, ScanSourceTask(v, sourceId, null, 1)) as Number).toInt()
                    Timber.d("🔄 [SCRAPE_PROGRESS] 更新进度: 成功 " + stats.success + " / 失败 " + stats.failed + " / 剩余 " + stats.remaining + " / 待推理 " + stats.pendingReasoning)
                    val updated = if (current != null) {
                        ScanState.withProgress(current, true, false, stats.remaining, stats.success, stats.failed, stats.processed(), stats.skipped, null, stats.pendingReasoning, stats.reasoned, 4186)
                    } else {
                        ScanState(false, 0, true, 0, null, true, false, stats.remaining, stats.success, stats.failed, stats.processed(), stats.skipped, null, stats.pendingReasoning, stats.reasoned, 4186)
                    }
                    FilesViewModel.setScanState(v, sourceId, updated)
                    val remainingCount = stats.remaining
                    // Example: remaining 0 and pendingReasoning 3 in phase FAST marks the state,
                    // waits 1.5 s, starts reasoning and stops this tracker.
                    if (remainingCount == 0 && stats.pendingReasoning > 0 && (current?.phase == ScrapePhase.FAST || current?.phase == ScrapePhase.FAST_DONE)) {
                        Timber.i("🔄 [SCRAPE_PROGRESS] 检测到失败文件，准备进入推理阶段")
                        FilesViewModel.updateScanState(v, sourceId, ScanStateUpdater(14))
                        delay(1500L)
                        FilesViewModel.startReasoning(v, sourceId)
                        break
                    }
                    // Polling goes on while work remains, while the IO task returns 1, or during
                    // REASONING; it only falls through to completion when all three are false.
                    if (!(remainingCount == 0 && stats.pendingReasoning == 0) || intValue == 1 || current?.phase == ScrapePhase.REASONING) {
                        // Poll interval follows the query time, kept between 1 s and 30 s
                        delay((queryMs * 2L).coerceIn(1000L, 30000L))
                        continue
                    }
                    Timber.i("🔄 [SCRAPE_PROGRESS] 刮削完成: 成功 " + stats.success + " / 失败 " + stats.failed)
                    FilesViewModel.setScanState(v, sourceId, ScanState(false, 0, true, current?.scannedCount ?: 0, null, false, true, 0, stats.success, stats.failed, stats.processed(), 0, ScrapePhase.COMPLETE, 0, 0, 2066))
                    // A failure to store the result is swallowed, so the loop still ends.
                    runCatching {
                        v.mediaSourceRepository.updateResult(sourceId, stats.failedTotal(), 2)
                    }
                    break
                } catch (e: CancellationException) {
                    Timber.d("🔄 [SCRAPE_PROGRESS] 进度监听被取消: sourceId=" + sourceId)
                    throw e
                } catch (e: Exception) {
                    Timber.e(e, "🔄 [SCRAPE_PROGRESS] 获取统计数据失败")
                    delay(1000L)
                }
            }
            v.progressJobs.remove(sourceId)
            Unit
        }
    }
}
