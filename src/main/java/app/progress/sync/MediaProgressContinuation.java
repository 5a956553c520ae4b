/*
 * Saves the media entity, source key, position, duration and attempt count of
 * ProgressSyncRepository.syncMediaProgress while it is suspended; invokeSuspend stores the resumed
 * value, flags label and calls syncMediaProgress again with this object.
 */
package app.progress.sync;

import com.garretec.tv.data.database.entity.MediaEntity;

public final class MediaProgressContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public long durationMs;
    public MediaEntity media;
    public int label;
    public Object result;
    public String sourceKey;
    public long positionMs;
    public int attempt;

    public MediaProgressContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncMediaProgress(null, null, 0L, this);
    }
}
