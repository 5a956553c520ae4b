/*
 * Draws one carousel item inside AnimatedContent. ItemImageSection passes the ApiClient as owner
 * and Resources as extra, and AnimatedContent supplies its scope, the current BaseItemDto, the
 * composer and the change bits. Every kind takes the same path and loads the item's primary image
 * at full size.
 */
package app.carousel;

import android.content.res.Resources;

import androidx.compose.foundation.layout.SizeKt;
import app.compose.widget.AsyncImages;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.images.ImageMapsKt;
import app.images.ImageInfo;
import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

public final class ItemContentRenderer implements Function4 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ItemContentRenderer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // app.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            default:
            case 0: {
                ApiClient apiSession = (ApiClient) this.owner;
                Resources resources = (Resources) this.extra;
                AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
                BaseItemDto baseItemDto = (BaseItemDto) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedContent");
                // A null item, or one with no PRIMARY entry in its image map, leaves both the URL
                // and the blur hash null.
                ImageInfo imageInfo = baseItemDto != null ? (ImageInfo) ImageMapsKt.getImageMap(baseItemDto).get(ImageType.PRIMARY) : null;
                // The size passed is the display's pixel dimensions, so a 1920 x 1080 display
                // sends 1920 and 1080.
                String strBuildImageUrlWithDefaults = imageInfo != null ? app.images.ImageInfoKt.buildImageUrl(imageInfo, apiSession, Integer.valueOf(resources.getDisplayMetrics().widthPixels), Integer.valueOf(resources.getDisplayMetrics().heightPixels), null, null) : null;
                String str = imageInfo != null ? imageInfo.getBlurHash() : null;
                Float ratio;
                // Falls back to 1.0 when the image info or its ratio is missing, so a null item
                // still gets a ratio value.
                float aspectRatio = (imageInfo == null || (ratio = imageInfo.getAspectRatio()) == null) ? 1.0f : ratio.floatValue();
                AsyncImages.AsyncImage(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), strBuildImageUrlWithDefaults, str, aspectRatio, 0, null, composer, 6, 104);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
