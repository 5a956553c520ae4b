package app.melnenia

import app.progress.ProgressRequestTrigger

/**
 * A progress save that is also to be queued for the progress sync: the position and duration in
 * milliseconds, whether playback finished, and why the save was made.
 */
data class ProgressSyncEvent(
    val positionMillis: Long,
    val durationMillis: Long,
    val isFinished: Boolean,
    val trigger: ProgressRequestTrigger,
)
