/*
 * Restart callback that Compose runs to redraw one composable with the same modifier. Kind 0 calls
 * Screens.showLogo, the value showLogo passes. Any other kind calls DreamScreen.showBackground.
 * The constructor's changed argument is not stored. Fresh flags come from updateChangedFlags(1).
 */
package app.module;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import dream.DreamScreen;

public final class LogoLambda implements Function2 {
    public final Modifier modifier;
    public final int kind;

    public LogoLambda(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        switch (kind) {
            case 0:
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Screens.showLogo(this.modifier, composer, v);
                return Unit.INSTANCE;
            default:
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DreamScreen.showBackground(this.modifier, composer, v2);
                return Unit.INSTANCE;
        }
    }
}
