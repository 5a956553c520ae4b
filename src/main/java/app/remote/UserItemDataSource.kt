/*
 * Sends favourite and played-state changes for one item through ItemDataRequest on the IO
 * dispatcher, and returns the updated user data read from the response.
 */
package app.remote

import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.UserItemDataDto
import app.items.ItemTimestamps

internal class UserItemDataSource(
    val client: org.jellyfin.sdk.api.client.ApiClient,
    val cache: ItemTimestamps,
) : app.media.sync.SegmentSyncSource {

    override suspend fun refreshEpisodesCached(
        uuid: UUID,
        enabled: Boolean,
    ): UserItemDataDto? {
        // Variant 0 marks a favourite and 1 unmarks it. The delegate yields the response content,
        // and deletedTime is stamped only after the request returns without throwing.
        val response by if (enabled) {
            withContext(Dispatchers.IO, ItemDataRequest(0, this, uuid))
        } else {
            withContext(Dispatchers.IO, ItemDataRequest(1, this, uuid))
        }
        cache.deletedTime = Instant.now()
        return response
    }

    /**
     * Unlike refreshEpisodesCached, this leaves the cache timestamp untouched.
     */
    override suspend fun refreshEpisodes(
        uuid: UUID,
        enabled: Boolean,
    ): UserItemDataDto? {
        // enabled picks variant 2 or 3, and both use the client's play-state API.
        val response by if (enabled) {
            withContext(Dispatchers.IO, ItemDataRequest(2, this, uuid))
        } else {
            withContext(Dispatchers.IO, ItemDataRequest(3, this, uuid))
        }
        return response
    }
}
