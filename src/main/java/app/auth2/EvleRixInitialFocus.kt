package app.auth2

import android.view.View
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlinx.coroutines.delay

private suspend inline fun focusInitially(
    tag: String,
    hostView: View,
    request: FocusRequester,
) {
    // Up to 20 attempts, each waiting one frame plus 100 ms, so focus is tried for roughly two
    // seconds before giving up.
    repeat(20) { attemptIndex ->
        // Wait for the next frame before each attempt.
        withFrameNanos { }
        // Focus is only requested once the window has focus; earlier attempts just wait.
        if (hostView.hasWindowFocus()) {
            // A throwing requestFocus counts as not accepted, so the loop keeps trying.
            val result = runCatching { request.requestFocus(FocusDirection.Enter) }
            Timber.i(
                "[%s][EvleRixUI] initial cancel focus attempt=%s accepted=%s",
                tag,
                attemptIndex + 1,
                result.getOrDefault(false),
            )
            if (result.getOrDefault(false)) return
        }
        delay(100L)
    }
    Timber.w(
        "[%s][EvleRixUI] initial focus timed out windowFocused=%s",
        tag,
        hostView.hasWindowFocus(),
    )
}

/**
 * The effect AuthDialogContent launches once: moves the initial focus to the cancel button (its
 * callers construct it with a null continuation).
 */
class EvleRixInitialFocus(
    private val tag: String,
    private val hostView: View,
    private val request: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = focusInitially(tag, hostView, request)
}
