/*
 * Stores RequestFunctions.fetchStatus's state across suspensions, including the status holder.
 * invokeSuspend records the result, sets the label's top bit to mark a resumption, and re-enters
 * fetchStatus with this frame.
 */
package task.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import requests.RequestFunctions;

import status.StatusHolder;

public final class StatusContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public StatusHolder status;

    public StatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestFunctions.fetchStatus(null, this);
    }
}
