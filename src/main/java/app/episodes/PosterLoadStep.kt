package app.episodes

import app.viewtarget.CachePolicy
import app.viewtarget.ImageRequestBuilder
import app.viewtarget.model.ImageScale
import app.viewtarget.model.Precision

/**
 * Loads [imageUrl] at the given size through the owner's image loader.
 */
class PosterLoadStep(
    private val owner: BackdropImageLoader,
    private val imageUrl: String,
    private val width: Int,
    private val height: Int,
    private val approximate: Boolean,
    private val inexact: Boolean,
    private val cacheDisabled: Boolean,
) {
    suspend fun load(): app.viewtarget.model.ImageResult {
        return owner.koinLazy.value.load(
            ImageRequestBuilder(owner.view.context).apply {
                data = imageUrl
                size(width, height)
                // Either flag allows an inexact decode; EXACT is used only when both are false.
                precision = if (approximate || inexact) Precision.INEXACT else Precision.EXACT
                scale = ImageScale.FILL
                // cacheDisabled switches off only the memory cache policy for this request.
                memoryCachePolicy = if (cacheDisabled) CachePolicy.DISABLED else CachePolicy.ENABLED
            }.build()
        )
    }
}
