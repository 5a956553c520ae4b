/*
 * Commands a player: transport, seeking, volume and speed, position reads, attaching a
 * ListenerForwarder through setSource, and release.
 */
package app.player

import player.PositionInfo

interface PlayerControl {
    fun play()
    fun pause()
    fun stop()
    fun reset()

    fun seekTo(positionMs: Long)
    fun setVolume(volume: Float)
    fun setSpeed(speed: Float)

    fun getPlaybackState(): PositionInfo

    fun setSource(controllerListener: ListenerForwarder)
    fun release()
}
