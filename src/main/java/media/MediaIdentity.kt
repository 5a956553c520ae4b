package media

import kotlin.time.Duration

/**
 * The current item as the media session sees it: where playback stands and how long the item is,
 * each read when asked. Written from app/session/SessionPlayer, which reads it from the playback
 * manager (player.PlayerManager.identity).
 */
class MediaIdentity(
    @JvmField val positionProvider: () -> Duration,
    @JvmField val durationProvider: () -> Duration,
)
