/*
 * Suspension record for RejectedEntry.continueWith; resuming stores the result, sets the high flag
 * bit and re-enters continueWith on the owning entry with this object.
 */
package app.channelsync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public final RejectedEntry owner;
    public int flags;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, null, this);
    }

    public HandleContinuation(RejectedEntry rejectedEntry, ContinuationImpl continuation) {
        super(continuation);
        this.owner = rejectedEntry;
    }
}
