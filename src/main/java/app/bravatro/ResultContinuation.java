/*
 * Holds the saved state of a suspended ReadingController.read call (result, flags, a saved long).
 * On resumption it stores the value, sets the top bit of flags and calls ReadingController.read
 * again with its owner and itself.
 */
package app.bravatro;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public long savedValue;
    public final ReadingController owner;

    public ResultContinuation(ReadingController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ReadingController.read(this.owner, this);
    }
}
