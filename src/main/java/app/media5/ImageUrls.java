/*
 * Chooses which image of a Jellyfin item to show and turns it into a URL on the server that the
 * ApiClient in api talks to. The static helpers forward to ImageMapsKt for the item's own, parent
 * and series images, and to ImageInfoKt for building URLs. getLogoUrl and getPrimaryImageUrl
 * combine these with per-kind choices that end in the item's own image. getAspectRatio gives a
 * width-to-height ratio from the same image fields, and getResourceUri builds a URI for a packaged
 * Android resource.
 */
package app.media5;

import android.content.Context;
import android.net.Uri;

import app.images.ImageInfo;
import app.images.ImageSourceType;
import app.images.ImageInfoKt;
import app.images.ImageMapsKt;
import org.jellyfin.sdk.api.client.ApiClient;

import java.util.Map;
import java.util.UUID;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.ImageType;

import kotlin.jvm.internal.Intrinsics;
public final class ImageUrls {
    public final ApiClient api;

    public ImageUrls(ApiClient apiSession) {
        this.api = apiSession;
    }

    /**
     * When z is true and the item has a parent thumb id or a series thumb tag, the ratio is 16:9
     * (1.78) for any type; for episodes this matches the thumb that getPrimaryImageUrl picks in
     * its thumb mode.
     */
    public static double getAspectRatio(BaseItemDto baseItemDto, boolean z) {
        Intrinsics.checkNotNullParameter(baseItemDto, "item");
        if (z && (baseItemDto.getParentThumbItemId() != null || baseItemDto.getSeriesThumbImageTag() != null)) {
            return 1.7777777777777777d;
        }
        Double primaryImageAspectRatio = baseItemDto.getPrimaryImageAspectRatio();
        // Episodes prefer their own reported ratio and fall back to 16:9 only when a thumb exists;
        // an episode with no ratio and a series thumb tag gives 1.78.
        if (baseItemDto.getType() == BaseItemKind.EPISODE) {
            if (primaryImageAspectRatio != null) {
                return primaryImageAspectRatio.doubleValue();
            }
            if (baseItemDto.getParentThumbItemId() != null || baseItemDto.getSeriesThumbImageTag() != null) {
                return 1.7777777777777777d;
            }
        }
        // A user view with a primary image tag is always treated as 16:9, ignoring any reported
        // ratio.
        if (baseItemDto.getType() == BaseItemKind.USER_VIEW) {
            Map<ImageType, String> imageTags = baseItemDto.getImageTags();
            if (imageTags != null && imageTags.containsKey(ImageType.PRIMARY)) {
                return 1.7777777777777777d;
            }
        }
        // Final fallback: an item that reaches this line with no reported ratio, such as a movie
        // with none, gets 7:9, about 0.78.
        return primaryImageAspectRatio != null ? primaryImageAspectRatio.doubleValue() : 0.7777777777777778d;
    }

    /** The item's own images by type (the card presenter's image choice). */
    public static Map<ImageType, ImageInfo> itemImages(BaseItemDto item) {
        return ImageMapsKt.getImageMap(item);
    }

    /** The images of the item's parent (its parent thumb, logo and backdrop) by type. */
    public static Map<ImageType, ImageInfo> parentImages(BaseItemDto item) {
        return ImageMapsKt.getParentImages(item);
    }

    /** The series' primary image of an episode or season, or null. */
    public static ImageInfo seriesImage(BaseItemDto item) {
        return ImageMapsKt.getSeriesImage(item);
    }

    /** The URL of image on the server api talks to, with the given size bounds (null: none). */
    public static String buildUrl(ImageInfo image, ApiClient api, Integer maxWidth, Integer maxHeight, Integer fillWidth, Integer fillHeight) {
        return ImageInfoKt.buildImageUrl(image, api, maxWidth, maxHeight, fillWidth, fillHeight);
    }

