/*
 * A suspend predicate over a long that reports whether it differs from the initial value fixed at
 * construction. invoke builds a fresh instance through create, which copies initial and puts the
 * argument into value, and then runs invokeSuspend at once. invokeSuspend returns a Boolean
 * directly and never suspends.
 */
package app.episodes;

import kotlin.Unit;

import app.util2.AppUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PositionChangeFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long initial;
    public long value;

    public PositionChangeFilter(long j, Continuation continuation) {
        super(2, continuation);
        this.initial = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        return ((PositionChangeFilter) create(Long.valueOf(longValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositionChangeFilter positionChangeFilter = new PositionChangeFilter(this.initial, continuation);
        positionChangeFilter.value = ((Number) obj).longValue();
        return positionChangeFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long j = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(obj);
        // Example: with initial 1000, a value of 1000 gives false and 1200 gives true.
        return Boolean.valueOf(j != this.initial);
    }
}
