/*
 * Handles a focus change for one font option. It copies the focus flag into focusedState. When the
 * option gains focus while active, it calls AppearancePreview.a with null and logs the font family
 * and selected flag.
 */
package app.settings5;

import app.media.internal.k2_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

public final class FontOptionHandler implements tj.l_2 {
    public final boolean active;
    public final fe.FontOption font;
    public final boolean selected;
    public final k2_2 focusedState;

    public FontOptionHandler(boolean active, fe.FontOption font, boolean selected, k2_2 focusedState) {
        this.active = active;
        this.font = font;
        this.selected = selected;
        this.focusedState = focusedState;
    }

    @Override
    public final Object invoke(Object o) {
        w1.n0_2 focusState = (w1.n0_2) o;
        Intrinsics.checkNotNullParameter(focusState, "it");
        Boolean focused = focusState.d();
        // This runs on every change, focused or not, so the state is cleared even when the option
        // is inactive.
        focusedState.setValue(focused);
        if (focusState.d() && active) {
            app.appearance.AppearancePreview.a(null);
            pw.c_2.a.b("[InterfaceFont] option focus family=%s selected=%s", font.i, selected);
        }
        return y0_2.a;
    }
}
