package app.settings;

import kotlin.Unit;
import app.carousel.ItemActions;
import app.server2.CallbackContent;
import app.functions.a_2;
import app.functions.p_2;

/**
 * Renders one of four composables, each given the same stored action.
 */
public final class BindingLambda implements p_2 {
    public final int kind;
    public final a_2 action;

    /**
     * The int parameter is ignored.
     */
    public BindingLambda(a_2 action, int unused, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object C(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) flagsObj).getClass();
        switch (kind) {
            case 0: {
                // Kind 0 passes 7 where every other kind passes 1.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                DiagnosticLogDialogs.showReadyState(action, composer, changed);
                break;
            }
            case 1: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CallbackContent.show(action, composer, changed);
                break;
            }
            case 2: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ItemActions.ItemRefreshButton(action, composer, changed);
                break;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ItemActions.ItemDetailsButton(action, composer, changed);
                break;
            }
        }
        return a1_2.a;
    }
}
