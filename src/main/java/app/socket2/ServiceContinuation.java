/*
 * Continuation frame for ContinuationDispatcher.k; on resume it keeps the passed value, sets the
 * top bit of labelBits and calls k with null and itself.
 */
package app.socket2;

import app.ui.dispatch.ContinuationDispatcher;

public final class ServiceContinuation extends ij.c_2 {
    public final ContinuationDispatcher service;
    public int labelBits;
    public Object result;

    public ServiceContinuation(ContinuationDispatcher continuationDispatcher, gj.d_2 completion) {
        super(completion);
        this.service = continuationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.service.k(null, this);
    }
}
