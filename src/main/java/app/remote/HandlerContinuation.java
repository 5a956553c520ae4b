/*
 * Keeps the resume state of EvvaNorClient.validateToken: invokeSuspend stores the resumed value,
 * marks the label and calls validateToken again with itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import zi.Result;

/** Continuation state for {@link EvvaNorClient#validateToken}. */
public final class HandlerContinuation extends ContinuationImpl {
    public Object  result;
    public int     label;
    public final EvvaNorClient client;

    public HandlerContinuation(EvvaNorClient client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object validateTokenResult = client.validateToken(this);
        // When validateToken suspends, the marker is returned as is; a finished value is wrapped
        // in a Result before it is handed back.
        if (validateTokenResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return validateTokenResult;
        }
        return new Result(validateTokenResult);
    }
}
