package settings.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import app.navigation.RouteContext
import app.settings.focus.SettingsZoneRegistry
import app.settings3.FocusHandoffListener
import app.settings3.SettingsPanelFocusHandoff
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its caller (the class was missing): the focus effect that SettingsRouteContent launches for a route
 * entry (keyed on the current route and the entry's route). It runs the settings panel's focus handoff
 * (app/settings3/SettingsPanelFocusHandoff) with the entry, the current route, the focused-route holder, the root flag,
 * the host view, the wide-layout flag, the handoff listener, the handoff switch, the focus zone registry and the
 * panel's focus requester, in the order the caller passes them. The last argument is the completion of the decompiled
 * suspend lambda; a new effect always starts without one.
 */
class RouteFocusEffect(
    private val entry: RouteContext,
    private val routeName: String,
    private val focusedRoute: MutableState<String?>,
    private val isRoot: Boolean,
    private val composeView: ComposeView,
    private val isWide: Boolean,
    private val listener: FocusHandoffListener?,
    private val handoffEnabled: MutableState<Boolean>,
    private val zoneRegistry: SettingsZoneRegistry?,
    private val panelFocus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SettingsPanelFocusHandoff(
            entry, routeName, focusedRoute, isRoot, composeView, isWide, listener, handoffEnabled, zoneRegistry, panelFocus,
        ).run()
    }
}
