/*
 * Keeps the state of ProgressSyncRepository.applyLocalProgress across suspensions, holding the
 * values that method needs after it resumes.
 */
package app.progress;

import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyLocalProgressContinuation extends ContinuationImpl {
    public MediaEntity L$1;
    public long J$0;
    public long J$1;
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final ProgressSyncRepository repository;

    public ApplyLocalProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resume, so applyLocalProgress reuses this object
        // and continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyLocalProgress(null, null, 0L, this);
    }
}
