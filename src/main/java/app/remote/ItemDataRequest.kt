package app.remote

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.jellyfin.sdk.model.api.UserItemDataDto
import org.jellyfin.sdk.api.client.Response
import org.jellyfin.sdk.api.client.extensions.playStateApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi

internal class ItemDataRequest(
    private val variant: Int,
    private val repository: UserItemDataSource,
    private val itemId: UUID,
) : suspend (CoroutineScope) -> Response<UserItemDataDto> {
    /**
     * Variants 0 and 1 mark and unmark the item as a favourite. Variant 2 marks it played, and any
     * other value, 3 included, marks it unplayed.
     */
    override suspend fun invoke(scope: CoroutineScope): Response<UserItemDataDto> = when (variant) {
        0 -> repository.client.userLibraryApi.markFavoriteItem(itemId)
        1 -> repository.client.userLibraryApi.unmarkFavoriteItem(itemId)
        2 -> {
            val client = repository.client
            // One API instance per class, created on first use
            val api = client.playStateApi
            api.markPlayedItem(itemId)
        }
        else -> {
            val client = repository.client
            val api = client.playStateApi
            api.markUnplayedItem(itemId)
        }
    }
}
