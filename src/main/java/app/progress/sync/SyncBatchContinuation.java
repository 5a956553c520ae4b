/*
 * Keeps the state of a suspended ProgressSyncRepository.syncBatch call, four ints, five longs, two
 * strings, a batch state, a list and one more value, and re-enters syncBatch when resumed.
 */
package app.progress.sync;

import java.util.ArrayList;

public final class SyncBatchContinuation extends ij.c_2 {

    public int I$0;

    public int I$1;

    public int I$2;

    public int I$3;

    public long J$0;

    public long J$1;

    public long J$2;

    public long J$3;

    public long J$4;
    public String L$0;
    public String L$1;
    /**
     * The batch state and list stay here while syncBatch is suspended, so a resumed call works on
     * the same batch.
     */
    public SyncBatchState L$2;
    public ArrayList L$3;
    public vj.z_2 L$4;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public SyncBatchContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncBatch(null, this);
    }
}
