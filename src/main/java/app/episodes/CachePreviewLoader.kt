package app.episodes

import androidx.appcompat.widget.e4_2
import androidx.compose.ui.platform.t_2
import app.screen.UiLambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import posters.PosterState

/**
 * Loads the image for [itemId]. When [useCache] is set, the loader is asked with `true` first; if
 * that gives nothing, it is asked again with `false`. The result is shown as the high-quality
 * image, as the preview, or discarded, depending on the current targets. Every step is logged,
 * and the job removes its own entry from the running-job map when it ends, also on failure.
 */
class CachePreviewLoader(
    private val useCache: Boolean,
    private val session: e4_2,
    private val itemId: String,
) : suspend (CoroutineScope) -> Unit {
    // Read anew on every use, the targets may change while loading.
    private val targets: PosterTargets
        get() = session.E as PosterTargets

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val display = session.C as PosterState
        val loader = session.B as t_2
        val jobs = session.G as LinkedHashMap<String, Job>
        val uiLambda = session.D as UiLambda
        try {
            var image: Any? = null
            if (useCache) {
                uiLambda.captured("cache_probe", itemId)
                image = loader.t(itemId, true)
                // Stops here if cancelled during the cache probe, so no second load is started.
                currentCoroutineContext().ensureActive()
            }

            if (image != null) {
                uiLambda.captured("cache_hit", itemId)
            } else {
                // Targets are read again at each check, so a target change during the probe is
                // honoured.
                if (itemId == targets.highId) {
                    uiLambda.captured("cache_miss", itemId)
                    val preview = targets.previewId
                    if (preview != null && preview != itemId) {
                        session.n(preview, false)
                    }
                }
                uiLambda.captured(if (itemId == targets.highId) "high_start" else "preview_start", itemId)
                image = loader.t(itemId, false)
                // A job cancelled during the load never shows or logs its result.
                currentCoroutineContext().ensureActive()
            }

            if (image != null) {
                if (itemId == targets.highId) {
                    session.F = itemId
                    display.show(itemId, image, true)
                    uiLambda.captured("high_shown", itemId)
                    // The preview load is no longer needed once the high-quality image is shown.
                    val preview = targets.previewId
                    if (preview != null && preview != itemId) {
                        jobs[preview]?.cancel(null)
                    }
                } else if (itemId == targets.previewId && session.F as String? != targets.highId) {
                    display.show(itemId, image, false)
                    uiLambda.captured("preview_shown", itemId)
                } else {
                    // Results for items that are no longer a target are only logged, never shown.
                    uiLambda.captured("late_result_discarded", itemId)
                }
            } else {
                uiLambda.captured(if (itemId == targets.highId) "high_failed_keep_preview" else "preview_failed", itemId)
            }
        } catch (ce: CancellationException) {
            uiLambda.captured("cancelled", itemId)
            // Rethrown so cancellation reaches the caller after logging.
            throw ce
        } finally {
            val owner = currentCoroutineContext()[Job]
            // A newer job for the same id may already own the entry, so only this job's own entry
            // is removed.
            if (jobs[itemId] == owner) jobs.remove(itemId)
        }
    }
}
