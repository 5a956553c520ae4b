package app.module;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.Modifier2;
import ui.menu.MenuContainers;
import ui.menu.RecognitionState;

/**
 * Replays one composable on restart: kind picks the target, and flags holds the defaults mask for
 * kind 0 but the changed flags for all other kinds.
 */
public final class ContentLambda implements Function2 {
    public final int flags;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final Modifier2 modifier;
    public final int kind;

    /**
     * Always builds kind 0, and changed is not stored, so flags is read only as the defaults mask.
     */
    public ContentLambda(Modifier2 modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.flags = defaults;
    }

    @Override // app.functions.Function2
    public final Object invoke2(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        switch (kind) {
            case 0:
                // Kind 0 passes a fixed 49 instead of stored changed flags, because none were
                // kept.
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                Screens.showContent(this.modifier, this.content, composer, v, this.flags);
                return Unit.INSTANCE;
            case 1:
                // OR-ing 1 means the callee always passes 1 as the first argument of shouldExecute
                // on a restart.
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showPanel(this.modifier, this.content, composer, v2);
                return Unit.INSTANCE;
            case 2:
                int v3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showRow(this.modifier, this.content, composer, v3);
                return Unit.INSTANCE;
            case 3:
                int v4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecognitionState.showContent(this.modifier, this.content, composer, v4);
                return Unit.INSTANCE;
            case 4:
                int v5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showCard(this.modifier, this.content, composer, v5);
                return Unit.INSTANCE;
            default:
                int v6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MenuContainers.showSection(this.modifier, this.content, composer, v6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for kinds other than 0, where flags holds the caller's changed flags.
     */
    public ContentLambda(Modifier2 modifier, androidx.compose.runtime.internal.ComposableLambda content, int flags, int kind, byte overloadTag) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }
}
