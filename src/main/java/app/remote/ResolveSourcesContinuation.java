package app.remote;

import app.evvanor.ApiEndpoint;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResolveSourcesContinuation extends hj.c_2 {
    public tj.l_2 favoriteList;
    public final EvvaNorClient owner;
    public tj.l_2 mediaList;
    public int signIterator;
    public Object result;
    public ApiEndpoint request;
    public tj.l_2 sourceList;

    public ResolveSourcesContinuation(EvvaNorClient owner2, hj.c_2 c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.owner.executeWithRetry(null, null, null, null, this);
        // The suspension marker is returned as is. Any other result of executeWithRetry is wrapped
        // in zi.i0_2 before returning.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
