/*
 * Two suspendable tasks on one DanmakuEngine, chosen by taskId. Id 0 yields player.p0() boxed as a
 * Long, and any other id evicts the engine's textCache. C makes a fresh copy through create and
 * runs it. create maps every nonzero id to 1, so created copies only ever carry 0 or 1.
 */
package app.danmaku;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EngineTaskLambda extends hj.j_2 implements tj.p_2 {
    public final int taskId;
    public final DanmakuEngine engine;

    public EngineTaskLambda(DanmakuEngine danmakuEngine, fj.d_2 continuation, int id) {
        super(2, continuation);
        this.taskId = id;
        this.engine = danmakuEngine;
    }

    /**
     * For id 0 the caller receives the value from invokeSuspend. For other ids that value is
     * discarded and Unit.INSTANCE is returned.
     */
    @Override
    public final Object C(Object obj, Object obj2) {
        int id = this.taskId;
        vm.f0_2 coroutineScope = (vm.f0_2) obj;
        fj.d_2 continuation = (fj.d_2) obj2;
        switch (id) {
            case 0:
                return ((EngineTaskLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                EngineTaskLambda task = (EngineTaskLambda) create(coroutineScope, continuation);
                zi.y0_2 unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        switch (this.taskId) {
            case 0:
                return new EngineTaskLambda(this.engine, continuation, 0);
            default:
                return new EngineTaskLambda(this.engine, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.taskId) {
            case 0: {
                // Reads the current player position
                gj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                long position = this.engine.player.p0();
                return new Long(position);
            }
            default: {
                // Clears the text cache
                gj.a_2 coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                DanmakuEngine danmakuEngine = this.engine;
                // Eviction runs under the textCache monitor, so it cannot interleave with other
                // code that synchronizes on the same cache object.
                synchronized (danmakuEngine.textCache) {
                    danmakuEngine.textCache.evictAll();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
