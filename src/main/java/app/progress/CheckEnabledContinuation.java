/*
 * Holds the suspended state of checkEnabled in ProgressSyncRepository between suspension points.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckEnabledContinuation extends ContinuationImpl {
    public boolean Z$0;
    public boolean Z$1;
    public String L$0;
    public Integer L$1;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public CheckEnabledContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        // This is the caller's continuation, resumed with checkEnabled's result when it finishes.
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged sign bit makes checkEnabled resume with this object rather than start over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkEnabled(0L, false, null, null, this);
    }
}
