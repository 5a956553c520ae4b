package app.progress

/** A saved playback position of one file. */
data class ResumePoint(val positionMs: Long)
