/*
 * Asks the Jellyfin items API for one random item of the given kind anywhere beneath the given
 * parent, then hands the outcome to the callback on the main thread. It works either through a
 * direct call to load or as a suspend block over a scope, which simply calls load. An
 * ApiClientException is logged and leads to a different main-thread block built from the callback;
 * any other exception propagates to the caller.
 */
package app.task

import app.settings.BackgroundTask
import app.settings.CoroutineBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemSortBy
import timber.log.Timber

class RandomItemLoader(
    private val api: ApiClient,
    private val item: BaseItemDto,
    private val kind: BaseItemKind,
    private val callback: Function1<Any?, Any?>,
) : suspend (CoroutineScope) -> Unit {
    /** BrowseItemClickListener launches the load as a block; the completion it passes is unused. */
    constructor(api: ApiClient, item: BaseItemDto, kind: BaseItemKind, callback: Function1<Any?, Any?>, completion: Continuation<*>?) :
        this(api, item, kind, callback)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            // Recursive search with limit 1 and RANDOM sort gives a fresh pick from the whole
            // subtree on each call, not only from direct children.
            val result = api.itemsApi.getItems(
                parentId = item.id,
                includeItemTypes = setOf(kind),
                limit = 1,
                recursive = true,
                sortBy = setOf(ItemSortBy.RANDOM),
            )
            withContext(
                Dispatchers.Main,
                BackgroundTask(
                    callback,
                    result,
                    null, 29
                ) as suspend CoroutineScope.() -> Any?
            )
        } catch (e: ApiClientException) {
            Timber.w(e, "Failed to retrieve random item")
            withContext(
                Dispatchers.Main,
                CoroutineBlock(
                    callback,
                    null, 15
                ) as suspend CoroutineScope.() -> Any?
            )
        }
    }
}
