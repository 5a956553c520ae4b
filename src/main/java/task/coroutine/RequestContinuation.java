/*
 * Stores RequestFunctions.sendRequest's state across suspensions, including its text, request and
 * both builders, along with the resume result and a label. invokeSuspend records the result, sets
 * the label's top bit to mark a resumption, and re-enters sendRequest with null for the first
 * argument and this frame.
 */
package task.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import components.ComponentRequest;

import http.RequestBuilder;

import requests.RequestFunctions;

public final class RequestContinuation extends ContinuationImpl {

    public String text;

    public Object result;

    public int label;

    public ComponentRequest request;

    public RequestBuilder builder;

    public RequestBuilder nextBuilder;

    public RequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestFunctions.sendRequest(null, this);
    }
}
