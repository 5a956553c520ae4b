/*
 * Keeps the state of a suspended ProgressSyncRepository.mergeProgress call, a map, a list, four
 * longs and one more value, and re-enters mergeProgress with itself when resumed.
 */
package app.progress.sync;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProgressMergeContinuation extends ij.c_2 {
    public LinkedHashMap L$0;
    public ArrayList L$1;
    public vj.z_2 L$2;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public ProgressMergeContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every resume passes the same zero and null arguments; only the fields of this object
        // change between resumes.
        return this.this$0.mergeProgress(0L, null, null, 0L, 0L, this);
    }
}
