package app.remote;

import app.message.EmptyMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResettableMessageState implements MessageHolder {
    /**
     * Starts at null, so the first reset skips the clearing step.
     */
    public final ym.j1_2 state = ym.n_2.c(null);

    @Override
    public void reset() {
        // Clear a pending marker first so that setting it again is observed as a change
        if (Intrinsics.areEqual((Object) this.state.getValue(), EmptyMarker.INSTANCE)) {
            this.state.setValue(null);
        }
        this.state.getClass();
        this.state.q(null, EmptyMarker.INSTANCE);
    }

    @Override
    public ym.u0_2 getMessage() {
        return ym.n_2.g(this.state);
    }
}
