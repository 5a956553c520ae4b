/*
 * Tears down or resets a DanmakuEngine. Each path first empties the cache and size under the
 * coroutine lock, then evicts loadLock under its monitor. releaseEngine also blanks the frame and
 * clears started, so showDanmaku can start again, while releaseAndReload calls reset instead.
 */
package app.danmaku

import kotlinx.coroutines.sync.withLock
import pw.c_2

suspend fun releaseEngine(engine: DanmakuEngine) {
    engine.lock.withLock {
        engine.cache.clear()
        engine.size = 0
    }

    synchronized(engine.loadLock) {
        engine.loadLock.evictAll()
    }
    engine.frames.value = DanmakuFrame()
    engine.refresh()
    engine.lastPosition = Long.MIN_VALUE
    engine.started.set(false)
    engine.onReleased()
}

suspend fun releaseAndReload(engine: DanmakuEngine) {
    engine.lock.withLock {
        engine.cache.clear()
        engine.size = 0
    }

    synchronized(engine.loadLock) {
        engine.loadLock.evictAll()
    }
    engine.reset()
    c_2.a.f("[DanmakuEngine] Prepared for new load")
}

suspend fun rebuildUnderLock(engine: DanmakuEngine) {
    engine.lock.withLock {
        engine.rebuildLocked()
    }
}
