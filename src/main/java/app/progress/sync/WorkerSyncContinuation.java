/*
 * Keeps the state of a suspended ProgressSyncWorker.doWork call and re-enters doWork with itself
 * when resumed.
 */
package app.progress.sync;

import com.garretec.tv.data.garretec.progress.ProgressSyncWorker;

public final class WorkerSyncContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public final ProgressSyncWorker this$0;

    public WorkerSyncContinuation(ProgressSyncWorker progressSyncWorker, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // result and the sign bit on label are set first, so doWork sees the resumed value when it
        // runs again.
        return this.this$0.doWork(this);
    }
}
