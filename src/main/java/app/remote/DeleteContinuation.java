/*
 * Resume object for EvvaNorClient.getUserInfo, which it re-enters with itself after saving the
 * delivered value and setting bit 31 of signIterator.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteContinuation extends ContinuationImpl {
    public final EvvaNorClient owner;
    public int signIterator;
    public Object result;

    public DeleteContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.owner.getUserInfo(this);
        // COROUTINE_SUSPENDED is returned as is; other values are wrapped in a new zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
