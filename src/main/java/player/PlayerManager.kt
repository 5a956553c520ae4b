package player

import app.playback.queue.PlaybackQueue
import media.MediaIdentity

/**
 * The playback manager that app/auth/callback/ManagedState hands its playback plugins
 * (getManager()): the play queue whose selected entry is the current item that
 * playback/PlaybackReporter reports. Written from ManagedState and the reporter.
 */
class PlayerManager(@JvmField val queue: PlaybackQueue) {
    /** The seek back/forward steps, for the media session (app/session/SessionPlayer); null until set. */
    @JvmField var identity: MediaIdentity? = null
}
