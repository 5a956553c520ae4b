/*
 * Supplies the content of a toolbar row as a three-argument composable callback that takes the row
 * scope, a Composer and change bits. When the composer does not skip, it places a ContentLambda
 * built from the stored tab, navigator and button colors inside TextComponents.label, so the
 * buttons use a bold version of the current text style.
 */
package app.module;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import app.compose.pipeline.ContentLambda;
import app.compose.widget.ButtonColors;
import app.navigation.Navigator;
import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.TextComponents;

import androidx.compose.runtime.Composer;

import app.compose.ComposeJava;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarButtonsContent implements Function3 {
    public final TabDestination screen;
    public final Navigator navigator;
    public final ButtonColors buttonColors;

    public ToolbarButtonsContent(TabDestination tabDestination, Navigator navigator, ButtonColors buttonColors) {
        this.screen = tabDestination;
        this.navigator = navigator;
        this.buttonColors = buttonColors;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$ToolbarButtons");
        // Mask 17 tests bit 4 and the lowest bit. For example, changed 16 gives 16 and allows a
        // skip, while 17 gives 17 and runs the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The text style comes from the ImageLoaderHolder.imageLoader composition local, read
            // as a ProfileScreenModel, and only its weight is overridden.
            TextComponents.label(ComposeJava.mergeTextStyle(((ProfileScreenModel) composer.consume(ImageLoaderHolder.imageLoader)).textStyle, ComposeJava.colorUnspecified(), ComposeJava.textUnitUnspecified(), FontWeight.Companion.getBold(), null, ComposeJava.textUnitUnspecified(), 0, ComposeJava.textUnitUnspecified()), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-337275888, true, new ContentLambda(this.screen, this.navigator, this.buttonColors, 1), composer, 54), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
