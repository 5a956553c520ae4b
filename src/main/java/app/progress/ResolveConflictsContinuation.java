/*
 * Holds the state of resolveConflicts between suspension points, including a long and an int.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveConflictsContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public ResolveConflictsContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells resolveConflicts this is a resume, so it continues at the
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveConflicts(0L, 0, this);
    }
}
