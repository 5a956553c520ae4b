package app.filebrowser;

import kotlin.Unit;

/**
 * A six-argument suspend lambda that does nothing and always returns Unit.
 */
public final class NoopSuspendLambda extends ij.j_2 implements uj.t_2 {
    public NoopSuspendLambda(gj.d_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.e_2.W(result);
        return Unit.INSTANCE;
    }
}
