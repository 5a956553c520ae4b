/*
 * Leftovers of app/di/factories/ContentLoader.kt: the four Jellyfin row loaders (similar items, specials, trailers,
 * upcoming episodes) that nothing in the tree calls (app/providers/ContentLoader holds the called rendering of them),
 * moved here verbatim with the imports only they use (NOTES 22). They stand on classes the tree lacks
 * (app.filebrowser.DispatchFunction2, app.di.factories.HunyuanService, request.ApiResponse). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.di.factories

import app.filebrowser.DispatchFunction2
import org.jellyfin.sdk.api.client.ApiClient as ApiSession
import app.util.AppUtils
import coroutines2.DispatchingSuspendLambda
import item.request.GetSpecialsRequest
import item.request.GetTrailersRequest2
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
