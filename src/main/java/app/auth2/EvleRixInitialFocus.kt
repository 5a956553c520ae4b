package app.auth2

import android.view.View
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import app.log.Loggers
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
            val result = runCatching { request.requestFocus() }
            Loggers.NOP.info(
                "[%s][EvleRixUI] initial cancel focus attempt=%s accepted=%s",
                tag,
                attemptIndex + 1,
                result.getOrDefault(false),
            )
            if (result.getOrDefault(false)) return
        }
        delay(100L)
    }
    Loggers.NOP.warn(
        "[%s][EvleRixUI] initial focus timed out windowFocused=%s",
        tag,
        hostView.hasWindowFocus(),
    )
}
