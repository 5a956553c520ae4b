package app.loader

import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.request.GetItemsRequest

/**
 * The search's item loader (SearchViewModel's repository): the items of the signed-in server's
 * libraries whose names match the query, of the given item kinds, searched through all folders.
 * The result is a List<BaseItemDto>.
 */
class ServerItemLoader(private val api: ApiClient) : ItemLoader {
    override suspend fun load(key: String, items: Collection<*>): Any? {
        val result = api.itemsApi.getItems(
            GetItemsRequest(
                searchTerm = key,
                includeItemTypes = items.filterIsInstance<BaseItemKind>(),
                recursive = true,
            ),
        ).content
        return result.items as List<BaseItemDto>
    }
}
