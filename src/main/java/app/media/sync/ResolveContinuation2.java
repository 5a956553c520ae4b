/*
 * On resume, invokeSuspend stores the value, sets the sign bit of label and calls resolve again
 * with two nulls and itself. A COROUTINE_SUSPENDED result goes back unchanged so that the
 * suspension propagates to the caller; any finished outcome is wrapped in a new aj.j0_2 before it
 * is returned.
 */
package app.media.sync;

import app.evvanor.EvvaNorApiException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Keeps the caught EvvaNorApiException, path and name across suspensions of EvvaNorSource.resolve.
 */
public final class ResolveContinuation2 extends ij.c_2 {
    public EvvaNorApiException exception;
    public Object result;
    public int label;
    public String path;
    public String name;
    public final EvvaNorSource owner;

    public ResolveContinuation2(EvvaNorSource owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        Object outcome = owner.resolve(null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED
                ? outcome
                : new aj.j0_2(outcome);
    }
}
