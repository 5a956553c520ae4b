/*
 * Keeps the source id, a gn.a_2 cursor and the label of ScopeScanGate.runMutation across its
 * suspension points.
 */
package app.scope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeDrainContinuation extends ContinuationImpl {

    public final ScopeScanGate owner;

    public Object result;

    public gn.a_2 cursor;

    public String sourceId;

    public int state;

    public ScopeDrainContinuation(ScopeScanGate owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Re-enters runMutation with null arguments; the sign bit on state marks the call as a
        // resumption with this object.
        state |= Integer.MIN_VALUE;
        return owner.runMutation(null, null, this);
    }
}
