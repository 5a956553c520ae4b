/*
 * Keeps the state of a suspended ProgressSyncRepository.syncStep call, one int and one long, and
 * re-enters syncStep with itself when resumed.
 */
package app.progress.sync;

public final class SyncStepContinuation extends ij.c_2 {

    public int I$0;

    public long J$0;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public SyncStepContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes 0L and 0; the values syncStep had are kept in I$0 and J$0.
        return this.this$0.syncStep(0L, 0, this);
    }
}
