package app.filebrowser;

import kotlin.Unit;

/**
 * A six-argument suspend lambda that does nothing and always returns Unit.
 */
public final class NoopSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements uj.t_2 {
    public NoopSuspendLambda(kotlin.coroutines.Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
