/*
 * Suspend lambda of arity 6 whose body does no work and returns Unit right away, for places that
 * need a function of that shape with nothing to do.
 */
package app.files;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class PlaceholderCoroutine extends SuspendLambda implements tj.t_2 {
    public PlaceholderCoroutine(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(result);
        return Unit.INSTANCE;
    }
}
