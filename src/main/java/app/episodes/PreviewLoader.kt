/*
 * Loads one item's result for a preview display and decides whether to show it as the high result,
 * as the preview result, or not at all. State comes from untyped fields on the owner: the display,
 * the repository, the logger, a map of running jobs by key, and the current targets. When probe is
 * set, repository.t is first called with true, and only a null result leads to the call with
 * false. Each outcome is logged by name. The finally block removes this job's entry from the
 * shared map.
 */
package app.episodes

import androidx.appcompat.widget.e4_2
import androidx.compose.ui.platform.t_2
import app.display.PreviewDisplay
import app.log.PreviewEventLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class PreviewLoader(
    private val probe: Boolean,
    private val owner: e4_2,
    private val itemKey: String,
) {
    // Read on every access: the owner may retarget while a load is running.
    private val targets: PreviewTargets
        get() = owner.D as PreviewTargets

    /**
     * The owner's fields are cast once at this point. targets is not, so highKey and previewKey
     * are read again at each decision.
     */
    suspend fun load() {
        val state = owner.B as PreviewDisplay
        val repository = owner.A as t_2
        @Suppress("UNCHECKED_CAST")
        val openMap = owner.F as LinkedHashMap<String, Job>
        val logger = owner.C as PreviewEventLog
        try {
            val cached = if (probe) {
                logger.log("cache_probe", itemKey)
                val probed = repository.t(itemKey, true)
                // ensureActive stops a job cancelled during t, even if t returned normally, before
                // anything is shown.
                currentCoroutineContext().ensureActive()
                probed
            } else {
                null
            }

            val result = if (cached != null) {
                logger.log("cache_hit", itemKey)
                cached
            } else {
                // Only a load for the high key calls owner.n, and only on a different preview key.
                // For example, high "b" with preview "a" calls n("a", false).
                if (itemKey == targets.highKey) {
                    logger.log("cache_miss", itemKey)
                    val previewKey = targets.previewKey
                    if (previewKey != null && previewKey != itemKey) {
                        owner.n(previewKey, false)
                    }
                }
                logger.log(if (itemKey == targets.highKey) "high_start" else "preview_start", itemKey)
                val loaded = repository.t(itemKey, false)
                currentCoroutineContext().ensureActive()
                loaded
            }

            // A null result shows nothing. Otherwise the key is compared with the targets again,
            // because they may have changed during the load.
            if (result != null) {
                if (itemKey == targets.highKey) {
                    // Recording the high key in owner.E blocks later preview results. The preview
                    // job still in openMap under a different key is then cancelled.
                    owner.E = itemKey
                    state.show(itemKey, result, true)
                    logger.log("high_shown", itemKey)
                    val previewKey = targets.previewKey
                    if (previewKey != null && previewKey != itemKey) {
                        openMap[previewKey]?.cancel()
                    }
                } else if (itemKey == targets.previewKey && (owner.E as String?) != targets.highKey) {
                    state.show(itemKey, result, false)
                    logger.log("preview_shown", itemKey)
                } else {
                    // A result whose key matches neither current target is dropped.
                    logger.log("late_result_discarded", itemKey)
                }
            } else {
                logger.log(if (itemKey == targets.highKey) "high_failed_keep_preview" else "preview_failed", itemKey)
            }
        } catch (error: CancellationException) {
            // Cancellation is logged and rethrown so the job still ends as cancelled.
            logger.log("cancelled", itemKey)
            throw error
        } finally {
            // The entry is removed only if it still maps to this coroutine's Job, so a newer load
            // stored under the same key keeps its entry.
            if (openMap[itemKey] == currentCoroutineContext()[Job]) {
                openMap.remove(itemKey)
            }
        }
    }
}
