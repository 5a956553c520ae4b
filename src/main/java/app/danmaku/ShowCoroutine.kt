/*
 * Starts display by copying the player's playing state and position into the engine, then either
 * running the ticker or syncing once to the paused position. showDanmaku acts only while started
 * is false and also launches a locked rebuild, while showDanmakuOnly skips both.
 */
package app.danmaku

import android.os.SystemClock
import kotlinx.coroutines.launch
import pw.c_2

suspend fun showDanmaku(engine: DanmakuEngine) {
    if (!engine.started.get()) {
        engine.started.set(true)

        // Runs the locked rebuild in the engine's own scope
        engine.scope.launch { rebuildUnderLock(engine) }

        engine.playing = engine.player.R()
        engine.position = engine.player.p0()
        engine.startTime = SystemClock.uptimeMillis()

        if (engine.playing) {
            engine.startTicker()
        } else {
            engine.syncTo(engine.player.p0())
        }
    }
}

suspend fun clearAndRefresh(engine: DanmakuEngine) {
    engine.frames.value = DanmakuFrame()
    engine.refresh()
}

suspend fun showDanmakuOnly(engine: DanmakuEngine) {
    engine.playing = engine.player.R()
    engine.position = engine.player.p0()
    engine.startTime = SystemClock.uptimeMillis()
    c_2.a.f("[DanmakuEngine] show() coroutine: player.isPlaying=${engine.playing}, will ${if (engine.playing) "startTicker" else "sync only"}")

    if (engine.playing) {
        engine.startTicker()
    } else {
        engine.syncTo(engine.player.p0())
    }
}
