package app.remote;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResettableMessageState implements MessageHolder {
    /**
     * Starts at null, so the first reset skips the clearing step.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    @Override
    public void reset() {
        // Clear a pending marker first so that setting it again is observed as a change
        if (Intrinsics.areEqual(this.state.getValue(), Unit.INSTANCE)) {
            this.state.setValue(null);
        }
        this.state.getClass();
        this.state.setValue(Unit.INSTANCE);
    }

    @Override
    public kotlinx.coroutines.flow.StateFlow getMessage() {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(this.state);
    }
}
