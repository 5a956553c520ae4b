/*
 * Fetches each URL through the service's image loader at the given size, keeps the decoded
 * bitmaps, then publishes them on the service and restarts rotation at the first one. The class is
 * itself a suspend function of a scope, so it can be launched directly; the scope is ignored. A
 * failing URL is logged and skipped.
 */
package app.ai

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil3.request.ImageRequest
import coil3.size.Size
import coil3.toBitmap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class BackgroundLoader(
    private val service: BackgroundService,
    private val urls: Set<String>,
    private val size: Size
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = loadBackgrounds()

    suspend fun loadBackgrounds() {
        val fetched = mutableListOf<ImageBitmap>()

        for (url in urls) {
            try {
                val loader = service.apiClient
                val request = ImageRequest.Builder(service.context)
                    .data(url)
                    .size(size)
                    .build()
                val result = loader.execute(request)
                val bitmap = result.image?.toBitmap()
                if (bitmap != null) {
                    fetched.add(bitmap.asImageBitmap())
                }
            } catch (e: Throwable) {
                // Cancellation must escape so the caller's coroutine can stop; catching Throwable
                // would otherwise swallow it.
                if (e is CancellationException) throw e
                Timber.tag("BackgroundService")
                Timber.w(e, "loadBackgrounds failed url=%s", url)
            }
        }

        // The list is replaced even when empty, for example when every URL failed.
        service.backgrounds = fetched
        Timber.tag("BackgroundService")
        Timber.i("loadBackgrounds loaded=%d", service.backgrounds.size)

        // The old index may lie past the end of the new list, so it is reset before rotating.
        service.currentIndex = 0
        service.rotateBackground()
    }
}
