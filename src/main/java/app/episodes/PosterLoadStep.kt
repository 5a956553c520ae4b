/*
 * Builds one Coil image request for a fixed URL and size and runs it on the owner's image loader,
 * returning the result.
 */
package app.episodes

import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.size.Precision
import coil3.size.Scale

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
    suspend fun load(): coil3.request.ImageResult {
        return (owner.dependency.value as ImageLoader).execute(
            ImageRequest.Builder(owner.view.context).apply {
                data(imageUrl)
                size(width, height)
                // Either flag alone makes precision inexact, so the result may differ from width
                // by height. An exact size is requested only when both flags are off.
                precision(if (approximate || inexact) Precision.INEXACT else Precision.EXACT)
                scale(Scale.FILL)
                // cacheDisabled switches only the memory cache; other cache policies keep Coil's
                // defaults.
                memoryCachePolicy(if (cacheDisabled) CachePolicy.DISABLED else CachePolicy.ENABLED)
            }.build()
        )
    }
}
