/*
 * Drives the danmaku engine at a 33 ms frame pace for as long as both the coroutine scope and
 * engine.running stay active. Each frame extrapolates the playback position from the last reported
 * player position and computes the visible items on Dispatchers.Default. When there are items and
 * at least defaultFrameIntervalMs of wall time has passed since the last publish, it writes a
 * DanmakuRenderState to engine.frameFlow. The timing counters live in engine fields that this loop
 * resets at start, updates every frame, and logs and clears about once a second. Within this loop,
 * engine.mutex is held only to read timeline.size.
 */
package danmaku

import android.os.SystemClock
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.abs

/** Per-frame render ticker; each frame computes the visible items and publishes at most one render state. */
internal class TickerLoop(private val engine: DanmakuEngine) {
    /**
     * Suspends until the scope is cancelled or engine.running is cleared, so it needs its own
     * coroutine.
     */
    suspend fun run(scope: CoroutineScope) {
        engine.lastDrawTime = System.currentTimeMillis()
        engine.drawCount = 0
        engine.readCount = Long.MIN_VALUE
        engine.lastSyncMs = 0L
        Timber.i("[DanmakuEngine] Ticker loop started, scope.isActive=${scope.isActive}, engineActive=${engine.running.get()}")

        var nextFrameTime = SystemClock.uptimeMillis()
        engine.lastLaneScanMs = 0L
        engine.timeoutMs = System.currentTimeMillis()
        while (scope.isActive && engine.running.get()) {
            val frameStartTime = System.currentTimeMillis()
            val frameStartUptime = SystemClock.uptimeMillis()

            val lastFrameUptime = engine.lastLaneScanMs
            // lastLaneScanMs is 0 before the first frame, so the first frame records no jitter.
            // After that, jitter is the gap between frame starts minus frameIntervalMs, e.g.
            // starts 40 ms apart against 33 ms give 7.
            if (lastFrameUptime > 0L) {
                val jitter = abs((frameStartUptime - lastFrameUptime) - engine.frameIntervalMs)
                engine.totalSeekMs += jitter
                if (jitter > engine.maxSeekMs) engine.maxSeekMs = jitter
            }
            engine.lastLaneScanMs = frameStartUptime

            val getPosStartUptime = SystemClock.uptimeMillis()
            // While playing, the position runs ahead of the last player report by the elapsed
            // uptime times the speed: a report of 10,000 ms made 200 ms ago at speed 1.5 gives
            // 10,300. Paused playback holds the reported position.
            val position = if (engine.isPlaying) {
                val elapsedSinceLock = (frameStartUptime - engine.lastUpdateUptime).coerceAtLeast(0L)
                val delta = (elapsedSinceLock * engine.playbackSpeed).toLong()
                (engine.lastPlayerPosition + delta).coerceAtLeast(0L)
            } else {
                engine.lastPlayerPosition
            }
            val getPosDuration = SystemClock.uptimeMillis() - getPosStartUptime
            engine.totalLoadMs += getPosDuration
            if (getPosDuration > engine.maxLoadMs) engine.maxLoadMs = getPosDuration

            val prepareStartUptime = SystemClock.uptimeMillis()
            // A null result skips publishing for this frame but still counts toward timing and
            // frame rate.
            val display = withContext(Dispatchers.Default) {
                engine.getVisibleItemsLocked(position)
            }
            val prepareDuration = SystemClock.uptimeMillis() - prepareStartUptime
            engine.totalRenderMs += prepareDuration
            if (prepareDuration > engine.maxRenderMs) engine.maxRenderMs = prepareDuration

            // Wall time gates publishing to at most one state per defaultFrameIntervalMs, even
            // though the loop ticks every 33 ms.
            val wallTimeNow = System.currentTimeMillis()

            // Publish only when there is a result and the last published frame is old enough
            if (display != null && engine.running.get() &&
                wallTimeNow - engine.lastSyncMs >= engine.defaultFrameIntervalMs
            ) {
                val postStartUptime = SystemClock.uptimeMillis()
                val publishStartUptime = SystemClock.uptimeMillis()
                // Engine mutex only for the size read
                val lockWaitStartUptime = SystemClock.uptimeMillis()
                val publishedTotal = engine.mutex.withLock { engine.timeline.size }
                val lockWaitDuration = SystemClock.uptimeMillis() - lockWaitStartUptime
                engine.totalFlushMs += lockWaitDuration
                if (lockWaitDuration > engine.maxFlushMs) engine.maxFlushMs = lockWaitDuration

                // Publish the frame state
                engine.frameFlow.value = DanmakuRenderState(
                    visibleItems = display,
                    stats = DanmakuRenderStats(
                        totalCount = publishedTotal,
                        visibleCount = display.size,
                        droppedFrames = ++engine.frameCount,
                        drawDurationMs = engine.lastSeekMs,
                        fps = engine.lastSeekIndex,
                        renderedAtWallTimeMs = wallTimeNow,
                        playerPositionMs = publishStartUptime,
                        playbackSpeed = engine.playbackSpeed,
                        isPlaying = engine.isPlaying,
                        renderedAtUptimeMs = frameStartUptime,
                    ),
                )

                val postDuration = SystemClock.uptimeMillis() - postStartUptime
                engine.totalPostMs += postDuration
                if (postDuration > engine.maxPostMs) engine.maxPostMs = postDuration

                // lastSyncMs moves only on a publish, so frames that publish nothing do not push
                // the next publish back.
                engine.lastSyncMs = wallTimeNow
            }

            engine.drawCount++
            val currentTimeMillis = System.currentTimeMillis()
            val duration = currentTimeMillis - engine.lastDrawTime
            // Once at least one wall second has passed, frames over elapsed time give the rate
            // stored in lastSeekIndex, which the next publish reports as fps: 31 frames in 1,005
            // ms gives 31 * 1000 / 1005 = 30.
            if (duration >= 1000) {
                engine.lastSeekIndex = (engine.drawCount * 1000 / duration).toInt()
                engine.drawCount = 0
                engine.lastDrawTime = System.currentTimeMillis()
            }

            // This frame's wall duration is reported as drawDurationMs by the next published
            // state.
            engine.lastSeekMs = System.currentTimeMillis() - frameStartTime
            // Resetting frameIntervalMs to 33 every frame keeps the jitter measurement tied to the
            // 33 ms pace.
            engine.frameIntervalMs = 33L
            engine.readTimeout++

            if (wallTimeNow - engine.timeoutMs >= 1000) {
                // About once per wall second, each total is divided by the frame count, which is
                // at least 1 so the division cannot be by zero. The averages and maxima are
                // logged, then every total, maximum and the counter start again from 0.
                val currentFrames = engine.readTimeout.coerceAtLeast(1)
                val seekAvg = engine.totalSeekMs / currentFrames
                val loadAvg = engine.totalLoadMs / currentFrames
                val drawAvg = engine.totalRenderMs / currentFrames
                val postAvg = engine.totalPostMs / currentFrames
                val flushAvg = engine.totalFlushMs / currentFrames
                val arrayAvg = engine.totalFinalizeMs / currentFrames
                val lockAvg = engine.totalAddMs / currentFrames
                val removeAvg = engine.totalRemoveMs / currentFrames
                val posAvg = engine.totalPositionMs / currentFrames

                Timber.d(
                    buildString {
                        append("[DanmakuEnginePerf] samples=").append(currentFrames)
                        append(", target=").append(engine.frameIntervalMs).append("ms")
                        append(", tickJitter(avg/max)=").append(seekAvg).append("/").append(engine.maxSeekMs).append("ms")
                        append(", posRead(avg/max)=").append(loadAvg).append("/").append(engine.maxLoadMs).append("ms")
                        append(", compute(avg/max)=").append(drawAvg).append("/").append(engine.maxRenderMs).append("ms")
                        append(", emit(avg/max)=").append(postAvg).append("/").append(engine.maxPostMs).append("ms")
                        append(", sizeRead(avg/max)=").append(flushAvg).append("/").append(engine.maxFlushMs).append("ms")
                        append(", lock(avg/max)=").append(lockAvg).append("/").append(engine.maxAddMs).append("ms")
                        append(", expired(avg/max)=").append(removeAvg).append("/").append(engine.maxRemoveMs).append("ms")
                        append(", add(avg/max)=").append(posAvg).append("/").append(engine.maxPositionMs).append("ms")
                        append(", snapshot(avg/max)=").append(arrayAvg).append("/").append(engine.maxFinalizeMs).append("ms")
                    }
                )
                engine.timeoutMs = wallTimeNow
                engine.readTimeout = 0
                engine.totalSeekMs = 0L
                engine.maxSeekMs = 0L
                engine.totalLoadMs = 0L
                engine.maxLoadMs = 0L
                engine.totalRenderMs = 0L
                engine.maxRenderMs = 0L
                engine.totalPostMs = 0L
                engine.maxPostMs = 0L
                engine.totalFlushMs = 0L
                engine.maxFlushMs = 0L
                engine.totalFinalizeMs = 0L
                engine.maxFinalizeMs = 0L
                engine.totalAddMs = 0L
                engine.maxAddMs = 0L
                engine.totalRemoveMs = 0L
                engine.maxRemoveMs = 0L
                engine.totalPositionMs = 0L
                engine.maxPositionMs = 0L
            }

            // The deadline advances by a fixed 33 ms from the previous deadline rather than from
            // when this frame ended. A late frame therefore sleeps less or not at all, and the
            // loop catches back up to its schedule.
            nextFrameTime += 33L
            val sleepTime = (nextFrameTime - SystemClock.uptimeMillis()).coerceAtLeast(0L)
            delay(sleepTime)
        }
        Timber.d("[DanmakuEngine] Ticker stopped")
    }
}
