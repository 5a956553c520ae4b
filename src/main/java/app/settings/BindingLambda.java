/*
 * Re-invokes one of three composables with the stored action and the composer, then returns Unit.
 * Kind 0 calls DiagnosticLogDialogs.showReadyState with flags from updateChangedFlags(7). Kind 2
 * calls the item refresh button, and any other kind the item details button, both with
 * updateChangedFlags(1).
 */
package app.settings;

import kotlin.Unit;
import app.carousel.ItemActions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindingLambda implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * The middle argument is not stored.
     */
    public BindingLambda(Function0 action, int unused, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) flagsObj).getClass();
        switch (kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                DiagnosticLogDialogs.showReadyState(action, composer, changed);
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
        return Unit.INSTANCE;
    }
}
