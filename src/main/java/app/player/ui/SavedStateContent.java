/*
 * A two-argument function object that either emits wrapped content or prepares a list for saving,
 * depending on variant. Variants 0 to 4, and every value other than 5 and 6, run the same flag
 * check and then either call the wrapped content with flags 0 or call y(). Variant 6 nests a new
 * variant-7 instance inside TextStyles.provide with a body style derived from the current
 * typography and the value 16, so the content still passes through that same check. Variant 5
 * instead treats content as a producer of a list and validates each item before copying it. Only
 * variant 5 returns something other than the unit value.
 */
package app.player.ui;

import app.ui.text.AppTypography;
import app.ui.text.TextStyles;
import app.ui.text.TypographyLocal;

import app.media.internal.v_2;

import app.text.saver.x0_2;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.n_2;

import tj.p_2;

import y1.u_2;

import zi.y0_2;

public final class SavedStateContent implements p_2 {
    public final int variant;
    /**
     * Called from every branch: as a composable body in all variants except 5, where it produces
     * the list to save.
     */
    public final p_2 content;

    public SavedStateContent(int variant, p_2 content) {
        this.variant = variant;
        this.content = content;
    }

    @Override // tj.p_2
    public final Object C(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                v_2 composer = (v_2) obj;
                int intValue = (Integer) obj2;
                // False only when the low two bits of the flags are 2. For example, flags 2 take
                // the y() path and flags 1 call the content.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    // The content always receives 0 as its flags, whatever flags arrived here.
                    Integer integer = 0;
                    this.content.C(composer, integer);
                    break;
                } else {
                    composer.y();
                    break;
                }
            case 1:
                v_2 composer2 = (v_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Integer integer2 = 0;
                    this.content.C(composer2, integer2);
                    break;
                } else {
                    composer2.y();
                    break;
                }
            case 2:
                v_2 composer3 = (v_2) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.F(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Integer integer3 = 0;
                    this.content.C(composer3, integer3);
                    break;
                } else {
                    composer3.y();
                    break;
                }
            case 3:
                v_2 composer4 = (v_2) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.F(intValue4 & 1, (intValue4 & 3) != 2)) {
                    Integer integer4 = 0;
                    this.content.C(composer4, integer4);
                    break;
                } else {
                    composer4.y();
                    break;
                }
            case 4:
                v_2 composer5 = (v_2) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.F(intValue5 & 1, (intValue5 & 3) != 2)) {
                    Integer integer5 = 0;
                    this.content.C(composer5, integer5);
                    break;
                } else {
                    composer5.y();
                    break;
                }
            case 5:
                // Saves the list only when every non-null item can be saved.
                n_2 n_2Var = (n_2) obj;
                // The content is called with the same two arguments and its result is cast to
                // List, so any other result throws a ClassCastException.
                List list = (List) this.content.C(n_2Var, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object obj3 = list.get(i);
                    // Null items pass without checking. The first non-null item that n_2Var.a
                    // rejects aborts with an IllegalArgumentException naming its index, so a
                    // rejected third item reports index 2.
                    if (obj3 != null && !n_2Var.a(obj3)) {
                        String s = "item at index " + i + " can't be saved: " + obj3;
                        throw new IllegalArgumentException(s.toString());
                    }
                }
                // An empty list saves as null, while a non-empty one is copied into a new
                // ArrayList, nulls kept, so later changes to the source list do not affect it.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            case 6:
                v_2 composer6 = (v_2) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.F(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // The inner variant-7 instance wraps the same content and is keyed by
                    // -1831247493, with flags 48 passed to provide.
                    TextStyles.provide(x0_2.a(((AppTypography) composer6.d(TypographyLocal.LOCAL)).bodyStyle, u_2.e, mh.c_2.z(16), null, null, 0L, 0L, 16777212),
                            k1.f_2.e(-1831247493, new SavedStateContent(7, this.content), composer6), composer6, 48);
                    break;
                } else {
                    composer6.y();
                    break;
                }
            default:
                v_2 composer7 = (v_2) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.F(intValue7 & 1, (intValue7 & 3) != 2)) {
                    Integer integer7 = 0;
                    this.content.C(composer7, integer7);
                    break;
                } else {
                    composer7.y();
                    break;
                }
        }
        // Every branch except 5 reaches this point, because 5 returns its list or null earlier.
        return y0_2.a;
    }
}
