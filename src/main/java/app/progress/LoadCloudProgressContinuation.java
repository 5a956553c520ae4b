/*
 * Keeps the state of the static loadCloudProgress between suspensions, including a
 * CloudProgressDto and a CloudProgressEntity.
 */
package app.progress;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCloudProgressContinuation extends ContinuationImpl {
    public CloudProgressDto L$0;
    public CloudProgressEntity L$1;
    public Object result;
    public int label;
    public long J$0;
    public final ProgressSyncRepository repository;

    public LoadCloudProgressContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set, loadCloudProgress resumes on this object. The repository goes
        // first because the method is static.
        return ProgressSyncRepository.loadCloudProgress(this.repository, 0L, null, this);
    }
}
