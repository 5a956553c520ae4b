/*
 * Renders a search text field whose colors follow a Boolean read from its own interaction source:
 * the searchFocusedText and searchFocusedSecondary colors of AppColors when it is true, and
 * searchText and searchSecondary otherwise. The chosen text color is merged into the current text
 * style, which is provided around a SearchFieldContent that receives the query, both callbacks,
 * the modifier, the color pair and that same interaction source.
 */
package app.search;

import androidx.media3.session.legacy.n_2;

import app.player.ui.PlayerContent;
import app.tv.ui.SearchFieldContent;
import app.ui.text.AppColors;
import app.ui.text.ColorsKt;
import app.ui.text.TextStyles;

import app.media.internal.a0_2;
import app.media.internal.a5_2;
import app.media.internal.m3_2;
import app.media.internal.u_2;
import app.media.internal.v_2;

import app.text.saver.x0_2;

import c0.o_2;
import c0.p_2;

import k1.f_2;

import r1.t_2;

import tj.l_2;

import zi.b0_2;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchBarKt {

    public static final void searchBar(String query, l_2 onQueryChange, tj.a_2 onQuerySubmit, t_2 modifier, v_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(onQueryChange, "onQueryChange");
        Intrinsics.checkNotNullParameter(onQuerySubmit, "onQuerySubmit");
        a0_2 composer = $composer.s(-842971304);
        // Each argument adds one of two bits, such as 4 or 2 for query. With $changed 0 and all
        // four checks false, dirty is 2|16|128|1024 = 1170, and 1170 & 0x493 is still 1170, so F
        // gets false. Any true check swaps in 4, 32, 256 or 2048, so the masked value differs from
        // 1170.
        int dirty = $changed | (composer.O(query) ? 4 : 2) | (composer.n(onQueryChange) ? 32 : 16) | (composer.n(onQuerySubmit) ? 256 : 128) | (composer.O(modifier) ? 2048 : 1024);
        if (composer.F(dirty & 1, (dirty & 0x493) != 1170)) {
            Object sourceHolder = composer.h();
            // A new p_2 is made only when the value read back is the sentinel u_2.a, so later
            // passes reuse the same interaction source and the focus flag keeps tracking it.
            if (sourceHolder == u_2.a) {
                sourceHolder = new p_2();
                composer.H(sourceHolder);
            }
            o_2 interactionSource = (o_2) sourceHolder;
            b0_2 textColors;
            if ((Boolean) n_2.m(interactionSource, composer, 6).getValue()) {
                composer.P(1653405898);
                a5_2 localColors = ColorsKt.LocalAppColors;
                long focusedText = ((AppColors) composer.d(localColors)).searchFocusedText;
                y1.u_2 textColor = new y1.u_2(focusedText);
                long focusedSecondary = ((AppColors) composer.d(localColors)).searchFocusedSecondary;
                y1.u_2 secondaryColor = new y1.u_2(focusedSecondary);
                textColors = new b0_2(textColor, secondaryColor);
                composer.X(false);
            } else {
                composer.P(1653408860);
                a5_2 localColors = ColorsKt.LocalAppColors;
                long text = ((AppColors) composer.d(localColors)).searchText;
                y1.u_2 textColor = new y1.u_2(text);
                long secondary = ((AppColors) composer.d(localColors)).searchSecondary;
                y1.u_2 secondaryColor = new y1.u_2(secondary);
                textColors = new b0_2(textColor, secondaryColor);
                composer.X(false);
            }
            // textColors.A is the text color of whichever pair was chosen, so the style color
            // switches together with the focus branch above; the secondary color reaches the field
            // only through textColors.
            TextStyles.ProvideTextStyle(x0_2.a((x0_2) composer.d(TextStyles.LocalTextStyle), ((y1.u_2) textColors.A).a, mh.c_2.z(16), null, null, 0L, 0L, 16777212),
                    f_2.e(-1441905783, new SearchFieldContent(onQuerySubmit, textColors, query, onQueryChange, modifier, interactionSource), composer), composer, 48);
        } else {
            composer.y();
        }
        m3_2 scope = composer.Z();
        // PlayerContent gets the original $changed rather than dirty, along with the same four
        // arguments.
        if (scope != null) {
            scope.d = new PlayerContent(query, onQueryChange, onQuerySubmit, modifier, $changed);
        }
    }
}
