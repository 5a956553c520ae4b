package app.media.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Keeps label and result so EvvaNorSource.refresh can resume after a suspension.
 */
public final class RefreshContinuation extends ij.c_2 {
    public int label;
    public Object result;
    public final EvvaNorSource owner;

    public RefreshContinuation(EvvaNorSource owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        // A suspension marker is returned unchanged. Any other outcome is wrapped in aj.j0_2.
        Object outcome = owner.refresh(null, 0, 0, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED
                ? outcome
                : new aj.j0_2(outcome);
    }
}
