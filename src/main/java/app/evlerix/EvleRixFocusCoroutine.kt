/*
 * Tries to put initial focus on the cancel target once the anchor view's window has focus, for up
 * to 20 rounds. Each round waits one frame, makes the focus request, logs it and stops on success;
 * otherwise it pauses 100 ms, so it gives up after roughly two seconds plus frame time and logs
 * the timeout.
 */
package app.evlerix

import android.view.View
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import timber.log.Timber
import kotlinx.coroutines.delay

internal class EvleRixFocusCoroutine(
    private val logTag: String,
    private val anchorView: View,
    private val focusCancelAction: FocusRequester,
) {
    private val maxAttempts = 20

    suspend fun run() {
        repeat(maxAttempts) { attempt ->
            // Wait for the next frame before trying to move focus.
            withFrameNanos { }
            if (anchorView.hasWindowFocus()) {
                // A request that throws counts as rejected, so the loop keeps trying instead of
                // failing.
                val focusAccepted = runCatching {
                    focusCancelAction.requestFocus(FocusDirection.Enter)
                }.getOrDefault(false)
                Timber.i(
                    "[%s][EvleRixUI] initial cancel focus attempt=%s accepted=%s",
                    logTag,
                    attempt + 1,
                    focusAccepted,
                )
                if (focusAccepted) {
                    return
                }
            }
            delay(100L)
        }
        Timber.w(
            "[%s][EvleRixUI] initial focus timed out windowFocused=%s",
            logTag,
            anchorView.hasWindowFocus(),
        )
    }
}
