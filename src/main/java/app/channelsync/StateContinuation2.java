/*
 * Keeps the resume result and label for a suspended SyncUtils.tryWithTimeout call; invokeSuspend
 * re-enters it with the sign bit marking a resumption.
 */
package app.channelsync;

import kotlin.coroutines.Continuation;
import internal.Holder;
import suspending.BaseContinuation;

public final class StateContinuation2 extends BaseContinuation {
    public Holder scope;
    public Object result;
    public int label;

    public StateContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return SyncUtils.tryWithTimeout(null, null, this);
    }
}
