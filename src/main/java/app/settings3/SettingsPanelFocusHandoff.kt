package app.settings3

import androidx.compose.ui.platform.ComposeView
import app.navigation.NavEntry
import app.progress2.MappingFunction
import app.media.internal.c2_2
import app.media.internal.k2_2
import pw.c_2
import pelrobex.FocusEntryRegistry
import w1.d0_2
import kotlin.coroutines.coroutineContext

internal class SettingsPanelFocusHandoff(
    private val navigation: NavEntry,
    private val route: String,
    private val focusedRoute: k2_2<String?>,
    private val retryOnMismatch: Boolean,
    private val view: ComposeView,
    private val panelVisible: Boolean,
    private val listener: FocusHandoffListener?,
    private val handoffEnabled: k2_2<Boolean>,
    private val focusGate: FocusEntryRegistry?,
    private val focusManager: d0_2,
) {
    suspend fun run() {
        // For any other route this returns early, leaving focusedRoute set and the listener
        // uncalled.
        if (navigation.route != route) return
        val shouldSkip = focusedRoute.value != navigation.route
        // With retryOnMismatch, a focusedRoute that differs from the current route skips the focus
        // attempt, but state is still cleared below.
        if (!(retryOnMismatch && shouldSkip)) {
            c2_2.a(coroutineContext).Z0(MappingFunction(18))
            c2_2.a(coroutineContext).Z0(MappingFunction(18))

            // An exception from the focus attempt counts as not accepted, so the reset below still
            // runs.
            val accepted = runCatching {
                (handoffEnabled.value && focusGate?.select("panel_handoff_${navigation.route}") == true) ||
                    d0_2.a(focusManager)
            }.getOrElse { error ->
                c_2.a.o(
                    error,
                    "[SettingsPanel] focus handoff failed route=${navigation.route}",
                )
                false
            }

            c_2.a.f(
                "[SettingsPanel] focus handoff end route=${navigation.route}" +
                    " accepted=$accepted" +
                    " contentHasFocus=${view.hasFocus()}" +
                    " panelVisible=$panelVisible",
            )
        }
        // Cleared whether the attempt succeeded, failed or was skipped.
        focusedRoute.value = null
        listener?.onVisibilityChanged(panelVisible)
    }
}
