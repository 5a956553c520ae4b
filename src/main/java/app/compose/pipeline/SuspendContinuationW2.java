/*
 * Continuation for FlingPhysics.fling, carrying a RetryState field: on resume it records the
 * value, marks labelBits with Integer.MIN_VALUE, and calls fling again with 0L and itself.
 */
package app.compose.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lang.RetryState;

public final class SuspendContinuationW2 extends ContinuationImpl {
     public final FlingPhysics owner;
    public int labelBits;
     public RetryState flow;
    public Object result;

    public SuspendContinuationW2(FlingPhysics owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fling(0L, this);
    }
}
