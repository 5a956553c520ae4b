package app.media3;

import kotlin.Unit;



import app.settings.focus.PelroBexPilot;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;





import kotlin.jvm.functions.Function2;



/**
 * The field names match only kind 2; every other kind casts the same four slots to its own types.
 * Kind 0: modifier, visibility state and two lambdas. Kind 1: box scope, tab, focus helper and
 * colours. Kind 3: modifier, state, content and host. Kind 4: the search bar. Others: the state
 * panel.
 */
public final class DeferredContent implements Function2 {
    public final Object bridged;
    public final int kind;
    public final Object player;
    public final Object playerContent;
    public final Object setup;

    /**
     * The trailing int i is ignored. kind is taken from the last argument.
     */
    public DeferredContent(Object obj, Object obj2, kotlin.jvm.functions.Function1 pair, Function2 function2, int i, int kind) {
        this.kind = kind;
        this.player = obj;
        this.bridged = obj2;
        this.playerContent = pair;
        this.setup = function2;
    }

    public DeferredContent(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.player = obj;
        this.bridged = obj2;
        this.playerContent = obj3;
        this.setup = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object setup = this.setup;
        Object playerContent = this.playerContent;
        Object bridged = this.bridged;
        Object player = this.player;
        switch (this.kind) {
            default: {
                MutableState panelState = (MutableState) player;
                kotlin.jvm.functions.Function1 firstAction = (kotlin.jvm.functions.Function1) bridged;
                kotlin.jvm.functions.Function1 secondAction = (kotlin.jvm.functions.Function1) playerContent;
                androidx.compose.runtime.internal.ComposableLambda panelContent = (androidx.compose.runtime.internal.ComposableLambda) setup;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The host also gets a fixed updateChangedFlags(3073) instead of the caller's changed bits.
                PelroBexPilot.PelroBexHost(panelState, firstAction, secondAction, panelContent, composer5, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            }
        }
        return unit;
    }
}
