/*
 * Holds the playback history and save reason of ProgressSyncRepository.recordPlaybackHistory
 * across suspensions; invokeSuspend stores the resumed value and re-enters recordPlaybackHistory,
 * passing this object last.
 */
package app.progress.sync;

import com.garretec.tv.data.database.entity.PlaybackHistory;

public final class PlaybackHistoryContinuation extends ij.c_2 {
    public final ProgressSyncRepository repository;
    public int label;
    public PlaybackHistory history;
    public Object result;
    public SaveReason reason;

    public PlaybackHistoryContinuation(ProgressSyncRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.recordPlaybackHistory(null, 0L, 0L, false, null, this);
    }
}
