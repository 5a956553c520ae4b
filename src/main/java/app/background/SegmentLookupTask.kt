/*
 * Fetches skip segments for one media item on the IO dispatcher and hands them to the shared
 * controller, but only when skipping is enabled, the task is still active and its generation still
 * matches the controller's current one. Cancellation propagates, and any other failure is only
 * logged.
 */
package app.background

import app.segment.SkipButtonController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class SegmentLookupTask(
    private val controller: SkipButtonController,
    private val generation: Int,
    private val mediaId: String,
) {
    suspend fun run() {
        try {
            if (!controller.preferences.sharedPreferences.getBoolean("pref_enable_skip_segment", true)) {
                Timber.d("[Segment] lookup skipped: disabled")
                return
            }
            // The repository call runs on the IO dispatcher, and the coroutine returns to its
            // caller's context once the call finishes.
            val segments = withContext(Dispatchers.IO) {
                controller.repository.lookupSegments(mediaId, generation)
            }
            // Throws if the task was cancelled during the lookup, so a cancelled task never
            // publishes results.
            currentCoroutineContext().ensureActive()
            // A newer lookup may have started while this one was running.
            if (generation != controller.generation) {
                Timber.d(
                    "[Segment] discard stale lookup generation=%d current=%d",
                    generation,
                    controller.generation,
                )
                return
            }
            controller.countdownJob.value = segments
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Nothing is written on failure, so countdownJob keeps its previous value.
            Timber.w(error, "[Segment] lookup failed; playback continues generation=%d", generation)
        }
    }
}
