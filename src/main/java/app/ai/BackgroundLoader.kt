package app.ai

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.viewtarget.ImageRequest
import coil3.size.Size
import app.media.image.n_2
import timber.log.Timber

class BackgroundLoader(
    private val service: BackgroundService,
    private val urls: Set<String>,
    private val size: Size
) {

    suspend fun loadBackgrounds() {
        val fetched = mutableListOf<ImageBitmap>()

        // A failing URL is logged and skipped so the remaining URLs still load.
        for (url in urls) {
            try {
                val loader = service.imageLoader
                val request = ImageRequest.Builder(service.context)
                    .data(url)
                    .size(size)
                    .build()
                val result = loader.execute(request)
                val bitmap = result.image?.let { n_2.i(it) }
                // A result with no convertible image is dropped without any log entry.
                if (bitmap != null) {
                    fetched.add(bitmap.asImageBitmap())
                }
            } catch (e: Throwable) {
                Timber.tag("BackgroundService")
                Timber.w(e, "loadBackgrounds failed url=%s", url)
            }
        }

        // Replaces the whole list. If every URL fails, backgrounds becomes empty.
        service.backgrounds = fetched
        Timber.tag("BackgroundService")
        Timber.i("loadBackgrounds loaded=%d", service.backgrounds.size)

        // The new list may be shorter than the old one, so the index restarts before rotating.
        service.currentIndex = 0
        service.rotateBackground()
    }
}
