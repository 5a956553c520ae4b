package app.ui.button;

import aj.a1_2;

import androidx.compose.foundation.layout.w_2;

import app.compose.runtime.v_2;

import app.mapping.v0_2;

import app.theme2.ColorScheme;
import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.ShapeDefaultsA;

import app.functions.p_2;
import app.functions.q_2;

import kotlin.jvm.internal.Intrinsics;
import y1.u_2;

/**
 * ListButton fills selected with its compact flag. The flag switches the heading from theme values
 * to fixed ones.
 */
public final class ButtonBaseContent implements q_2 {
    public final p_2 headingContent;
    public final p_2 startContent;
    public final p_2 endContent;
    public final p_2 bottomContent;
    public final boolean selected;

    public ButtonBaseContent(p_2 headingContent, p_2 startContent, p_2 endContent, p_2 bottomContent, boolean selected) {
        this.headingContent = headingContent;
        this.startContent = startContent;
        this.endContent = endContent;
        this.bottomContent = bottomContent;
        this.selected = selected;
    }

    @Override
    public final Object t(Object scope, Object composerArg, Object changedArg) {
        w_2 buttonScope = (w_2) scope;
        v_2 composer = (v_2) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(buttonScope, "$this$ButtonBase");
        boolean shouldCompose = composer.G(changed & 1, (changed & 17) != 16);
        p_2 end = this.endContent;
        p_2 start = this.startContent;
        p_2 heading = this.headingContent;
        // When shouldCompose is false nothing is emitted and only composer.z() runs. The result is
        // a1_2.a either way.
        if (shouldCompose) {
            v0_2 textStyle = ((ProfileScreenModel) composer.d(ImageLoaderHolder.imageLoader)).textStyle;
            long color;
            // When selected, a fixed color u_2.e and a fixed size of 16 are used. Otherwise both
            // come from the theme. Each branch keeps its own P constant paired with an H call.
            if (this.selected) {
                composer.P(-234878020);
                composer.H();
                color = u_2.e;
            } else {
                composer.P(-234876829);
                color = ((ColorScheme) composer.d(ShapeDefaultsA.colors)).listHeadline;
                composer.H();
            }
            long fontSize;
            if (this.selected) {
                composer.P(-234875431);
                composer.H();
                fontSize = bw.c_2.t(16);
            } else {
                composer.P(-234873953);
                fontSize = ((ProfileScreenModel) composer.d(ImageLoaderHolder.imageLoader)).textStyle.a.b;
                composer.H();
            }
            // Null fills the first and third parameters. The chosen color and size are merged into
            // textStyle through v0_2.a.
            SectionComposables.HeadingSection(null, heading, null, start, end, this.bottomContent, v0_2.a(textStyle, color, fontSize, null, null, 0L, 0L, 16777212), composer, 0, 1);
        } else {
            composer.z();
        }
        return a1_2.a;
    }
}
