/*
 * Keeps the state of a suspended ProgressSyncRepository.fetchCloudProgress call and, when resumed,
 * calls that static method again with itself as the continuation.
 */
package app.progress.sync;

import com.garretec.tv.data.database.entity.CloudProgressEntity;

public final class CloudProgressContinuation extends ij.c_2 {
    /**
     * L$0, L$1 and J$0 carry a request, a cloud progress entity and a long across a suspension.
     */
    public CloudProgressRequest L$0;
    public CloudProgressEntity L$1;

    public long J$0;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public CloudProgressContinuation(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes the same 0L and null arguments, so only this object's fields differ
        // between resumes.
        return ProgressSyncRepository.fetchCloudProgress(this.this$0, 0L, null, this);
    }
}
