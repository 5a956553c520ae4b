package rows

import java.util.UUID
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.libraryApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemFields
import org.jellyfin.sdk.model.api.TimerInfoDto
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest

/** The queries and conversions the browse rows use. */
object RowQueries {

    /** Recordings, newest first as the server lists them; [channelId] null means all channels. */
    @JvmStatic
    fun recordingsQuery(channelId: String?): GetRecordingsRequest = GetRecordingsRequest(
        channelId = channelId,
        fields = setOf(ItemFields.OVERVIEW, ItemFields.PRIMARY_IMAGE_ASPECT_RATIO),
        enableImages = true,
    )

    /** A scheduled timer shown as a program item, so it sits in the same rows as recordings. */
    @JvmStatic
    fun timerToItem(timer: TimerInfoDto): BaseItemDto = BaseItemDto(
        id = timer.programId?.let { runCatching { UUID.fromString(it) }.getOrNull() }
            ?: UUID.nameUUIDFromBytes((timer.id ?: "").toByteArray()),
        type = BaseItemKind.PROGRAM,
        name = timer.name,
        overview = timer.overview,
        startDate = timer.startDate,
        endDate = timer.endDate,
        channelId = timer.channelId,
    )

    /** Runs a row's query; a query of any other type gives no items. */
    suspend fun fetch(api: ApiClient, query: Any): List<BaseItemDto> = when (query) {
        is GetItemsRequest -> api.itemsApi.getItems(query).content.items
        is GetRecordingsRequest -> api.liveTvApi.getRecordings(query).content.items
        is GetSimilarItemsRequest -> api.libraryApi.getSimilarItems(query).content.items
        else -> emptyList()
    }
}
