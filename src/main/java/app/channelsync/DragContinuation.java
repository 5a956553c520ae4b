/*
 * Suspension record for RejectedEntry.process: its fields keep the drag values (pointer, offset,
 * converter, last state) across a suspension, and resuming re-enters process with this object.
 */
package app.channelsync;

import app.refs.FloatHolder;
import app.refs.Holder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DragContinuation extends ContinuationImpl {
    public Holder pointer;
    public FloatHolder offsetRef;
    public DensityConverter scroller;
    public Holder lastState;
    public Object input;
    public int flags;
    public RejectedEntry owner;

    public DragContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.flags |= Integer.MIN_VALUE;
        // Every other argument is null or zero here, so on re-entry process can only take its
        // values from these fields; the result and the high flag bit are stored first so they are
        // in place when it reads them.
        return RejectedEntry.process(null, null, null, null, null, 0L, this);
    }
}
