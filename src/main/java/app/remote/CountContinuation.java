/*
 * Resume object for EvvaNorClient.listFiles, re-entered with null, two zeros and itself once the
 * delivered value and the flagged signIterator are stored.
 */
package app.remote;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public final EvvaNorClient owner;
    public int signIterator;
    public Object result;

    public CountContinuation(EvvaNorClient owner2, ContinuationImpl c) {
        super(c);
        this.owner = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.signIterator |= Integer.MIN_VALUE;
        Object value = this.owner.listFiles(null, 0, 0, this);
        // Only non-suspended results are boxed into a new zi.i0_2.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new zi.i0_2(value);
    }
}
