/*
 * Holds the state of syncPlaybackHistory while suspended. It keeps a List and an Iterator so the
 * method's loop can continue from the current PlaybackHistory element.
 */
package app.progress;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackHistoryContinuation extends ContinuationImpl {
    public List L$0;
    public Iterator L$1;
    public PlaybackHistory L$2;
    public Object result;
    public int label;
    public int I$0;
    public final ProgressSyncRepository repository;

    public PlaybackHistoryContinuation(ProgressSyncRepository progressSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resume by setting the sign bit of label before re-entering
        // syncPlaybackHistory.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncPlaybackHistory(0, this);
    }
}
