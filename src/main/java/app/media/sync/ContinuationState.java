/*
 * Holds the resumption state for a suspended call to TokenManager.ensureToken: when resumed, it
 * records the incoming value, flags its state and calls ensureToken again with itself as the
 * continuation, returning the suspend marker unchanged or wrapping any other value in a Result.
 */
package app.media.sync;

import app.common.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.evvanor.Session2;
import app.jobs.CoroutineJob;

public final class ContinuationState extends ContinuationImpl {
    public Session2 collector;
    public CoroutineJob resultFlow;
    public int result;
    public String tag;
    public boolean started;
    public Object result2;
    public int stateIndex;
    public final TokenManager owner;

    public ContinuationState(TokenManager tokenManager, ContinuationImpl completion) {
        super(completion);
        this.owner = tokenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets the sign bit of stateIndex before re-entering ensureToken with this continuation.
        this.stateIndex |= -2147483648;
        Object obj_ = this.owner.ensureToken(null, null, false, this);
        return obj_ == CoroutineSingletons.COROUTINE_SUSPENDED ? obj_ : new Result(obj_);
    }
}
