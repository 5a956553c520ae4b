package player

/**
 * The device-volume commands a media session gives the player through [PlayerPanelHost.controller],
 * and the two values it reads back. Written from app/session/SessionPlayer, its caller.
 */
interface PlaybackController {
    /** The device volume, 0..1 (the session reports it times 100). */
    fun deviceVolume(): Float
    fun isMuted(): Boolean
    /** One volume step down. */
    fun decreaseVolume()
    /** One volume step up. */
    fun increaseVolume()
    fun mute()
    fun unmute()
    /** 0..1 (the session passes percent / 100, unclamped). */
    fun setVolume(volume: Float)
}
