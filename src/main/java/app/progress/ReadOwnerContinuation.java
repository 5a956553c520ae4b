/*
 * Keeps readOwner's state between suspensions, including a boxed Long.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadOwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Long L$0;
    public final ProgressSyncRepository repository;

    public ReadOwnerContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, readOwner treats the call as a resume and continues from
        // its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.readOwner(this);
    }
}
