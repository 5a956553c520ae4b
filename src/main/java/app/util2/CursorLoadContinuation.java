/*
 * Keeps the cursor for Pan123MediaProvider.resolvePath across suspensions; invokeSuspend re-enters
 * resolvePath and adapts its outcome before returning it.
 */
package app.util2;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CursorLoadContinuation extends ij.c_2 {
    public final Pan123MediaProvider provider;
    public int label;
    public Object result;
    public String cursor;

    public CursorLoadContinuation(Pan123MediaProvider provider, ij.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.provider.resolvePath(null, null, this);
        // A suspension marker passes through untouched; any finished value is wrapped in a new
        // j0_2.
        return (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : new j0_2(outcome);
    }
}
