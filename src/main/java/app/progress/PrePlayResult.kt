package app.progress

/**
 * What the pre-play sync found before playback starts: whether a resume position is known, and
 * that position.
 */
data class PrePlayResult(val hasResume: Boolean, val positionMs: Long) {
    companion object {
        /** Nothing to resume from: playback starts with the local state. */
        val NONE = PrePlayResult(false, 0L)
    }
}
