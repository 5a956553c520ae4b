package app.sync

import android.content.Context
import support.AppUtils

/**
 * Schedules the progress sync's WorkManager flush (ProgressSyncWorker, through
 * AppUtils.scheduleProgressSync): it runs once a network is connected, after the delay; a later
 * schedule replaces the pending one.
 */
object SyncScheduler {
    fun schedule(context: Context, delayMs: Long) {
        AppUtils.scheduleProgressSync(context, delayMs)
    }

    /** A pull that starts leaves the queued flush alone: the worker only pushes. */
    fun onPullStarted() {
    }
}
