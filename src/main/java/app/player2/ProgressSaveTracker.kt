package app.player2

import app.net.PlaybackSnapshot

/**
 * The last playback state saved for each playback key (written from its caller, saveProgressNow): a save
 * whose state equals the one recorded for its key is a duplicate. The state is recorded only after a save
 * succeeds, so a failed save is retried the next time.
 */
class ProgressSaveTracker {
    private val lastSaved = HashMap<String, PlaybackSnapshot>()

    @Synchronized
    fun isDuplicate(key: String, state: PlaybackSnapshot): Boolean = lastSaved[key] == state

    @Synchronized
    fun update(key: String, state: PlaybackSnapshot) {
        lastSaved[key] = state
    }
}
