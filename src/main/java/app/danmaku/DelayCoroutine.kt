/*
 * Forwards a delay in milliseconds straight to the engine's tick.
 */
package app.danmaku

internal suspend fun delayTick(engine: DanmakuEngine, delayMillis: Long) = engine.tick(delayMillis)
