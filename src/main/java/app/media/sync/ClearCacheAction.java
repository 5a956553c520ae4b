/*
 * A suspend lambda taking one argument whose body does no work: running it only rethrows a failure
 * carried in the incoming result and then completes with Unit.
 */
package app.media.sync;

import kotlin.Unit;

public final class ClearCacheAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return new ClearCacheAction(1, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Each call builds a fresh instance through create, so repeated invocations never share a
        // continuation.
        ClearCacheAction action = (ClearCacheAction) create((kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public ClearCacheAction(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
