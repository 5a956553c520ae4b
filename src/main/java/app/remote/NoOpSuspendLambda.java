/*
 * A suspend lambda with no body of its own: invoke builds a fresh instance through create and runs
 * it with Unit, and invokeSuspend only checks the incoming result. A failed result is rethrown,
 * and anything else ends with Unit.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Suspend lambda whose body only rethrows a failed result. */
public final class NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public NoOpSuspendLambda(int arity, Continuation completion) { super(arity, completion); }

    @Override
    public final Continuation create(Continuation completion) {
        // Each call makes a new instance with arity 1 bound to the given completion, so instances
        // are not shared between runs.
        return new NoOpSuspendLambda(1, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        NoOpSuspendLambda lambda = (NoOpSuspendLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored, and invoke always answers Unit once the
        // run ends without an exception.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if obj holds a failure; a normal value passes through and
        // Unit is returned.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
