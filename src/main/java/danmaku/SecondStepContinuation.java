/*
 * Suspension state for DanmuApi.fetchComments. On resumption it records the value, sets the sign
 * bit of labelBits and re-enters fetchComments with null arguments and itself as the continuation.
 * A COROUTINE_SUSPENDED reply passes up unchanged; any other value is wrapped in a new aj.j0_2.
 */
package danmaku;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SecondStepContinuation extends ij.c_2 {
    public Object result;
    public int labelBits;
    public final DanmuApi owner;

    public SecondStepContinuation(DanmuApi danmuApi, ij.c_2 continuation) {
        super(continuation);
        this.owner = danmuApi;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object value = this.owner.fetchComments(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new aj.j0_2(value);
    }
}
