/*
 * Continuation for readLastSync, storing the resume value and step while that method is suspended.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadLastSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProgressSyncRepository repository;

    public ReadLastSyncContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit makes readLastSync reuse this object as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.repository.readLastSync(0L, this);
    }
}
