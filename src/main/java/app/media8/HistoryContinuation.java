/*
 * Holds the state of PlaybackHistoryRepository.syncHistory while it is suspended, including the
 * ProgressSyncEvent and PlaybackHistory it works on. invokeSuspend saves the resumed value, sets
 * label's sign bit and re-enters syncHistory with nulls and itself.
 */
package app.media8;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import app.melnenia.ProgressSyncEvent;

public final class HistoryContinuation extends ij.c_2 {
    public Object result;
    public int label;
    public ProgressSyncEvent syncEvent;
    public PlaybackHistory history;
    public final PlaybackHistoryRepository repository;

    public HistoryContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.syncHistory(null,null,this);
    }

}
