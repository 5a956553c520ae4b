/*
 * Keeps the state of a suspended ProgressSyncRepository.retrySync call, a single boxed Long, and
 * re-enters retrySync with itself when resumed.
 */
package app.progress.sync;

public final class SyncRetryContinuation extends ij.c_2 {
    public Long L$0;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public SyncRetryContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The resumed value and the sign bit on label are set before retrySync is called again.
        return this.this$0.retrySync(this);
    }
}
