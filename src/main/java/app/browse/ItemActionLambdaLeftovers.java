/*
 * Variants 4, 5 and the former default (6 and above) of the merged restart lambda app/browse/ItemActionLambda
 * (the restarts of the details screen's header, cast and extras composables), moved here verbatim (NOTES item 22).
 * No project file builds ItemActionLambda with these variants, and they stand on app.detail.DetailScreens, which
 * the tree lacks. Kept out (build/excluded.txt) as a leftover. Below: the imports, then the cases of invoke.
 */
package app.browse;

import app.detail.DetailScreens;
import app.media.internal.m_2;
import app.media.internal.v_2;

final class ItemActionLambdaLeftovers {
    // invoke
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
