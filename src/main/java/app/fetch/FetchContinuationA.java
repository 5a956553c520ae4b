/*
 * Holds the suspended state of the owner's resolveDescriptor call. invokeSuspend records the
 * resumed value and re-enters resolveDescriptor with this object, returning COROUTINE_SUSPENDED
 * unchanged and wrapping any other value in a Result.
 */
package app.fetch;

import app.coroutines2.SuspendContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Result;

public final class FetchContinuationA extends SuspendContinuation {
    public Object result;
    public int flags;
    public final EvvaNorProvider owner;

    public FetchContinuationA(EvvaNorProvider evvaNorProvider, SuspendContinuation completion) {
        super(completion);
        this.owner = evvaNorProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit of flags and keeps any lower bits as
        // they were.
        this.flags |= Integer.MIN_VALUE;
        Object descriptor = this.owner.resolveDescriptor(null, this);
        return descriptor == CoroutineSingletons.COROUTINE_SUSPENDED ? descriptor : new Result(descriptor);
    }
}
