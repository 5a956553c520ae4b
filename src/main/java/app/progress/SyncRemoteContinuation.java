/*
 * Holds the state of syncRemote between suspensions, including a ProgressSyncRequest and a
 * boolean.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncRemoteContinuation extends ContinuationImpl {
    public ProgressSyncRequest L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public SyncRemoteContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes syncRemote treat the call as a resume and reuse this object rather
        // than start afresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncRemote(null, null, false, this);
    }
}
