/*
 * Holds the saved locals and resume label for a suspended RejectedEntry.fling call, which reads
 * them back when resumed.
 */
package app.channelsync;

import internal.FloatRef;
import suspending.BaseContinuation;

public final class FlingContinuation extends BaseContinuation {
    public FloatRef scope;
    public float delta;
    public Object result;
    public UnitConverter flinger;
    public final RejectedEntry owner;
    public int label;

    public FlingContinuation(RejectedEntry rejectedEntry, BaseContinuation continuation) {
        super(continuation);
        this.owner = rejectedEntry;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this as a resumption, so fling continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return RejectedEntry.fling(this.owner, null, null, 0.0f, 0.0f, this);
    }
}
