/*
 * Re-syncs the engine to the player's current position, with timedReset resetting it first.
 */
package app.danmaku

import androidx.media3.common.s2

suspend fun timedDelay(engine: DanmakuEngine, player: s2) {
    val position = player.p0()
    engine.syncTo(position)
}

suspend fun timedReset(engine: DanmakuEngine, player: s2) {
    engine.reset()
    val position = player.p0()
    engine.syncTo(position)
}
