/*
 * Fetches on the IO dispatcher and calls g only if both the fetch and the cast succeed.
 */
package app.episodes

import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ItemInfoLoadCoroutine(itemId: UUID, idx: Int, v: Lazy<ev.f_2>, g: (Any?) -> Unit) {
    runCatching {
        withContext(Dispatchers.IO) {
            // Shifted by two: idx 0 uses fetch case 2, and idx 1 uses case 3.
            ItemFetchCoroutine(itemId, idx + 2, v)
        }.let { if (idx == 0) it as SeriesTimerInfoDto? else it as BaseItemDto? }
    }.onSuccess { g(it) }
}
