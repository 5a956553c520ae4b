package app.remote

import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.UserItemDataDto
import state.RefreshState

internal class UserItemDataSource(
    val client: org.jellyfin.sdk.api.client.ApiClient,
    val cache: RefreshState,
) : UserItemDataRepository {

    /**
     * enabled picks variant 0 or 1, and both requests run on Dispatchers.IO.
     */
    override suspend fun cancelScan(
        uuid: UUID,
        enabled: Boolean,
    ): UserItemDataDto? {
        val response by if (enabled) {
            withContext(Dispatchers.IO, ItemDataRequest(0, this, uuid))
        } else {
            withContext(Dispatchers.IO, ItemDataRequest(1, this, uuid))
        }
        // This runs only after the request returns. cancelScanAsync leaves cache.marker unchanged.
        cache.marker = Instant.now()
        return response
    }

    override suspend fun cancelScanAsync(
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
