/*
 * Saves the state of a suspended SyncNode.resumeState call: the resume result and the label bits.
 * On resume it calls resumeState again with this frame, so the state machine continues where it
 * suspended.
 */
package app.channelsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SyncNode owner;

    public StateContinuation(SyncNode syncNode, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return SyncNode.resumeState(this.owner, this);
    }
}
