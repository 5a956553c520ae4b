package app.carousel;

import android.content.res.Resources;

import androidx.appcompat.widget.y_2;
import androidx.compose.foundation.layout.u1_2;
import androidx.media3.session.legacy.n_2;

import annotations3.ComposableLambdaFactory;
import app.animation.AnimatedScope;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ProvidableLocal;
import app.core.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.lifecycle.LifecycleStates;
import app.lifecycle.compose.LifecycleObserverHolder;
import app.lifecycle.compose.LocalLifecycle;
import app.media.util.MediaUtilsKt;
import app.navigation.entry.NavigationEntry;
import app.navigation.entry.NavigationLocals;
import app.navigation.scope.NavigationScopeLocals;
import app.settings.ImageInfo;
import org.jellyfin.sdk.api.client.ApiClient;
import app.transition.ItemScreenState;
import app.ui.menu.EpisodeAdapter;
import java.util.Map;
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
            default: {
                ItemScreenState itemScreenState = (ItemScreenState) this.owner;
                Map map = (Map) this.extra;
                AnimatedScope animatedScope = (AnimatedScope) obj;
                NavigationEntry entry = (NavigationEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ((Number) obj4).intValue();
                // The lifecycle is RESUMED only when the holder's current value equals the target
                // value. While they differ, the entry is held at STARTED.
                androidx.lifecycle.r_2 lifecycleState = Intrinsics.areEqual(itemScreenState.holder.currentValue(), itemScreenState.targetValue.getValue()) ? androidx.lifecycle.r_2.RESUMED : androidx.lifecycle.r_2.STARTED;
                y_2[] providedValues = new y_2[3];
                LifecycleObserverHolder ownerHolder = LifecycleStates.rememberOwner(lifecycleState, composer2);
                providedValues[0] = LocalLifecycle.local.provides(ownerHolder);
                providedValues[1] = NavigationScopeLocals.local.provides(animatedScope);
                ProvidableLocal entryLocal = NavigationLocals.local;
                Class entryClass = entry.getClass();
                kotlin.reflect.d_2 entryType = Reflection.factory.kotlinClass(entryClass);
                Object key = entry.getKey();
                // The entry local receives the map's value for the pair of entry class and entry
                // key.
                providedValues[2] = entryLocal.provides(kotlin.collections.e0_2.A(map, new Pair(entryType, key)));
                ComposeState.provideLocals(providedValues, ComposableLambdaFactory.composableLambda(-1734941436, new EpisodeAdapter(3, entry), composer2), composer2, 56);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
