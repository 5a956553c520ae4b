/*
 * Keeps the state of a suspended ProgressSyncRepository.loadLastSync call and re-enters that
 * static method with itself when resumed.
 */
package app.progress.sync;

public final class LastSyncContinuation extends ij.c_2 {
    /**
     * A boxed Long, a long and two ints are kept here across a suspension of loadLastSync.
     */
    public Long L$0;
    public long J$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public LastSyncContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProgressSyncRepository.loadLastSync(this.this$0, null, this);
    }
}
