package app.browse;

import app.detail.DetailScreens;

import app.media.internal.m_2;
import app.media.internal.v_2;

import org.jellyfin.sdk.model.api.BaseItemDto;

import tj.p_2;

import kotlin.Unit;

/**
 * The variant picks which screen function is re-invoked with the captured item. The one-argument
 * constructor fixes it to 2.
 */
public final class ItemActionLambda implements p_2 {
    public final int variant;
    public final BaseItemDto baseItemDto;

    public ItemActionLambda(BaseItemDto baseItemDto) {
        this.variant = 2;
        this.baseItemDto = baseItemDto;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v_2 composer = (v_2) obj;
                Integer changed = (Integer) obj2;
                changed.intValue();
                // The changed value passed in is read and discarded. m_2.v(1) is used instead, so
                // every restart passes the same flags.
                int changed2 = m_2.v(1);
                MediaItemViews.showItemPoster(this.baseItemDto, composer, changed2);
                break;
            case 1:
                v_2 composer2 = (v_2) obj;
                Integer changed3 = (Integer) obj2;
                changed3.intValue();
                int changed4 = m_2.v(1);
                MediaItemViews.showItemBadge(this.baseItemDto, composer2, changed4);
                break;
            case 2:
                v_2 composer3 = (v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Variant 2 applies the same skip test as showItemBadge, then calls it with
                // changed 0.
                if (composer3.F(intValue & 1, (intValue & 3) != 2)) {
                    MediaItemViews.showItemBadge(this.baseItemDto, composer3, 0);
                } else {
                    composer3.y();
                }
                break;
            case 3:
                v_2 composer4 = (v_2) obj;
                Integer changed5 = (Integer) obj2;
                changed5.intValue();
                int changed6 = m_2.v(1);
                MediaItemViews.showItemPlayback(this.baseItemDto, composer4, changed6);
                break;
            case 4:
                v_2 composer5 = (v_2) obj;
                Integer changed7 = (Integer) obj2;
                changed7.intValue();
                int changed8 = m_2.v(1);
                DetailScreens.showHeader(this.baseItemDto, composer5, changed8);
                break;
            case 5:
                v_2 composer6 = (v_2) obj;
                Integer changed9 = (Integer) obj2;
                changed9.intValue();
                int changed10 = m_2.v(1);
                DetailScreens.showCast(this.baseItemDto, composer6, changed10);
                break;
            // Any variant above 5 lands on showExtras.
            default:
                v_2 composer7 = (v_2) obj;
                Integer changed11 = (Integer) obj2;
                changed11.intValue();
                int changed12 = m_2.v(1);
                DetailScreens.showExtras(this.baseItemDto, composer7, changed12);
                break;
        }
        return y0_2.a;
    }

    /**
     * The changed argument is not stored. Only i selects the variant.
     */
    public ItemActionLambda(BaseItemDto baseItemDto, int changed, int i) {
        this.variant = i;
        this.baseItemDto = baseItemDto;
    }
}
