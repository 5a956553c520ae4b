/*
 * Starts, stops or resyncs the engine's display loop by mode. Both starting paths copy the
 * player's playing flag, position and uptime into the engine. They then run the ticker if the
 * player is playing, or seek once to the paused position. Stopping blanks the frame and halts the
 * ticker.
 */
package danmaku

import android.os.SystemClock
import app.log.Loggers
import kotlinx.coroutines.launch

/**
 * 显示弹幕（协程版）
 *
 * mode 0 (Starting): 未运行时标记为运行，异步清理缓存，同步播放状态后启动 ticker 或同步到当前位置。
 * mode 1 及其他 (Stopping): 重置帧并停止 ticker。
 * mode 2 (UserInteracting): 同步播放状态，播放中启动 ticker，否则只同步位置。
 */
suspend fun ShowDanmakuSuspend(engine: DanmakuEngine, mode: Int) {
    when (mode) {
        0 -> ShowDanmakuStartingSuspend(engine)
        2 -> ShowDanmakuUserInteractingSuspend(engine)
        else -> ShowDanmakuStoppingSuspend(engine)
    }
}


// ────── Starting
private suspend fun ShowDanmakuStartingSuspend(engine: DanmakuEngine) {
    // Starting does nothing when running is already true, so repeated calls neither restart the
    // ticker nor relaunch the cache clear.
    if (!engine.running.get()) {
        engine.running.set(true)
        // The cache clear is launched as its own coroutine on the engine scope, so the ticker may
        // start before the clear finishes.
        engine.scope.launch { ReleaseCacheSuspend(engine, 2) }
        engine.isPlaying = engine.player.isPlaying
        engine.lastPlayerPosition = engine.player.currentPosition
        engine.lastUpdateUptime = SystemClock.uptimeMillis()
        if (engine.isPlaying) engine.startTicker2() else engine.seekTo(engine.player.currentPosition)
    }
}

// ────── Stopping
private suspend fun ShowDanmakuStoppingSuspend(engine: DanmakuEngine) {
    engine.frameFlow.value = DanmakuFrame()
    engine.stopTicker()
}

// ────── UserInteracting
private suspend fun ShowDanmakuUserInteractingSuspend(engine: DanmakuEngine) {
    engine.isPlaying = engine.player.isPlaying
    engine.lastPlayerPosition = engine.player.currentPosition
    engine.lastUpdateUptime = SystemClock.uptimeMillis()
    Loggers.nop.log("[DanmakuEngine] show() coroutine: player.isPlaying=" + engine.isPlaying + ", will " + (if (engine.isPlaying) "startTicker" else "sync only"))
    if (engine.isPlaying) engine.startTicker2() else engine.seekTo(engine.player.currentPosition)
}
