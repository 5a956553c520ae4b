package app.carousel

import java.util.UUID
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.SortOrder

/** The children of [parentId] of the given kinds, in [sortBy] order: the items the carousel steps through. */
suspend fun ApiClient.getItemsWithType(parentId: UUID, type: Collection<BaseItemKind>, sortBy: SortOrder): BaseItemDtoQueryResult =
    itemsApi.getItems(
        parentId = parentId,
        includeItemTypes = type,
        sortOrder = listOf(sortBy),
    ).content
