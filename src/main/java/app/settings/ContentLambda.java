/*
 * Holds two Function0 values and passes them to a composable chosen by kind. Kind 0 calls the
 * diagnostic confirm dialog with updateChangedFlags(49). Kind 1 renders Screens.showContent around
 * a remembered TwoCaptureComposeLambda over both values, unless the composer skips. Other kinds
 * call the help settings bar with updateChangedFlags(1).
 */
package app.settings;

import kotlin.Unit;
import app.module.Screens;
import app.module.UserScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Function0 actions;

    /**
     * This constructor always yields kind 1, the content-wrapping branch.
     */
    public ContentLambda(Function0 content, Function0 actions) {
        this.kind = 1;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        Integer integer = (Integer) flagsObj;
        switch (kind) {
            case 0: {
                integer.getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                DiagnosticLogDialogs.showConfirmDialog(content, actions, composer, changed);
                break;
            }
            case 1: {
                int intValue = integer;
                // Flags whose low two bits are 2 give shouldExecute a false first argument,
                // letting the composer take the skipToGroupEnd path instead of composing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The composable lambda is remembered under the fixed key 174302501, so this
                    // group reuses the same wrapper across recompositions.
                    Screens.showContent(
                            null,
                            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(174302501, true,
                                    new TwoCaptureComposeLambda(3, content, actions),
                                    composer
                            , 54),
                            composer,
                            48,
                            1
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                integer.getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                UserScreens.showHelpSettingsBar(content, actions, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind explicitly; the third argument is not stored.
     */
    public ContentLambda(Function0 content, Function0 actions, int unused, int kind) {
        this.kind = kind;
        this.content = content;
        this.actions = actions;
    }
}
