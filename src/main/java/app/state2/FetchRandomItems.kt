/*
 * Fetches one batch of at most 60 movies and series in random order, requesting only backdrop
 * image data, and returns the items from the response. It is a single suspend call with no retry
 * or caching of its own.
 */
package app.state2

import api.ItemQueryApi
import client.MathUtils
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.ItemSortBy

class FetchRandomItems(
    /// ViewModel（提供 API 客户端）
    private val request: HomeViewModel,
    /// 父级库 ID（-1 = 全局）
    private val parentId: Int,
    /// 是否递归
    private val recursive: Boolean,
) {

    /// 执行随机内容拉取
    suspend operator fun invoke(): List<BaseItemDto> {
        val api: ItemQueryApi = MathUtils.buildQuery(
            scope = request.scope,
        )

        // A parentId of −1 means no parent library and recursive false means no recursive flag.
        // Both are sent as null.
        val response: BaseItemDtoQueryResult by api.query(
            parentId = if (parentId == -1) null else parentId.toString(),
            recursive = if (recursive) true else null,
            limit = 60,
            enableTotalRecordCount = true,
            includeItemTypes = listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES),
            sortBy = listOf(ItemSortBy.RANDOM),
            enableImageTypes = listOf(ImageType.BACKDROP),
        )

        return response.items
    }
}
