package app.ui.button;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import app.theme2.ColorScheme;
import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.ShapeDefaultsA;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import app.compose.ComposeJava;

/**
 * ListButton fills selected with its compact flag. The flag switches the heading from theme values
 * to fixed ones.
 */
public final class ButtonBaseContent implements Function3 {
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
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        BoxScope buttonScope = (BoxScope) scope;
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
            TextStyle textStyle = ((ProfileScreenModel) composer.consume(ImageLoaderHolder.imageLoader)).textStyle;
            long color;
            // When selected, a fixed color Color.White and a fixed size of 16 are used. Otherwise both
            // come from the theme. Each branch keeps its own startReplaceGroup key paired with an endReplaceGroup call.
            if (this.selected) {
                composer.startReplaceGroup(-234878020);
                composer.endReplaceGroup();
                color = ComposeJava.colorWhite();
            } else {
                composer.startReplaceGroup(-234876829);
                color = ((ColorScheme) composer.consume(ShapeDefaultsA.provider)).listHeadline;
                composer.endReplaceGroup();
            }
            long fontSize;
            if (this.selected) {
                composer.startReplaceGroup(-234875431);
                composer.endReplaceGroup();
                fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
            } else {
                composer.startReplaceGroup(-234873953);
                fontSize = ComposeJava.textStyleFontSize(((ProfileScreenModel) composer.consume(ImageLoaderHolder.imageLoader)).textStyle);
                composer.endReplaceGroup();
            }
            // Null fills the first and third parameters. The chosen color and size are merged into
            // textStyle through TextStyle.copy.
            SectionComposables.HeadingSection(null, heading, null, start, end, this.bottomContent, ComposeJava.copyTextStyle(textStyle, color, fontSize, null, null, 0L, 0L, 16777212), composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
