package app.episodes

import a.a_2
import websocket.f_2
import fv.t_2
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.model.api.BaseItemDto

/**
 * Makes one of three requests for [item] through [apiClient], selected by [variant]:
 * 0 asks the client's cached API instance by item id, 1 asks by item id and returns the response
 * content, and any other value queries by the item's index number and season id and returns the
 * response content.
 */
class ItemRefresher(
    private val apiClient: f_2,
    private val item: BaseItemDto,
    private val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Every variant other than 0 and 1, negatives included, queries by index number and season id,
     * and either of these may be null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> {
            // The client keeps one API instance per class; create it on first use.
            val api = apiClient.a.getOrPut(t_2::class) { t_2(apiClient) } as t_2
            api.a(item.id)
        }
        1 -> a_2.L(apiClient).b(item.id).a
        else -> a_2.B(apiClient).c(
            season = item.indexNumber,
            seasonItemId = item.seasonId,
        ).a
    }
}
