/*
 * Holds the suspended state of FlingRunner.performFling. On resume it saves the result, sets the
 * top bit of labelBits, and calls performFling again with null arguments, passing itself as the
 * continuation. Setting that bit follows the Kotlin continuation convention that marks a resumed
 * call.
 */
package app.compose.pipeline;

import runtime.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class FlingSuspendContinuation extends ContinuationImpl {
    public Function0 scroller;
    public int labelBits;
    public Object result;
    public Pair owner;
    public final FlingRunner outer;
    public float velocity;

    public FlingSuspendContinuation(FlingRunner flingRunner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = flingRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.outer.performFling(null, null, this);
    }
}
