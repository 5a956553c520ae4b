/*
 * Carries the resume state of a suspending call. On resume, invokeSuspend stores the incoming
 * result, sets the sign bit of state, and passes this continuation to c0_2.R with a null first
 * argument.
 */
package app.service.provider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlin.reflect.c0_2;

import source.ResultSource;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public ResultSource owner;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        // OR with Integer.MIN_VALUE sets only the sign bit; e.g. state 1 becomes 0x80000001, and
        // the low bits are kept.
        this.state |= Integer.MIN_VALUE;
        return c0_2.R(null, this);
    }
}
