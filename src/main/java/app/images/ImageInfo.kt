package app.images

import java.util.UUID
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.imageApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.UserDto

/**
 * Written from its callers (the tree lacks it): one image on a Jellyfin server: whose it is
 * ([itemId] of [source]), its type and tag, its blur hash, aspect ratio and index among images of
 * the same type (backdrops).
 */
data class ImageInfo(
    val itemId: UUID,
    val source: ImageSourceType,
    val type: ImageType,
    val tag: String,
    val blurHash: String?,
    val aspectRatio: Float?,
    val index: Int?,
)

/** The URL of [image] on the server [api] talks to; a user's image has no size options. */
fun buildImageUrl(
    image: ImageInfo,
    api: ApiClient,
    maxWidth: Int? = null,
    maxHeight: Int? = null,
    fillWidth: Int? = null,
    fillHeight: Int? = null,
): String = when (image.source) {
    ImageSourceType.USER -> api.imageApi.getUserImageUrl(userId = image.itemId, tag = image.tag)
    else -> api.imageApi.getItemImageUrl(
        itemId = image.itemId,
        imageType = image.type,
        maxWidth = maxWidth,
        maxHeight = maxHeight,
        fillWidth = fillWidth,
        fillHeight = fillHeight,
        tag = image.tag,
        imageIndex = image.index,
    )
}

/** The primary image of [user], or null when the user has none. */
fun getUserImage(user: UserDto): ImageInfo? = user.primaryImageTag?.let { tag ->
    ImageInfo(user.id, ImageSourceType.USER, ImageType.PRIMARY, tag, null, user.primaryImageAspectRatio?.toFloat(), null)
}

/** The backdrop images of [item] itself, in the server's order (index 0 first). */
fun getBackdropImages(item: BaseItemDto): List<ImageInfo> =
    item.backdropImageTags.orEmpty().mapIndexed { index, tag ->
        ImageInfo(item.id, ImageSourceType.ITEM, ImageType.BACKDROP, tag, item.imageBlurHashes?.get(ImageType.BACKDROP)?.get(tag), null, index)
    }
