/*
 * Chooses which Jellyfin image represents an item and turns it into a URL through the held
 * ApiClient. getImageUrl picks a source by item kind: a parent or series thumb for episodes, the
 * series image for seasons, the item's own thumb for programs, and the album primary for audio. It
 * falls back to the item's own primary image. getLogoUrl prefers the item's logo over a parent's.
 * getAspectRatio returns a ratio chosen from the same item fields, and getResourceUri builds an
 * android.resource URI for a resource id.
 */
package app.media3;

import android.content.Context;
import android.net.Uri;

import org.jellyfin.sdk.api.client.ApiClient;

import java.util.Map;
import java.util.UUID;

import mg.ImageInfo;
import mg.ImageOwner;
import app.decoding.AbstractDecoder;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.ImageType;

import kotlin.jvm.internal.Intrinsics;

public final class ItemImages {
    public final ApiClient api;

    public ItemImages(ApiClient serviceScope) {
        this.api = serviceScope;
    }

    /**
     * With z set and a parent thumb id or series thumb tag present, the result is 16:9 (1.777...).
     * Otherwise, an episode uses its primary ratio, or 16:9 if it has a thumb source. A user view
     * with a primary image gets 16:9 even when it has its own ratio. Any other item uses its
     * primary ratio, else 0.777....
     */
    public static double getAspectRatio(BaseItemDto baseItemDto, boolean z) {
        Intrinsics.checkNotNullParameter(baseItemDto, "item");
        if (!z || (baseItemDto.getParentThumbItemId() == null && baseItemDto.getSeriesThumbImageTag() == null)) {
            Double primaryImageAspectRatio = baseItemDto.getPrimaryImageAspectRatio();
            if (baseItemDto.getType() == BaseItemKind.EPISODE) {
                if (primaryImageAspectRatio != null) {
                    return primaryImageAspectRatio.doubleValue();
                }
                if (baseItemDto.getParentThumbItemId() != null || baseItemDto.getSeriesThumbImageTag() != null) {
                    return 1.7777777777777777d;
                }
            }
            if (baseItemDto.getType() == BaseItemKind.USER_VIEW) {
                Map imageTags = baseItemDto.getImageTags();
                if ((imageTags != null ? imageTags.containsKey(ImageType.PRIMARY) : false) != false) {
                    return 1.7777777777777777d;
                }
            }
            if (primaryImageAspectRatio != null) {
                return primaryImageAspectRatio.doubleValue();
            }
            return 0.7777777777777778d;
        }
        return 1.7777777777777777d;
    }

    public static String getResourceUri(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String builder = new Uri.Builder().scheme("android.resource").authority(context.getResources().getResourcePackageName(i)).appendPath(context.getResources().getResourceTypeName(i)).appendPath(context.getResources().getResourceEntryName(i)).toString();
        Intrinsics.checkNotNullExpressionValue(builder, "toString(...)");
        return builder;
    }

    public final String getLogoUrl(BaseItemDto baseItemDto) {
        ImageInfo imageInfo;
        // The item's own logo comes first, then the parent's; a null item yields null.
        if (baseItemDto == null || (imageInfo = (ImageInfo) AbstractDecoder.getImageInfos(baseItemDto).get(ImageType.LOGO)) == null) {
            imageInfo = baseItemDto != null ? (ImageInfo) AbstractDecoder.getParentImages(baseItemDto).get(ImageType.LOGO) : null;
        }
        if (imageInfo != null) {
            return AbstractDecoder.buildImageUrlWithDefaults(imageInfo, this.api, Integer.valueOf(600), null, null, null, 28);
        }
        return null;
    }

