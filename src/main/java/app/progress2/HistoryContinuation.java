/*
 * Keeps a PlaybackHistory and a PlaybackProgress while ContinueWatchingRepository.saveHistory is
 * suspended. When resumed, invokeSuspend records the value in result and re-enters saveHistory
 * with two null arguments and this continuation.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import continuewatching.PlaybackProgress;

public final class HistoryContinuation extends ContinuationBase {
    public PlaybackHistory history;
    public PlaybackProgress progress;
    public final ContinueWatchingRepository repository;
    public Object result;
    public int label;

    public HistoryContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // label becomes negative; its low bits are unchanged.
        this.label |= 0x80000000;
        return this.repository.saveHistory(null, null, this);
    }
}
