package app.images

import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.ImageType

/*
 * The images a Jellyfin item names in its own fields, as ImageInfo (written from the image URL
 * helpers of app/media5/ImageUrls, which pick an item's logo, thumb or primary image from these).
 */

/** The item's own images by type: one per entry of its image tags, with its blur hash. */
fun getImageMap(item: BaseItemDto): Map<ImageType, ImageInfo> =
    item.imageTags.orEmpty().mapValues { (type, tag) ->
        ImageInfo(
            item.id,
            ImageSourceType.ITEM,
            type,
            tag,
            item.imageBlurHashes?.get(type)?.get(tag),
            if (type == ImageType.PRIMARY) item.primaryImageAspectRatio?.toFloat() else null,
            null,
        )
    }

/**
 * The images the item shows from its parents (the parent primary, logo, thumb, art and first
 * backdrop fields), each only when both the parent's id and the tag are known.
 */
fun getParentImages(item: BaseItemDto): Map<ImageType, ImageInfo> {
    val images = LinkedHashMap<ImageType, ImageInfo>()
    fun add(type: ImageType, parentId: UUID?, tag: String?) {
        if (parentId != null && tag != null) {
            images[type] = ImageInfo(parentId, ImageSourceType.PARENT, type, tag, item.imageBlurHashes?.get(type)?.get(tag), null, null)
        }
    }
    add(ImageType.PRIMARY, item.parentPrimaryImageItemId, item.parentPrimaryImageTag)
    add(ImageType.LOGO, item.parentLogoItemId, item.parentLogoImageTag)
    add(ImageType.THUMB, item.parentThumbItemId, item.parentThumbImageTag)
    add(ImageType.ART, item.parentArtItemId, item.parentArtImageTag)
    add(ImageType.BACKDROP, item.parentBackdropItemId, item.parentBackdropImageTags?.firstOrNull())
    return images
}

/** The series' primary image of an episode or season; null without a series id and tag. */
fun getSeriesImage(item: BaseItemDto): ImageInfo? {
    val seriesId = item.seriesId ?: return null
    val tag = item.seriesPrimaryImageTag ?: return null
    return ImageInfo(seriesId, ImageSourceType.SERIES, ImageType.PRIMARY, tag, item.imageBlurHashes?.get(ImageType.PRIMARY)?.get(tag), null, null)
}
