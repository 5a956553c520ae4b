/*
 * Coroutine body that compares each long it receives with a fixed initial value and yields whether
 * the two differ. invoke unboxes the incoming Number, builds a fresh copy through create carrying
 * that value, and runs it at once, so the instance invoke is called on is never changed. The body
 * never suspends and returns a Boolean directly.
 */
package app.episodes;

import app.coroutine2.SuspendLambdaBase;
import core.UnitValue;
import coroutines.Resumable;
import functions.BinaryFunction;
import results.ResultChecks;
import suspension.SuspendState;

public final class LongChangeCollector extends SuspendLambdaBase implements BinaryFunction {
    public long currentValue;
    public final long initialValue;

    public LongChangeCollector(long j, Resumable continuation) {
        super(2, continuation);
        this.initialValue = j;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        long longValue = ((Number) value).longValue();
        Resumable resumable = (Resumable) continuation;
        return ((LongChangeCollector) create(Long.valueOf(longValue), resumable)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        LongChangeCollector longChangeCollector = new LongChangeCollector(this.initialValue, continuation);
        // The copy keeps the initial value and takes the received one. For example, an initial
        // value of 5 receiving 7 yields true, and receiving 5 yields false.
        longChangeCollector.currentValue = ((Number) value).longValue();
        return longChangeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j = this.currentValue;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // True once the value differs from the initial one
        return j != this.initialValue;
    }
}
