package overlay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * The player overlay's visibility helpers (the local functions of rememberPlayerOverlayVisibility,
 * under the name the decompiled callers use).
 */
object MathUtils {

    /**
     * Shows the overlay ([visible] true) and restarts its auto-hide: the pending hide job in [job] is
     * cancelled and a new one hides the overlay after [delayMs] (none when [delayMs] is 0 or less).
     */
    @JvmStatic
    fun show(visible: MutableState<Boolean>, job: MutableState<Deferred<Unit>?>, scope: CoroutineScope, delayMs: Long) {
        visible.value = true
        job.value?.cancel()
        job.value = if (delayMs > 0L) {
            scope.async {
                delay(delayMs)
                visible.value = false
                job.value = null
            }
        } else {
            null
        }
    }
}
