package app.browse

import java.util.UUID
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.SortOrder

/** The item the carousel starts on. */
suspend fun ApiClient.getItem(id: UUID): BaseItemDto = userLibraryApi.getItem(itemId = id).content

/**
 * The items the carousel steps through: those beside [item] in its parent folder, of the given
 * kinds (server names such as "Photo"), in [sortOrder].
 */
suspend fun ApiClient.getItems(item: BaseItemDto, sortOrder: SortOrder, types: Collection<String>): BaseItemDtoQueryResult =
    itemsApi.getItems(
        parentId = item.parentId,
        includeItemTypes = types.mapNotNull { BaseItemKind.fromNameOrNull(it) },
        sortOrder = listOf(sortOrder),
    ).content
