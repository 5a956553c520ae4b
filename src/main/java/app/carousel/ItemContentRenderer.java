package app.carousel;

import android.content.res.Resources;

import androidx.compose.foundation.layout.u1_2;
import androidx.media3.session.legacy.n_2;

import app.animation.AnimatedScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.media.util.MediaUtilsKt;
import app.settings.ImageInfo;
import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

/**
 * Kind 0 renders an item's primary image. Any other kind provides lifecycle, animation-scope and
 * navigation-entry locals around an entry's content.
 */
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
                AnimatedScope animatedScope = (AnimatedScope) obj;
                BaseItemDto baseItemDto = (BaseItemDto) obj2;
                Composer composer = (Composer) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkReceiver("$this$AnimatedContent", animatedScope);
                // Only the primary image is used. A null item or a missing primary image leaves
                // both the URL and the tag null.
                ImageInfo imageInfo = baseItemDto != null ? (ImageInfo) MediaUtilsKt.getImages(baseItemDto).get(ImageType.PRIMARY) : null;
                // The request is sized to the full display in pixels. For example, a 1920 by 1080
                // display asks for a 1920 wide, 1080 high image.
                String strBuildImageUrlWithDefaults = imageInfo != null ? MediaUtilsKt.buildImageUrlWithDefaults(imageInfo, apiSession, Integer.valueOf(resources.getDisplayMetrics().widthPixels), Integer.valueOf(resources.getDisplayMetrics().heightPixels), null, null, 24) : null;
                String str = imageInfo != null ? imageInfo.tag : null;
                Float ratio;
                // Falls back to 1.0 when there is no image or its ratio is null.
                float aspectRatio = (imageInfo == null || (ratio = imageInfo.aspectRatio) == null) ? 1.0f : ratio.floatValue();
                n_2.a(u1_2.c, strBuildImageUrlWithDefaults, str, aspectRatio, 0, null, composer, 6, 104);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
