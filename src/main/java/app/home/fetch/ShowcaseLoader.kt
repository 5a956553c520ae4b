package app.home.fetch

import android.graphics.Bitmap
import app.images.buildImageUrl
import app.images.getBackdropImages
import app.showcase.LibraryShowcase
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import org.jellyfin.sdk.api.client.extensions.imageApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.ImageType

/**
 * Written from its caller (HomeRowsLoader; the tree lacks it): the showcase of [item] for the
 * screensaver, its first backdrop and, when it has one, its logo, loaded through the view model's
 * image loader from the server the view model talks to. Null when the backdrop does not load, so
 * the item is skipped.
 */
internal suspend fun toShowcase(item: BaseItemDto, repository: DetailsViewModel): LibraryShowcase? {
    val api = repository.serviceScope
    val backdropImage = getBackdropImages(item).firstOrNull() ?: return null
    val backdrop = loadBitmap(repository, buildImageUrl(backdropImage, api)) ?: return null
    val logo = item.imageTags?.get(ImageType.LOGO)?.let { tag ->
        loadBitmap(repository, api.imageApi.getItemImageUrl(itemId = item.id, imageType = ImageType.LOGO, tag = tag))
    }
    return LibraryShowcase(item, backdrop, logo)
}

/** The image at [url] as a software bitmap (the screensaver draws it), or null when it fails to load. */
private suspend fun loadBitmap(repository: DetailsViewModel, url: String): Bitmap? {
    val request = ImageRequest.Builder(repository.context).data(url).allowHardware(false).build()
    val result = repository.analyticsTracker.execute(request) as? SuccessResult ?: return null
    return result.image.toBitmap()
}
