/*
 * Restart callback that Screens.showContent hands to its recompose scope, so Compose can run that
 * composable again on its own. The constructor always sets kind to 0, so invoke always calls
 * showContent again with the captured modifier, content and defaults. The constructor's changed
 * argument is not stored.
 */
package app.module;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final int flags;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final Modifier modifier;
    public final int kind;

    public ContentLambda(Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.flags = defaults;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // Any kind other than 0 returns Unit and draws nothing.
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        switch (kind) {
            case 0:
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                Screens.showContent(this.modifier, this.content, composer, v, this.flags);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

}
