/*
 * Keeps the state of a suspended ProgressSyncRepository.updateProgress call, two booleans, five
 * longs, a target, a string and options, and re-enters updateProgress with itself when resumed.
 */
package app.progress.sync;

public final class ProgressUpdateContinuation extends ij.c_2 {
    public boolean Z$0;
    public boolean Z$1;

    public long J$0;

    public long J$1;

    public long J$2;

    public long J$3;

    public long J$4;

    public ProgressTarget L$0;
    public String L$1;
    public ProgressOptions L$2;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public ProgressUpdateContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes the same zero, false and null arguments, so anything that differs
        // between resumes is carried by this object's fields.
        return this.this$0.updateProgress(0L, null, 0L, 0L, false, false, 0L, null, null, 0L, this);
    }
}
