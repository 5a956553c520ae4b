/*
 * Keeps the state of a suspended resolveStream call made on delegate. On resumption it stores the
 * result, sets the sign bit of label, e.g. label 1 becomes Integer.MIN_VALUE + 1, and calls
 * resolveStream again with two nulls and itself.
 */
package app.baidu2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import baidu.dto.BaiduAdTokenResponse;
import core.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WrappedCallStateMachine extends ContinuationImpl {
    public final StreamResolver delegate;
    public String L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public BaiduAdTokenResponse L$4;
    public Object result;
    public int label;

    public WrappedCallStateMachine(StreamResolver delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.delegate.resolveStream(null, null, this);
        // A COROUTINE_SUSPENDED marker is returned bare so the caller keeps waiting; any other
        // value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
