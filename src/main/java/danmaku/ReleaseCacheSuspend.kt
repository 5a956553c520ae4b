/*
 * Clears engine data at one of three strengths chosen by mode: a full teardown, a reset before new
 * data loads, or a locked cache clear. Timeline edits go through the engine's mutex, and
 * width-cache eviction synchronizes on the cache object itself.
 */
package danmaku

import app.log.Loggers
import kotlinx.coroutines.sync.withLock

/**
 * 清理缓存（协程版）
 *
 * mode 0 (Destroyed): 销毁引擎，清理所有资源。
 * mode 1 (Flushed): 准备加载新弹幕，清理旧数据。
 * mode 2 及其他 (UserInteracting): 加锁后清理缓存。
 */
suspend fun ReleaseCacheSuspend(engine: DanmakuEngine, mode: Int) {
    when (mode) {
        0 -> ReleaseCacheDestroyedSuspend(engine)
        1 -> ReleaseCacheFlushedSuspend(engine)
        else -> ReleaseCacheUserInteractingSuspend(engine)
    }
}

// ────── Destroyed
private suspend fun ReleaseCacheDestroyedSuspend(engine: DanmakuEngine) {
    // The timeline is cleared and its index zeroed in one locked block, so other holders of the
    // mutex never see the index out of step with the list.
    engine.mutex.withLock { engine.timeline.clear(); engine.timelineIndex = 0 }
    synchronized(engine.widthCache) { engine.widthCache.evictAll() }
    engine.frameFlow.value = DanmakuFrame()
    engine.stopTicker()
    engine.lastPositionTime = Long.MIN_VALUE
    engine.running.set(false)
    engine.hide2()
}

// ────── Flushed
private suspend fun ReleaseCacheFlushedSuspend(engine: DanmakuEngine) {
    engine.mutex.withLock { engine.timeline.clear(); engine.timelineIndex = 0 }
    synchronized(engine.widthCache) { engine.widthCache.evictAll() }
    engine.resetState()
    Loggers.nop.log("[DanmakuEngine] Prepared for new load")
}

// ────── UserInteracting
private suspend fun ReleaseCacheUserInteractingSuspend(engine: DanmakuEngine) {
    // Only this mode calls clearCaches, and it does so while holding the mutex.
    engine.mutex.withLock { engine.clearCaches() }
}
