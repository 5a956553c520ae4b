/*
 * Holds the state of pushProgress while it is suspended, including a String and an int.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushProgressContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public PushProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks a resume, so pushProgress continues from the stored label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.pushProgress(null, this);
    }
}
