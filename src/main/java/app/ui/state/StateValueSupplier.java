/*
 * Reads a value from an ItemScreenState on demand. Kind 0 returns the current value of its
 * targetValue state, and every other kind returns what resolveValue computes.
 */
package app.ui.state;

import kotlin.jvm.functions.Function0;
import app.transition.ItemScreenState;

public final class StateValueSupplier implements Function0 {
    public final int kind;
    public final ItemScreenState state;

    public StateValueSupplier(ItemScreenState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.targetValue.getValue();
            default:
                return this.state.resolveValue();
        }
    }
}
