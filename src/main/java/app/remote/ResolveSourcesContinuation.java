/*
 * Resume object for EvvaNorClient.executeWithRetry; it carries an ApiEndpoint and three Function1
 * fields along with the resumed result and signIterator.
 */
package app.remote;

import app.evvanor.ApiEndpoint;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ResolveSourcesContinuation extends ContinuationImpl {
    public Function1 favoriteList;
    public final EvvaNorClient owner;
    public Function1 mediaList;
    public int signIterator;
    public Object result;
    public ApiEndpoint request;
    public Function1 sourceList;

    public ResolveSourcesContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        // executeWithRetry is called with four nulls and this object; COROUTINE_SUSPENDED is
        // returned as is, any other value inside a new zi.i0_2.
        Object value = this.owner.executeWithRetry(null, null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
