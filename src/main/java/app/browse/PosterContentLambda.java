/*
 * Four-argument content for an animated content transition. Variant 0 draws a poster image for an
 * item; every other variant provides a lifecycle owner, the animation scope and a value from a map
 * to a navigation entry's content. The two captured objects are cast according to the variant, so
 * callers must pass the matching types. MediaItemViews passes variant 0 with an ApiClient first
 * and Resources second.
 */
package app.browse;

import android.content.res.Resources;

import androidx.appcompat.widget.y_2;
import androidx.compose.foundation.layout.s1_2;
import androidx.work.impl.a0_2;

import app.decoding.AbstractDecoder;
import app.images.ImageInfo;

import app.media.internal.m_2;
import app.media.internal.q0_2;
import app.media.internal.v_2;

import app.support.w_2;

import java.util.Map;

import kotlin.collections.f0_2;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ImageType;

import tj.r_2;

import u.l_2;

import uj.e0_2;

import org.jellyfin.sdk.api.client.ApiClient;

import zi.b0_2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PosterContentLambda implements r_2 {
    public final int variant;
    public final Object first;
    public final Object second;

    public PosterContentLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object w(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        String imageUrl;
        String blurHash;
        switch (this.variant) {
            case 0:
                Resources resources = (Resources) this.second;
                l_2 AnimatedContent = (l_2) obj;
                BaseItemDto baseItemDto = (BaseItemDto) obj2;
                v_2 composer = (v_2) obj3;
                intValue = ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
                // A null item, or one without a PRIMARY image, leaves imageInfo null. The URL and
                // blur hash are then null and the ratio falls back to 1.
                ImageInfo imageInfo = baseItemDto != null ? (ImageInfo) AbstractDecoder.getImages(baseItemDto).get(ImageType.PRIMARY) : null;
                if (imageInfo != null) {
                    // Asks for the display's full width and height in pixels. For example, a 1080
                    // by 1920 display requests a 1080 by 1920 image.
                    imageUrl = AbstractDecoder.buildImageUrl(imageInfo, (ApiClient) this.first, Integer.valueOf(resources.getDisplayMetrics().widthPixels), Integer.valueOf(resources.getDisplayMetrics().heightPixels), null, null, 24);
                } else {
                    imageUrl = null;
                }
                if (imageInfo != null) {
                    blurHash = imageInfo.blurHash;
                } else {
                    blurHash = null;
                }
                Float aspectRatio;
                float ratio;
                // A PRIMARY image whose aspectRatio is null also uses 1.0.
                if (imageInfo != null && (aspectRatio = imageInfo.aspectRatio) != null) {
                    ratio = aspectRatio;
                } else {
                    ratio = 1.0f;
                }
                // The size s1_2.c, the URL, the blur hash and the ratio all go to a0_2.a with the
                // composer.
                a0_2.a(s1_2.c, imageUrl, blurHash, ratio, 0, null, composer, 6, 104);
                return y0_2.a;
            default:
                v.u1_2 stateHolder = (v.u1_2) this.first;
                Map map = (Map) this.second;
                l_2 AnimatedContent2 = (l_2) obj;
                v5.c_2 currentEntry = (v5.c_2) obj2;
                v_2 composer2 = (v_2) obj3;
                intValue = ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(AnimatedContent2, "$this$AnimatedContent");
                // The entry is resumed once the transition has settled on it, otherwise only started.
                androidx.lifecycle.r_2 lifecycleState = Intrinsics.areEqual(stateHolder.a.e1(), stateHolder.d.getValue()) ? androidx.lifecycle.r_2.RESUMED : androidx.lifecycle.r_2.STARTED;
                y_2[] providedValues = new y_2[3];
                // The lifecycle owner is built from the state chosen above, so it reflects whether
                // the transition has settled.
                n5.a_2 lifecycleOwner = w_2.K(lifecycleState, composer2);
                providedValues[0] = n5.g_2.a.a(lifecycleOwner);
                providedValues[1] = w5.a_2.a.a(AnimatedContent2);
                q0_2 modeHolder = v5.f_2.a;
                Class<?> cls = currentEntry.getClass();
                kotlin.reflect.d_2 kClass = e0_2.a.b(cls);
                Object key = currentEntry.getKey();
                // The third value comes from map, looked up by a b0_2 made of the entry's runtime
                // class and its key.
                providedValues[2] = modeHolder.a(f0_2.A(map, new b0_2(kClass, key)));
                // The three provided values wrap content built from w5.b_2 variant 0 for the
                // current entry.
                m_2.b(providedValues, k1.f_2.e(-1734941436, new w5.b_2(0, currentEntry), composer2), composer2, 56);
                return y0_2.a;
        }
    }
}
