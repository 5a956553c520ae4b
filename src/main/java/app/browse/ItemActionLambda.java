/*
 * A two-argument Compose callback that redraws one MediaItemViews composable for the stored item,
 * chosen by variant. Variants 0, 1 and 3 rerun showItemPoster, showItemBadge and showItemPlayback,
 * and are registered as the rerun callbacks of those functions. Variant 2 is content that draws
 * showItemBadge unless the composer allows skipping. Any other variant throws
 * UnsupportedOperationException.
 */
package app.browse;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import org.jellyfin.sdk.model.api.BaseItemDto;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ItemActionLambda implements Function2 {
    /**
     * Fixed at construction. The one-argument constructor always picks 2, the content variant; the
     * three-argument constructor takes its last argument.
     */
    public final int variant;
    public final BaseItemDto baseItemDto;

    public ItemActionLambda(BaseItemDto baseItemDto) {
        this.variant = 2;
        this.baseItemDto = baseItemDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                Integer changed = (Integer) obj2;
                changed.intValue();
                // The changed value passed in is read and discarded. updateChangedFlags(1) is used instead, so
                // every restart passes the same flags.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaItemViews.showItemPoster(this.baseItemDto, composer, changed2);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                Integer changed3 = (Integer) obj2;
                changed3.intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaItemViews.showItemBadge(this.baseItemDto, composer2, changed4);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // (intValue & 3) != 2 tells shouldExecute whether the parameters may have changed,
                // and bit 0 goes along as the flags. For example, intValue 2 passes false and 0,
                // so the group may be skipped instead of redrawn.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the changed flags, so showItemBadge works out whether the item
                    // changed from its own comparison.
                    MediaItemViews.showItemBadge(this.baseItemDto, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                Integer changed5 = (Integer) obj2;
                changed5.intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(1);
                MediaItemViews.showItemPlayback(this.baseItemDto, composer4, changed6);
                break;
            default:
                throw new UnsupportedOperationException("ItemActionLambda variant " + this.variant);
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the item and the variant are kept. MediaItemViews builds these with variant 0, 1 or 3
     * as rerun callbacks.
     */
    public ItemActionLambda(BaseItemDto baseItemDto, int changed, int i) {
        this.variant = i;
        this.baseItemDto = baseItemDto;
    }
}
