/*
 * Resume object for Pan123SourceManager.fetchQuota, held in the service field; each resume records
 * the value, flags signIterator and calls fetchQuota with null and itself.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceGetContinuation extends ContinuationImpl {
    public final Pan123SourceManager service;
    public Object result;
    public int signIterator;

    public ServiceGetContinuation(Pan123SourceManager owner, ContinuationImpl c) {
        super(c);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.service.fetchQuota(null, this);
        // Non-suspended results come back wrapped in a new zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
