package loader

import android.content.Context
import android.graphics.Bitmap
import app.cards.CoverLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the bitmap of a cover image through the cover loader's image loader, at the 400-pixel size
 * its colour cache is keyed by ("<url>_400"), as a software bitmap that Palette can read; null
 * when the image can't be loaded. Written from its caller, the cover-colour step of
 * app.task.CoroutineTask, which builds it with kind 25 (the only kind it uses) on the IO
 * dispatcher.
 */
class ImageTask(
    private val kind: Int,
    private val context: Context,
    private val extractor: CoverLoader,
    private val imageUrl: String?,
) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(400)
            .allowHardware(false)
            .build()
        val result = extractor.repository.execute(request)
        return (result as? SuccessResult)?.image?.toBitmap()
    }
}
