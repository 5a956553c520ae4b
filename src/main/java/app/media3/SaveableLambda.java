/*
 * Adapts a wrapped two-argument content function to Compose's calling convention of a Composer
 * plus an Integer of changed flags. Every listed kind except 6 asks the composer whether to run
 * the content or skip to the end of its group. Kind 6 instead renders a white 16 sp label styled
 * from a model read from the composition. It wraps the content in a new instance of kind 7, which
 * takes the default path.
 */
package app.media3;

import kotlin.Unit;

import androidx.compose.runtime.Composer;


import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.TextComponents;

import app.util.AppUtils;


import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.functions.Function2;


/**
 * Each instance runs one of several two-argument bodies, selected by switching_field. Cases 0 and
 * 2 to 5, and any unlisted value, run tmdb inside a restartable group. Case 6 builds a label around
 * tmdb. Case 1, Compose's list saver, is kept in SaveableLambdaLibraryCopies; no project code builds it.
 */
public final class SaveableLambda implements Function2 {
    /**
     * Chooses the body; values with no case of their own, such as 7, take the default branch.
     */
    public final int switching_field;
    /**
     * The content is invoked with the same composer and a changed value of 0.
     */
    public final Function2 tmdb;

    public SaveableLambda(int i, Function2 function2) {
        this.switching_field = i;
        this.tmdb = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Runs the wrapped content unless the composer may skip this group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    tmdb.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    tmdb.invoke(composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    tmdb.invoke(composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    tmdb.invoke(composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    tmdb.invoke(composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // The text style comes from the model of the object supplied by the
                    // ImageLoaderHolder.imageLoader local, cast to ProfileScreenModel. The content
                    // is wrapped as kind 7 through rememberComposableLambda, so it runs in its own
                    // restartable group through the default body.
                    TextComponents.label(app.compose.ComposeJava.copyTextStyle(((ProfileScreenModel) composer6.consume(ImageLoaderHolder.imageLoader)).model, app.compose.ComposeJava.colorWhite(), androidx.compose.ui.unit.TextUnitKt.getSp(16), null, null, 0L, 0L, 16777212), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(810412540, true, new SaveableLambda(7, tmdb), composer6, 54), composer6, 48);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This is the same run-or-skip test as case 0, applied to every kind without its own
            // case.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    tmdb.invoke(composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
