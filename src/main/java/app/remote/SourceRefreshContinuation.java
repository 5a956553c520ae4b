/*
 * Resume object for Pan123SourceManager.removeSource; on resume it saves the value, sets bit 31 of
 * signIterator and calls removeSource with null and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceRefreshContinuation extends ContinuationImpl {
    public final Pan123SourceManager service;
    public int signIterator;
    public Object result;

    public SourceRefreshContinuation(Pan123SourceManager owner, ContinuationImpl c) {
        super(c);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.service.removeSource(null, this);
        // COROUTINE_SUSPENDED passes through; other values are wrapped in a new zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
