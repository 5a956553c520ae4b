/*
 * Holds the suspended state of the static onAuthChanged, including a boxed Long, a long and two
 * ints.
 */
package app.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSyncTimeContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public long J$0;
    public Object result;
    public int label;
    public Long L$0;
    public final ProgressSyncRepository repository;

    public ReadSyncTimeContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The repository is passed first because onAuthChanged is static. The sign bit set above
        // marks a resume.
        return ProgressSyncRepository.onAuthChanged(this.repository, null, this);
    }
}
