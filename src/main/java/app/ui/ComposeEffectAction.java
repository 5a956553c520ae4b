package app.ui;



import app.carousel.ItemActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

import dream.DreamScreen;

import library.showcase.ShowcaseEntry;

/**
 * Composable lambda with two kinds in one class. Kind 1 draws a toggle icon button from the
 * enabled flag and a Function1 handler. Every other kind, including 0, shows DreamScreen content
 * for a ShowcaseEntry. Both kinds take the Composer from the first argument and return Unit.
 */
public final class ComposeEffectAction implements Function2 {

    public final int kind;

    public final Object target;

    public final boolean enabled;

    /**
     * The flags argument is not stored.
     */
    public ComposeEffectAction(Object target, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object first, Object second) {
        CoroutineContext combined;
        int kind = this.kind;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 1:
                Function1 onToggle = (Function1) target;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                // Passes fixed change flags built from 1 through updateChangedFlags instead of
                // forwarding the caller's int.
                ItemActions.ToggleIconButton(enabled, onToggle, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShowcaseEntry segmentSettingLambdaMaker = (ShowcaseEntry) target;
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                DreamScreen.showContent(segmentSettingLambdaMaker, enabled, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the other constructor with the parameters in another order; the
     * Function1 stored in target is what kind 1 casts it back to.
     */
    public ComposeEffectAction(boolean enabled, Function1 episodeAdapter, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = episodeAdapter;
    }
}
