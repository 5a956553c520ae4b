/*
 * Keeps the values of a suspending call across a suspension: two HttpRequestBuilder values, a
 * BindingRecord, a String key and the result. On resume, invokeSuspend stores the result, sets the
 * sign bit of state, and passes this continuation to c0_2.k with a null first argument.
 */
package app.service.provider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import binding.BindingRecord;

import kotlin.coroutines.Continuation;

import http.HttpRequestBuilder;

import kotlin.reflect.c0_2;

public final class StringContinuation extends ContinuationImpl {
    public HttpRequestBuilder firstSource;
    public BindingRecord owner;
    public String key;
    public HttpRequestBuilder secondSource;
    public Object result;
    public int state;

    public StringContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.state |= Integer.MIN_VALUE;
        return c0_2.k(null, this);
    }
}
