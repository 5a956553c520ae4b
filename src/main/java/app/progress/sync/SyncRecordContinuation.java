/*
 * Keeps the state of a suspended ProgressSyncRepository.syncRecord call, one int and one string,
 * and re-enters syncRecord with itself when resumed.
 */
package app.progress.sync;

public final class SyncRecordContinuation extends ij.c_2 {

    public int I$0;
    public String L$0;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public SyncRecordContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes null as the first argument; the string this call needs travels in
        // L$0.
        return this.this$0.syncRecord(null, this);
    }
}
