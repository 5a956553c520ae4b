/*
 * Suspension state for DanmuApi.fetchAtTime. On resumption it records the value, sets the sign bit
 * of labelBits and re-enters fetchAtTime with itself as the continuation. A COROUTINE_SUSPENDED
 * reply is handed back unchanged; any other value is wrapped in a new aj.j0_2.
 */
package danmaku;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FirstStepContinuation extends ij.c_2 {
    public Object result;
    public int labelBits;
    public final DanmuApi owner;

    public FirstStepContinuation(DanmuApi danmuApi, ij.c_2 continuation) {
        super(continuation);
        this.owner = danmuApi;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object value = this.owner.fetchAtTime(0L, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new aj.j0_2(value);
    }
}
