/*
 * Suspend lambda bound to one DanmakuEngine that does one of two jobs, chosen by kind. Kind 0
 * returns the value of the engine player's p0() boxed as a Long. Any other kind empties the
 * engine's widthCache and returns Unit. C builds a fresh copy through create and runs
 * invokeSuspend on it, and create keeps kind 0 while turning every other kind into 1.
 */
package danmaku;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EngineSuspendLambda extends ij.j_2 implements uj.p_2 {
    public final DanmakuEngine engine;
    public final int kind;

    public EngineSuspendLambda(DanmakuEngine danmakuEngine, gj.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.engine = danmakuEngine;
    }

    @Override
    public final Object C(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((EngineSuspendLambda) create((wm.f0_2) scope, (gj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                EngineSuspendLambda lambda = (EngineSuspendLambda) create((wm.f0_2) scope, (gj.d_2) continuation);
                aj.a1_2 unit = Unit.INSTANCE;
                // For non-zero kinds the result of invokeSuspend is discarded and Unit is returned
                // instead.
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final gj.d_2 create(Object obj, gj.d_2 continuation) {
        switch (this.kind) {
            case 0:
                return new EngineSuspendLambda(this.engine, continuation, 0);
            default:
                return new EngineSuspendLambda(this.engine, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                return new Long(this.engine.player.p0());
            }
            default: {
                hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                DanmakuEngine danmakuEngine = this.engine;
                // Eviction holds the cache's own monitor, so it cannot interleave with other
                // blocks synchronized on widthCache.
                synchronized (danmakuEngine.widthCache) {
                    danmakuEngine.widthCache.evictAll();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
