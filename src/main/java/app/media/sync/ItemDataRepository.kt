/*
 * Runs both SegmentSyncSource fetches on the IO dispatcher, with the force flag choosing which of
 * two calls is made. The cached variant reaches its calls through a_2.T(container) and then stamps
 * the timestamp cache with the current instant. The items API object is created once per container
 * and reused.
 */
package app.media.sync

import a.a_2
import app.items.ItemTimestamps
import app.socket.g_2
import gv.i0_2
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.UserItemDataDto

/**
 * Sends item user-data updates to the server on the IO dispatcher.
 */
class ItemDataRepository(
    private val container: g_2,
    private val cache: ItemTimestamps,
) : SegmentSyncSource {

    override suspend fun refreshEpisodes(id: UUID, force: Boolean): UserItemDataDto {
        val response by withContext(Dispatchers.IO) {
            if (force) itemsApi().a(id) else itemsApi().b(id)
        }
        return response
    }

    override suspend fun refreshEpisodesCached(id: UUID, force: Boolean): UserItemDataDto {
        val response by withContext(Dispatchers.IO) {
            if (force) a_2.T(container).g(id) else a_2.T(container).h(id)
        }
        // Reached only when the call returns, so a thrown request leaves deletedTime unchanged.
        cache.deletedTime = Instant.now()
        return response
    }

    /**
     * getOrPut stores the instance in container.a keyed by its class, so later calls get the same
     * object.
     */
    private fun itemsApi(): i0_2 =
        container.a.getOrPut(i0_2::class) { i0_2(container) } as i0_2
}
