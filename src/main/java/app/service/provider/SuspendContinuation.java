/*
 * Serves as the resume frame for ProviderCalls.call. invokeSuspend saves the result, sets the sign
 * bit of flags while keeping the lower bits, and calls ProviderCalls.call again with three null
 * arguments and this continuation.
 */
package app.service.provider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class SuspendContinuation extends ContinuationImpl {
    public Function2 owner;
    public Object result;
    public int flags;
    public Object extra;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.flags |= Integer.MIN_VALUE;
        return ProviderCalls.call(null, null, null, this);
    }
}
