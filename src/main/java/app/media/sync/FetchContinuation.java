/*
 * Saves the resume state of BaiduClient.checkHealth between suspensions. invokeSuspend re-enters
 * checkHealth with this object and, unless it suspends again, boxes the finished value in Result.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import base.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public final BaiduClient owner;

    public FetchContinuation(BaiduClient baiduClient, Continuation continuation) {
        super(continuation);
        this.owner = baiduClient;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so checkHealth reuses this object instead of allocating
        // a new one.
        this.stateBits |= Integer.MIN_VALUE;
        Object object = this.owner.checkHealth(this);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : new Result(object);
    }
}
