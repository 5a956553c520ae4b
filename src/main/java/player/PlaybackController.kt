package player

/**
 * The commands a media session gives the player through [PlayerPanelHost.controller], and the two
 * values it reads back. Written from app/session/SessionPlayer, its caller.
 */
interface PlaybackController {
    /** Played part of the item, 0..1 (the session reports it times 100). */
    fun progressFraction(): Float
    fun isMuted(): Boolean
    fun skipPrevious()
    fun skipNext()
    fun fastForward()
    fun rewind()
    /** 0..1 (the session passes percent / 100, unclamped). */
    fun setVolume(volume: Float)
}
