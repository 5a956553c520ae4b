/*
 * Saves the state of a suspended SyncNode.resolveInput call: the resume result, a BoundsSnapshot
 * and a ResolvedInput kept across suspension, and the label bits. On resume it calls resolveInput
 * again with a null first argument, passing this frame so the state machine continues from it.
 */
package app.channelsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.layout.BoundsSnapshot;

public final class ResolveInputContinuation extends ContinuationImpl {
    public Object result;
    public BoundsSnapshot snapshot;
    public ResolvedInput source;
    public int labelBits;
    public final SyncNode owner;

    public ResolveInputContinuation(SyncNode syncNode, ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine
        this.labelBits |= Integer.MIN_VALUE;
        return SyncNode.resolveInput(this.owner, null, this);
    }
}
