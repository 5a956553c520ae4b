/*
 * Holds the state of mergeProgress while suspended: a ProgressSyncIdentity, a ProgressSyncRequest,
 * and several long values and flags the method reads after resuming.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeProgressContinuation extends ContinuationImpl {
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public ProgressSyncIdentity L$0;
    public String L$1;
    public ProgressSyncRequest L$2;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public MergeProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // mergeProgress sees the sign bit on label, treats the call as a resume and reads its
        // state from this object.
        return this.repository.mergeProgress(0L, null, 0L, 0L, false, false, 0L, null, null, 0L, this);
    }
}
