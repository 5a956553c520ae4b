package app.di.factories

import app.auth4.MappingFunction
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.MutableState
import app.filebrowser.DispatchFunction2
import timber.log.Timber
import app.settings.focus.PelroBexPilot
import app.settings.focus.SettingsZoneRegistry
import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import app.util.AppUtils
import coroutines2.DispatchingSuspendLambda
import item.request.GetSpecialsRequest
import item.request.GetTrailersRequest2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest
import org.jellyfin.sdk.model.api.request.GetUpcomingEpisodesRequest
import request.ApiResponse

internal suspend fun loadSimilarItems(owner: Scope, apiClient: ApiSession, request: GetSimilarItemsRequest) {
    // Any failure in the request or the list update is captured here, so finishLoading below still
    // runs.
    val exception = runCatching {
        val queryResult = withContext(Dispatchers.IO, DispatchingSuspendLambda(apiClient, request, null, 21)) as BaseItemDtoQueryResult
        AppUtils.replaceItems(owner, queryResult.items, DispatchFunction2(19))
        if (queryResult.items.isEmpty()) {
            owner.showEmpty()
        }
    }.exceptionOrNull()
    // Loading finishes only after the items and any empty state are set; null signals success.
    owner.finishLoading(exception as? Exception)
}

internal suspend fun loadSpecials(owner: Scope, apiClient: ApiSession, request: GetSpecialsRequest) {
    val exception = runCatching {
        val items = withContext(Dispatchers.IO, DispatchingSuspendLambda(apiClient, request, null, 22)) as List<*>
        AppUtils.replaceItems(owner, items, HunyuanService(owner, 10))
        if (items.isEmpty()) {
            owner.showEmpty()
        }
    }.exceptionOrNull()
    owner.finishLoading(exception as? Exception)
}

internal suspend fun loadTrailers(owner: Scope, apiClient: ApiSession, request: GetTrailersRequest2) {
    val exception = runCatching {
        val response = withContext(Dispatchers.IO, DispatchingSuspendLambda(apiClient, request, null, 23)) as ApiResponse
        // Unlike the other loaders, which read items or a bare list, the trailer response carries
        // its list in content.
        val items = response.content as List<*>
        AppUtils.replaceItems(owner, items, HunyuanService(owner, 11))
        if (items.isEmpty()) {
            owner.showEmpty()
        }
    }.exceptionOrNull()
    owner.finishLoading(exception as? Exception)
}

internal suspend fun loadUpcomingEpisodes(owner: Scope, apiClient: ApiSession, request: GetUpcomingEpisodesRequest) {
    val exception = runCatching {
        val queryResult = withContext(Dispatchers.IO, DispatchingSuspendLambda(apiClient, request, null, 24)) as BaseItemDtoQueryResult
        AppUtils.replaceItems(owner, queryResult.items, DispatchFunction2(20))
        if (queryResult.items.isEmpty()) {
            owner.showEmpty()
        }
    }.exceptionOrNull()
    owner.finishLoading(exception as? Exception)
}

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
