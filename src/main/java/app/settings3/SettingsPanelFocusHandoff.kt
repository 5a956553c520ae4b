/*
 * Moves focus into the settings panel for one route, then clears the pending focused route and
 * reports the panel's visibility to the listener. When retryOnMismatch is set and focusedRoute no
 * longer matches the current route, the focus request is skipped, but the clearing and reporting
 * still happen.
 */
package app.settings3

import androidx.compose.ui.platform.ComposeView
import app.navigation.RouteContext
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.runtime.MutableState
import timber.log.Timber
import app.settings.focus.SettingsZoneRegistry
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.coroutineContext

internal class SettingsPanelFocusHandoff(
    private val navigation: RouteContext,
    private val route: String,
    private val focusedRoute: MutableState<String?>,
    private val retryOnMismatch: Boolean,
    private val view: ComposeView,
    private val panelVisible: Boolean,
    private val listener: FocusHandoffListener?,
    private val handoffEnabled: MutableState<Boolean>,
    private val focusGate: SettingsZoneRegistry?,
    private val focusManager: FocusRequester,
) {
    suspend fun run() {
        // A stale route returns here without clearing focusedRoute or notifying the listener.
        if (navigation.route != route) return
        val shouldSkip = focusedRoute.value != navigation.route
        if (!(retryOnMismatch && shouldSkip)) {
            // Suspends until two frames have been dispatched before any focus request is made.
            withFrameNanos { }
            withFrameNanos { }

            // The zone registry is tried only when handoffEnabled is true; if it is disabled,
            // absent, or select does not return true, focus falls back to requestFocus with
            // FocusDirection.Enter.
            val accepted = runCatching {
                (handoffEnabled.value && focusGate?.select("panel_handoff_${navigation.route}") == true) ||
                    focusManager.requestFocus(FocusDirection.Enter)
            }.getOrElse { error ->
                Timber.e(
                    error,
                    "[SettingsPanel] focus handoff failed route=${navigation.route}",
                )
                false
            }

            Timber.i(
                "[SettingsPanel] focus handoff end route=${navigation.route}" +
                    " accepted=$accepted" +
                    " contentHasFocus=${view.hasFocus()}" +
                    " panelVisible=$panelVisible",
            )
        }
        // Runs on both the requested and skipped paths.
        focusedRoute.value = null
        listener?.onVisibilityChanged(panelVisible)
    }
}
