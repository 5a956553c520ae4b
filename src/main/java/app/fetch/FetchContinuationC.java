/*
 * Holds the suspended state of the owner's verify call. invokeSuspend stores the resumed value,
 * sets the sign bit of flags and calls verify again with this object, wrapping any value other
 * than COROUTINE_SUSPENDED in a Result.
 */
package app.fetch;

import app.coroutines2.SuspendContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Result;

public final class FetchContinuationC extends SuspendContinuation {
    public Object result;
    public final EvvaNorProvider owner;
    public int flags;

    public FetchContinuationC(EvvaNorProvider evvaNorProvider, SuspendContinuation completion) {
        super(completion);
        this.owner = evvaNorProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object s = this.owner.verify(null, this);
        return s == CoroutineSingletons.COROUTINE_SUSPENDED ? s : new Result(s);
    }
}
