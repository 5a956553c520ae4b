package app.channelsync;

import kotlin.coroutines.Continuation;
import suspending.BaseContinuation;
import targets.FocusTarget;
import targets.TargetOwner;

public final class TargetContinuation extends BaseContinuation {
    public TargetOwner owner;
    public FocusTarget target;
    public Object result;
    public int label;

    public TargetContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this frame as resumed, so awaitUpOrCancel continues from the
        // stored label.
        this.label |= Integer.MIN_VALUE;
        return SyncUtils.awaitUpOrCancel(null, null, this);
    }
}
