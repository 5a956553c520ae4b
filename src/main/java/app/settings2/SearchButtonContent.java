/*
 * Supplies a three-argument body whose first argument must be non-null. Depending on the integer's
 * bits, it calls ie.i_2.a with a style built by x0_2.a and a lambda wrapping an l2_2 made from the
 * stored tab, navigator and colors. The style comes from the a field of the value read through d
 * with ie.l_2.a, with z_2.I overriding one argument.
 */
package app.settings2;

import androidx.compose.foundation.layout.o1_2;

import app.channelsync.l2_2;

import app.media.internal.v_2;

import app.text.saver.x0_2;

import button.ButtonColors;

import e3.z_2;

import app.navigation.Navigator;

import tj.q_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchButtonContent implements q_2 {
    public final Navigator navigator;
    public final ButtonColors colors;
    public final SkipResult tab;

    public SearchButtonContent(SkipResult tab, Navigator navigator, ButtonColors colors) {
        this.tab = tab;
        this.navigator = navigator;
        this.colors = colors;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        o1_2 ToolbarButtons = (o1_2) obj;
        v_2 composer = (v_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(ToolbarButtons, "$this$ToolbarButtons");
        // The mask is 17 here, not 3, so the second flag is false only when bit 4 is set and bit 0
        // is clear. For example, 16 and 18 give false, while 17 gives true.
        if (composer.F(intValue & 1, (intValue & 17) != 16)) {
            ie.i_2.a(x0_2.a(((ie.j_2) composer.d(ie.l_2.a)).a, 0L, 0L, z_2.I, null, 0L, 0L, 16777211),
                    k1.f_2.e(-337275888, new l2_2(tab, navigator, colors, 1), composer), composer, 48);
        } else {
            composer.y();
        }
        return y0_2.a;
    }
}
