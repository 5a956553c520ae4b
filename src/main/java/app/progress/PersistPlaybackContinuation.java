/*
 * Keeps the state of persistPlayback between suspension points, including a PlaybackHistory and a
 * ProgressSyncRequest.
 */
package app.progress;

import com.garretec.tv.data.database.entity.PlaybackHistory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PersistPlaybackContinuation extends ContinuationImpl {
    public ProgressSyncRequest L$1;
    public Object result;
    public int label;
    public PlaybackHistory L$0;
    public final ProgressSyncRepository repository;

    public PersistPlaybackContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so persistPlayback continues with this object
        // rather than allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.persistPlayback(null, 0L, 0L, false, null, this);
    }
}
