/*
 * Acts as a six-argument suspend function that ignores its first five arguments, uses the sixth as
 * its continuation, and finishes at once with Unit.
 */
package app.filebrowser;

import kotlin.Unit;

public final class NoopSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    public NoopSuspendLambda(kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // A new instance is bound to the caller's continuation on each call. The body never
        // suspends, so its Unit result is returned directly.
        return new NoopSuspendLambda((kotlin.coroutines.Continuation) p6).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
