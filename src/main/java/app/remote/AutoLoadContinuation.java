/*
 * Resume object for EvvaNorClient.refreshToken, which it re-enters with false and itself after
 * storing the resumed value and flagging signIterator.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AutoLoadContinuation extends ContinuationImpl {
    public final EvvaNorClient owner;
    public int signIterator;
    public Object result;

    public AutoLoadContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.owner.refreshToken(false, this);
        // The suspension marker passes through as is; any other value goes back inside a new
        // zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
