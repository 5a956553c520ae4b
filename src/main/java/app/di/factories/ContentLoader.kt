package app.di.factories

import app.auth4.MappingFunction
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.MutableState
import timber.log.Timber
import app.settings.focus.PelroBexPilot
import app.settings.focus.SettingsZoneRegistry
import kotlin.coroutines.coroutineContext

internal suspend fun updateRoute(
    route: String, accessibilityManager: MutableState<Any?>, event: SettingsZoneRegistry?, focusAccessibilityManager: MutableState<Any?>,
) {
    PelroBexPilot.contentHandlerLocal
    val matched = focusAccessibilityManager.value as String
    // An unchanged route returns before any logging, waiting or reporting.
    if (matched == route) {
        return
    }
    val bool = accessibilityManager.value
    Timber.i("[PelroBexPilot][L1] route changed from=" + matched + " to=" + route + " enabled=" + bool)
    // While disabled, the new route is stored at once, skipping the frame wait and the focus
    // report.
    if (!(accessibilityManager.value as Boolean)) {
        PelroBexPilot.contentHandlerLocal
        focusAccessibilityManager.value = route
        return
    }
    // Let two frames pass before reporting the route change
    coroutineContext.monotonicFrameClock.withFrameNanos(MappingFunction(16) as (Long) -> Any?)
    coroutineContext.monotonicFrameClock.withFrameNanos(MappingFunction(16) as (Long) -> Any?)
    if (event != null) {
        // For example, moving from "home" to "settings" gives "route_change_home_to_settings".
        val reason = "route_change_" + matched + "_to_" + route
        event.focusPilot.invoke(reason)
    }
    PelroBexPilot.contentHandlerLocal
    // The route is stored only after the wait, so during the two frames the state still holds the
    // previous route.
    focusAccessibilityManager.value = route
}

/**
 * The route effect that PelroBexPilot launches for its host (rebuilt when the route, the enabled state or the
 * registry changes): it runs [updateRoute] on the values it was built with.
 */
class ContentLoader(
    private val route: String,
    private val enabled: MutableState<Any?>,
    private val registry: SettingsZoneRegistry?,
    private val currentRoute: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updateRoute(route, enabled, registry, currentRoute)
}