    public static String getResourceUri(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = new Uri.Builder().scheme("android.resource").authority(context.getResources().getResourcePackageName(i)).appendPath(context.getResources().getResourceTypeName(i)).appendPath(context.getResources().getResourceEntryName(i)).toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    /**
     * A null item, or an item whose own and parent image maps both lack a logo, gives null; the
     * URL limits width to 600 and sets no other bound.
     */
    public final String getLogoUrl(BaseItemDto baseItemDto) {
        Integer num = 600;
        ImageInfo imageInfo = null;
        ImageInfo ownLogo = baseItemDto != null ? (ImageInfo) ImageMapsKt.getImageMap(baseItemDto).get(ImageType.LOGO) : null;
        // The parent's logo is looked up only when the item has none of its own.
        if (ownLogo != null || baseItemDto == null) {
            imageInfo = ownLogo;
        } else {
            imageInfo = (ImageInfo) ImageMapsKt.getParentImages(baseItemDto).get(ImageType.LOGO);
        }
        if (imageInfo == null) {
            return null;
        }
        return ImageInfoKt.buildImageUrl(imageInfo, this.api, num, null, null, null);
    }

    /**
     * z selects thumb mode for episodes; num and num2 go to the URL as fill width and fill height,
     * not as maximum bounds.
     */
    public final String getPrimaryImageUrl(BaseItemDto baseItemDto, boolean z, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(baseItemDto, "item");
        ImageInfo imageInfo = null;
        // Each branch below only proposes an image; anything left null falls through to the item's
        // own primary image at the end.
        if (!z || baseItemDto.getType() != BaseItemKind.EPISODE) {
            if (baseItemDto.getType() == BaseItemKind.SEASON) {
                imageInfo = ImageMapsKt.getSeriesImage(baseItemDto);
            } else {
                String blurHash = null;
                // A program uses its own thumb only when its image tags list THUMB.
                if (baseItemDto.getType() == BaseItemKind.PROGRAM) {
                    Map<ImageType, String> imageTags = baseItemDto.getImageTags();
                    if (imageTags != null) {
                        if (imageTags.containsKey(ImageType.THUMB)) {
                            imageInfo = (ImageInfo) ImageMapsKt.getImageMap(baseItemDto).get(ImageType.THUMB);
                        }
                    }
                }
                // Audio points at the album's primary image, which needs both the album tag and
                // the album id; the blur hash is looked up under PRIMARY by that tag.
                if (baseItemDto.getType() == BaseItemKind.AUDIO) {
                    String albumPrimaryImageTag = baseItemDto.getAlbumPrimaryImageTag();
                    if (albumPrimaryImageTag != null) {
                        UUID albumId = baseItemDto.getAlbumId();
                        if (albumId != null) {
                            ImageSourceType imageSourceType = ImageSourceType.ALBUM;
                            ImageType imageType = ImageType.PRIMARY;
                            Map<ImageType, Map<String, String>> imageBlurHashes = baseItemDto.getImageBlurHashes();
                            if (imageBlurHashes != null) {
                                Map<String, String> map = imageBlurHashes.get(imageType);
                                if (map != null) {
                                    blurHash = map.get(albumPrimaryImageTag);
                                }
                            }
                            imageInfo = new ImageInfo(albumId, imageSourceType, imageType, albumPrimaryImageTag, blurHash, null, null);
                        }
                    }
                }
            }
        } else {
            // In episode thumb mode the parent's thumb wins; otherwise a series thumb is built
            // from the series id and the series thumb tag.
            ImageInfo parentThumb = (ImageInfo) ImageMapsKt.getParentImages(baseItemDto).get(ImageType.THUMB);
            if (parentThumb != null) {
                imageInfo = parentThumb;
            } else {
                String seriesThumbImageTag = baseItemDto.getSeriesThumbImageTag();
                if (seriesThumbImageTag != null) {
                    UUID seriesId = baseItemDto.getSeriesId();
                    if (seriesId != null) {
                        ImageSourceType seriesSource = ImageSourceType.SERIES;
                        ImageType thumbType = ImageType.THUMB;
                        // The blur hash comes from the episode's own THUMB hashes, keyed by the
                        // series thumb tag; a missing map or key leaves it null.
                        Map<ImageType, Map<String, String>> seriesBlurHashes = baseItemDto.getImageBlurHashes();
                        String seriesBlurHash = null;
                        if (seriesBlurHashes != null) {
                            Map<String, String> thumbHashes = seriesBlurHashes.get(ImageType.THUMB);
                            if (thumbHashes != null) {
                                seriesBlurHash = thumbHashes.get(seriesThumbImageTag);
                            }
                        }
                        imageInfo = new ImageInfo(seriesId, seriesSource, thumbType, seriesThumbImageTag, seriesBlurHash, null, null);
                    }
                }
            }
        }
        // Fallback for every kind, including a season whose series image is missing.
        if (imageInfo == null) {
            imageInfo = (ImageInfo) ImageMapsKt.getImageMap(baseItemDto).get(ImageType.PRIMARY);
        }
        if (imageInfo == null) {
            return null;
        }
        return ImageInfoKt.buildImageUrl(imageInfo, this.api, null, null, num, num2);
    }
}
