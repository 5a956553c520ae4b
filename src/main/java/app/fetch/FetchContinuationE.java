/*
 * Holds the suspended state of the resolver's resolveUri call. invokeSuspend stores the resumed
 * value, sets the sign bit of flags and calls resolveUri with null strings, false and this object,
 * wrapping any value other than COROUTINE_SUSPENDED in a Result.
 */
package app.fetch;

import app.coroutines2.SuspendContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Result;

public final class FetchContinuationE extends SuspendContinuation {
    public Object result;
    public final EvvaNorResolver owner;
    public int flags;
    /**
     * first and second are not read or written here.
     */
    public String first;
    public String second;

    public FetchContinuationE(EvvaNorResolver evvaNorResolver, SuspendContinuation completion) {
        super(completion);
        this.owner = evvaNorResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        Object uri = this.owner.resolveUri(null, null, false, this);
        return uri == CoroutineSingletons.COROUTINE_SUSPENDED ? uri : new Result(uri);
    }
}
