package app.screen;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.server3.User;
import app.theme2.TextComponents;

/**
 * Function2 picked by branch: 0, the only branch the tree builds (TabItemContent), renders a
 * user's name; it is now the default. Branch 1 (a ResourceText) and the former default (backdrop
 * progress logging) are in UiLambdaLeftovers.
 */
public final class UiLambda implements Function2 {
    public final int branch;
    public final Object captured;

    public UiLambda(int branch, Object captured) {
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (branch) {
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    TextComponents.caption(
                            ((User) captured).getName(), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
