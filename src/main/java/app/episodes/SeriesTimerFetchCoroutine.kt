package app.episodes

import app.socket.g_2
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto

/**
 * Fetch series timer on the IO dispatcher and pass it to the callback on success
 */
suspend fun fetchSeriesTimer(itemId: UUID, lazyValue: Lazy<g_2>, callback: (SeriesTimerInfoDto) -> Unit) {
	// A fetch error or a failed cast is caught, so the callback is not called and nothing is
	// rethrown.
	runCatching {
		// The cast runs after withContext returns, on the caller's dispatcher.
		withContext(Dispatchers.IO) { fetchItemByIdString(itemId, lazyValue) } as SeriesTimerInfoDto
	}.onSuccess { callback.invoke(it) }
}

/**
 * Fetch item info on the IO dispatcher and pass it to the callback on success
 */
suspend fun fetchItemInfo(itemId: UUID, lazyValue: Lazy<g_2>, callback: (BaseItemDto) -> Unit) {
	// A failure is dropped the same way as in fetchSeriesTimer.
	runCatching {
		withContext(Dispatchers.IO) { fetchItemByString(itemId, lazyValue) } as BaseItemDto
	}.onSuccess { callback.invoke(it) }
}
