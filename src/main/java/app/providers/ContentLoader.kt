/*
 * Fetches item lists on the IO dispatcher, hands each list to service.submitItems with a
 * list-specific second argument, and reports the outcome through service.complete. The four
 * loaders share one shape: fetch and cast, submit, call showEmpty if nothing came back, then call
 * complete with the caught Exception or null. onRouteChanged keeps routeState in step with the
 * current route and, when enabled, notifies the registry after two frames.
 */
package app.providers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.adapters.submitItems
import app.api.ApiResponse
import timber.log.Timber
import app.request.GetSpecialsRequest
import app.request.GetTrailersRequest
import app.tasks2.CoroutineTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest
import org.jellyfin.sdk.model.api.request.GetUpcomingEpisodesRequest
import pelrobex.FocusEntryRegistry
import org.jellyfin.sdk.api.client.ApiClient as ServiceScope

internal sealed class ContentLoader {

    protected suspend fun loadSimilarItems(service: CharsetDetector, itemId: ServiceScope, request: GetSimilarItemsRequest) {
        // Any failure inside the block ends up here, including a failed cast of the fetched
        // result; throwables that are not Exceptions become null through the safe cast, so
        // complete then treats them as a success.
        val exception: Exception? = runCatching {
                    val similarItems = withContext(Dispatchers.IO, CoroutineTask(itemId, request, null, 11)) as BaseItemDtoQueryResult
                    service.submitItems(similarItems.items, EpisodeListState(1, 0))
                    // The empty list is still submitted before showEmpty runs.
                    if (similarItems.items.isEmpty()) service.showEmpty()
                }.exceptionOrNull() as? Exception

        service.complete(exception)
    }

    protected suspend fun loadSpecials(service: CharsetDetector, itemId: ServiceScope, request: GetSpecialsRequest) {
        val exception: Exception? = runCatching {
                    val specials = withContext(Dispatchers.IO, CoroutineTask(itemId, request, null, 12)) as List<*>
                    service.submitItems(specials, FocusEpisodeRunnable(service, 10))
                    if (specials.isEmpty()) service.showEmpty()
                }.exceptionOrNull() as? Exception

        service.complete(exception)
    }

    protected suspend fun loadTrailers(service: CharsetDetector, itemId: ServiceScope, request: GetTrailersRequest) {
        val exception: Exception? = runCatching {
                    // Trailers arrive wrapped in an ApiResponse, so the list is read from its
                    // content before it is submitted.
                    val trailers = (withContext(Dispatchers.IO, CoroutineTask(itemId, request, null, 13)) as ApiResponse<*>).content as List<*>
                    service.submitItems(trailers, FocusEpisodeRunnable(service, 11))
                    if (trailers.isEmpty()) service.showEmpty()
                }.exceptionOrNull() as? Exception

        service.complete(exception)
    }

    protected suspend fun loadUpcomingEpisodes(service: CharsetDetector, itemId: ServiceScope, request: GetUpcomingEpisodesRequest) {
        val exception: Exception? = runCatching {
                    val upcomingEpisodes = withContext(Dispatchers.IO, CoroutineTask(itemId, request, null, 14)) as BaseItemDtoQueryResult
                    service.submitItems(upcomingEpisodes.items, EpisodeListState(2, 0))
                    if (upcomingEpisodes.items.isEmpty()) service.showEmpty()
                }.exceptionOrNull() as? Exception

        service.complete(exception)
    }

    protected suspend fun onRouteChanged(
        route: String, 
        enabled: MutableState<Boolean>, 
        registry: FocusEntryRegistry?, 
        routeState: MutableState<String>
    ) {
        val previous = routeState.value
        // A repeated route is ignored, with no logging and no registry call.
        if (previous == route) return

        Timber.i("[PelroBexPilot][L1] route changed from=$previous to=$route enabled=${enabled.value}")
        // When disabled, the new route is recorded at once, with no frame wait and no registry
        // call.
        if (!enabled.value) {
            routeState.value = route
            return
        }

        // Let two frames pass before reporting the change
        withFrameNanos { }
        withFrameNanos { }

        // The state is written only after this call, so the reason still names the old route: a
        // change from "home" to "details" gives "route_change_home_to_details". With a null
        // registry the route is still stored.
        if (registry != null) {
            val reason = "route_change_${previous}_to_$route"
            registry.onRequest(reason)
        }

        routeState.value = route
    }
}
