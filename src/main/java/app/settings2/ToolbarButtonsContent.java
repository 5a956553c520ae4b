/*
 * Builds the body of one toolbar button from a query, the current tab, a repository, an activity
 * and button colours. It derives a q7.i_2 from the query through a.a_2.a0 and checks whether the
 * value observed from its T field is a q7.g_2. It remembers a click handler, picks colours by tab
 * and padding by that check, then passes everything to c0_2.c. The button content lambda receives
 * the check result and the q7.i_2.
 */
package app.settings2;

import android.app.Activity;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.o1_2;

import app.media.internal.v_2;

import button.ButtonColors;
import button.ButtonDefaultValues;
import button.ButtonDefaults;

import kotlin.reflect.c0_2;

import app.auth.LibraryRepository;

import tj.q_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarButtonsContent implements q_2 {
    public final LibraryRepository callback;
    public final ButtonColors colors;
    public final Activity activity;
    public final SkipResult tab;
    public final String query;

    public ToolbarButtonsContent(String query, SkipResult tab, LibraryRepository callback, Activity activity, ButtonColors colors) {
        this.query = query;
        this.tab = tab;
        this.colors = colors;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        o1_2 ToolbarButtons = (o1_2) obj;
        v_2 composer = (v_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(ToolbarButtons, "$this$ToolbarButtons");
        if (composer.F(intValue & 1, (intValue & 17) != 16)) {
            q7.i_2 viewState = a.a_2.a0(this.query, composer);
            boolean z = b1.m_2.g(viewState.T, composer).getValue() instanceof q7.g_2;
            ButtonColors buttonColors = this.colors;
            SkipResult tab = this.tab;
            LibraryRepository callback = this.callback;
            // Both | operators evaluate every comparison. The handler is rebuilt when the tab
            // ordinal, repository or activity changes, or when nothing is stored yet.
            boolean changed = composer.k(tab.ordinal()) | composer.n(callback);
            Activity activity = this.activity;
            boolean changed2 = changed | composer.n(activity);
            Object rememberedValue = composer.h();
            if (changed2 || rememberedValue == b1.u_2.a) {
                rememberedValue = new androidx.work.impl.constraints.e_2(tab, callback, activity, 3);
                composer.H(rememberedValue);
            }
            tj.a_2 onClick = (tj.a_2) rememberedValue;
            ButtonColors colors;
            // The User tab keeps the colours given to the constructor, while other tabs use
            // ButtonDefaults.colors. Each branch sits inside its own P and G pair with a distinct
            // key.
            if (tab == SkipResult.User) {
                composer.P(507499186);
                composer.G();
                colors = buttonColors;
            } else {
                composer.P(507500424);
                colors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 63);
                composer.G();
            }
            // When the observed value is a q7.g_2, the padding is 3 on every side; otherwise
            // ButtonDefaultValues.contentPadding applies.
            g1_2 contentPadding = z ? new g1_2(3, 3, 3, 3) : ButtonDefaultValues.contentPadding;
            c0_2.c(onClick, null, false, null, colors, contentPadding,
                    k1.f_2.e(515164087, new androidx.compose.foundation.text.selection.h_2(z, viewState), composer),
                    composer, 100663296, 158);
        } else {
            composer.y();
        }
        return y0_2.a;
    }
}
