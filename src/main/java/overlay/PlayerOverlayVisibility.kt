package overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import app.media3.PlayerOverlayVisibilityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * The player overlay's visibility helpers (the local functions of rememberPlayerOverlayVisibility).
 */
object PlayerOverlayVisibility {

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

    /**
     * The overlay box (ItemDetailsContent.ItemMenuSection's layout; it was missing and is written from
     * that caller): [content] fills the box and [overlay] fades in over it while [state] is visible. A key
     * press calls the state's show, so the overlay comes back and its auto-hide restarts; the press still
     * goes on to the focused control.
     */
    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier,
        state: PlayerOverlayVisibilityState,
        content: @Composable () -> Any?,
        overlay: @Composable () -> Any?,
    ) {
        Box(
            modifier.onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown) state.show.invoke()
                false
            },
        ) {
            content()
            AnimatedVisibility(visible = state.visible, enter = fadeIn(), exit = fadeOut()) {
                overlay()
            }
        }
    }
}
