/*
 * Resumes Pan123MediaProvider.verify: invokeSuspend stores the resumed value, flags label, calls
 * verify with itself, and wraps any non-suspended outcome in a new j0_2.
 */
package app.util2;

import aj.j0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FailureContinuation extends ij.c_2 {
    public final Pan123MediaProvider provider;
    public int label;
    public Object result;

    public FailureContinuation(Pan123MediaProvider provider, ij.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.provider.verify(null, this);
        return (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : new j0_2(outcome);
    }
}
