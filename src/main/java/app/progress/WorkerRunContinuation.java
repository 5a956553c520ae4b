/*
 * Continuation for ProgressSyncWorker.doWork, keeping its resume value and step while it is
 * suspended.
 */
package app.progress;

import com.garretec.tv.data.garretec.progress.ProgressSyncWorker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerRunContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProgressSyncWorker worker;

    public WorkerRunContinuation(ProgressSyncWorker progressSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = progressSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets doWork recognise a resume and continue with this object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
