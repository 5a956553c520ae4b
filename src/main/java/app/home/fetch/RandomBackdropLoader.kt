/*
 * Fetches one random batch of up to 60 movies and series that have a backdrop image from the
 * server's items API and returns the listed items.
 */
package app.home.fetch

import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.ItemSortBy

/**
 * 从远端媒体库中随机抽取一批拥有背景图的电影与剧集条目。
 */
internal class RandomBackdropLoader(
    private val repository: DetailsViewModel,
    private val size: Int,
    private val includeSpecials: Boolean,
) {
    suspend fun load(): List<BaseItemDto> {
        // A size of -1 leaves maxOfficialRating unset, and any other value, such as 13, is sent as
        // the string "13". When includeSpecials is false, null is sent instead of false, so the
        // parental-rating filter is left off.
        val response by repository.serviceScope.itemsApi.getItems(
            maxOfficialRating = if (size == -1) null else size.toString(),
            hasParentalRating = if (includeSpecials) true else null,
            limit = 60,
            recursive = true,
            includeItemTypes = listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES),
            imageTypes = listOf(ImageType.BACKDROP),
            sortBy = listOf(ItemSortBy.RANDOM),
        )
        return response.items
    }
}
