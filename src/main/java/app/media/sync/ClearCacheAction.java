package app.media.sync;

import kotlin.Unit;

public final class ClearCacheAction extends ij.j_2 implements uj.l_2 {
    @Override
    public final gj.d_2 create(gj.d_2 completion) {
        // Creates a fresh instance for each call instead of reusing this one.
        return new ClearCacheAction(1, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs the body at once and always returns the unit value, whatever invokeSuspend yields.
        ClearCacheAction action = (ClearCacheAction) create((gj.d_2) completion);
        aj.a1_2 unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        dc.e_2.W(result);
        return Unit.INSTANCE;
    }

    public ClearCacheAction(int arity, gj.d_2 completion) {
        super(arity, completion);
    }
}
