/*
 * On resume, invokeSuspend records the value, sets the sign bit of label while keeping its lower
 * 31 bits, and re-enters merge with four nulls and itself. The COROUTINE_SUSPENDED marker is
 * passed back untouched, and any finished outcome is wrapped in a new aj.j0_2, so the caller
 * receives that wrapper rather than the raw value.
 */
package app.media.sync;

import app.evvanor.ApiEndpoint;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Keeps the endpoint and three handlers across suspensions of EvvaNorSource.merge.
 */
public final class MergeContinuation extends ij.c_2 {
    public uj.l_2 secondHandler;
    public uj.l_2 thirdHandler;
    public Object result;
    public int label;
    public ApiEndpoint endpoint;
    public uj.l_2 firstHandler;
    public final EvvaNorSource owner;

    public MergeContinuation(EvvaNorSource owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        Object outcome = this.owner.merge(null, null, null, null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED
                ? outcome
                : new aj.j0_2(outcome);
    }
}
