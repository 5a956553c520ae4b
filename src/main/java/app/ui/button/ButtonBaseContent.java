package app.ui.button;

import kotlin.Unit;

import androidx.compose.foundation.layout.w_2;

import androidx.compose.runtime.Composer;

import app.mapping.v0_2;

import app.theme2.ColorScheme;
import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.ShapeDefaultsA;

import kotlin.jvm.functions.Function2;
import app.functions.q_2;

import kotlin.jvm.internal.Intrinsics;
import y1.u_2;

/**
 * ListButton fills selected with its compact flag. The flag switches the heading from theme values
 * to fixed ones.
 */
public final class ButtonBaseContent implements q_2 {
    public final Function2 headingContent;
    public final Function2 startContent;
    public final Function2 endContent;
    public final Function2 bottomContent;
    public final boolean selected;

    public ButtonBaseContent(Function2 headingContent, Function2 startContent, Function2 endContent, Function2 bottomContent, boolean selected) {
        this.headingContent = headingContent;
        this.startContent = startContent;
        this.endContent = endContent;
        this.bottomContent = bottomContent;
        this.selected = selected;
    }

    @Override
    public final Object t(Object scope, Object composerArg, Object changedArg) {
        w_2 buttonScope = (w_2) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(buttonScope, "$this$ButtonBase");
        boolean shouldCompose = composer.shouldExecute((changed & 17) != 16, changed & 1);
        Function2 end = this.endContent;
        Function2 start = this.startContent;
        Function2 heading = this.headingContent;
        // When shouldCompose is false nothing is emitted and only composer.skipToGroupEnd() runs. The result is
        // Unit.INSTANCE either way.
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
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
