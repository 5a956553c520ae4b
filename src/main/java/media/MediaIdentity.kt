package media

import kotlin.time.Duration

/**
 * The seek steps the media session announces for the current item (seek back and seek forward),
 * each read when asked. Written from app/session/SessionPlayer, which reads it from the playback
 * manager (player.PlayerManager.identity).
 */
class MediaIdentity(
    @JvmField val seekBackIncrement: () -> Duration,
    @JvmField val seekForwardIncrement: () -> Duration,
)
