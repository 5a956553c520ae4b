/*
 * Keeps the state of refreshStatus across suspension points, including a String.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public RefreshStatusContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume, so refreshStatus continues with this object instead
        // of building a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshStatus(null, this);
    }
}