    /**
     * num and num2 go straight to the URL builder. Any branch that finds nothing leaves imageInfo
     * null, so the primary fallback below applies.
     */
    public final String getImageUrl(BaseItemDto baseItemDto, boolean z, Integer num, Integer num2) {
        ImageInfo imageInfo;
        Intrinsics.checkNotNullParameter(baseItemDto, "item");
        resolve:
        {
            // With z set, episodes use the parent thumb, or else one built from the series thumb
            // tag and series id. Its blur hash is looked up by that tag among the thumb blur
            // hashes.
            if (z && baseItemDto.getType() == BaseItemKind.EPISODE) {
                imageInfo = (ImageInfo) AbstractDecoder.getParentImages(baseItemDto).get(ImageType.THUMB);
                if (imageInfo == null) {
                    // Building the series thumb needs both the tag and the series id; without
                    // either, imageInfo stays null.
                    String seriesThumbImageTag = baseItemDto.getSeriesThumbImageTag();
                    if (seriesThumbImageTag != null) {
                        UUID seriesId = baseItemDto.getSeriesId();
                        if (seriesId != null) {
                            ImageOwner imageOwner = ImageOwner.SERIES;
                            Map<ImageType, Map<String, String>> imageBlurHashes = baseItemDto.getImageBlurHashes();
                            Map<String, String> blurHashes = imageBlurHashes != null ? imageBlurHashes.get(ImageType.THUMB) : null;
                            imageInfo = new ImageInfo(seriesId, imageOwner, ImageType.THUMB, seriesThumbImageTag, blurHashes != null ? blurHashes.get(seriesThumbImageTag) : null, null, null);
                        } else {
                            imageInfo = null;
                        }
                    } else {
                        imageInfo = null;
                    }
                }
            } else if (baseItemDto.getType() == BaseItemKind.SEASON) {
                // Seasons always take the series image; if that is null, the primary fallback
                // applies.
                imageInfo = AbstractDecoder.getSeriesImage(baseItemDto);
            } else {
                if (baseItemDto.getType() == BaseItemKind.PROGRAM) {
                    Map imageTags = baseItemDto.getImageTags();
                    // Programs use their own thumb only when THUMB is in imageTags. break resolve
                    // then skips the audio check.
                    if ((imageTags != null ? imageTags.containsKey(ImageType.THUMB) : false) != false) {
                        imageInfo = (ImageInfo) AbstractDecoder.getImageInfos(baseItemDto).get(ImageType.THUMB);
                        break resolve;
                    }
                }
                if (baseItemDto.getType() == BaseItemKind.AUDIO) {
                    // Audio uses the album's primary image, built from the album tag and album id,
                    // with the blur hash taken from the item's PRIMARY hashes. A missing tag or id
                    // leaves null.
                    String albumPrimaryImageTag = baseItemDto.getAlbumPrimaryImageTag();
                    if (albumPrimaryImageTag != null) {
                        UUID albumId = baseItemDto.getAlbumId();
                        if (albumId != null) {
                            ImageOwner imageOwner2 = ImageOwner.ALBUM;
                            Map<ImageType, Map<String, String>> imageBlurHashes2 = baseItemDto.getImageBlurHashes();
                            Map<String, String> blurHashes2 = imageBlurHashes2 != null ? imageBlurHashes2.get(ImageType.PRIMARY) : null;
                            imageInfo = new ImageInfo(albumId, imageOwner2, ImageType.PRIMARY, albumPrimaryImageTag, blurHashes2 != null ? blurHashes2.get(albumPrimaryImageTag) : null, null, null);
                        } else {
                            imageInfo = null;
                        }
                    } else {
                        imageInfo = null;
                    }
                } else {
                    imageInfo = null;
                }
            }
        }
        // Also reached by episodes when z is false, since they fall through every kind check.
        if (imageInfo == null) {
            imageInfo = (ImageInfo) AbstractDecoder.getImageInfos(baseItemDto).get(ImageType.PRIMARY);
        }
        if (imageInfo != null) {
            return AbstractDecoder.buildImageUrlWithDefaults(imageInfo, this.api, null, null, num, num2, 6);
        }
        return null;
    }
}
