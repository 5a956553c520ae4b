package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ServiceGetContinuation extends hj.c_2 {
    public final Pan123SourceManager service;
    public Object result;
    public int signIterator;

    public ServiceGetContinuation(Pan123SourceManager owner, hj.c_2 c) {
        super(c);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.service.fetchQuota(null, this);
        // The suspension marker passes through unchanged. Any finished value from fetchQuota is
        // wrapped in zi.i0_2 first.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
