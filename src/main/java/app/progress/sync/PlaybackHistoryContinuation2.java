/*
 * Keeps the state of a suspended ProgressSyncRepository.processHistory call, including a list, an
 * iterator over it and the current PlaybackHistory, and re-enters processHistory when resumed.
 */
package app.progress.sync;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import java.util.Iterator;
import java.util.List;

public final class PlaybackHistoryContinuation2 extends ij.c_2 {

    public int I$0;
    /**
     * The list, its iterator and the current entry are kept here so a resumed call can go on from
     * the entry it had reached.
     */
    public List L$0;
    public Iterator L$1;
    public PlaybackHistory L$2;
    public Object result;
    public int label;
    public final ProgressSyncRepository this$0;

    public PlaybackHistoryContinuation2(ProgressSyncRepository progressSyncRepository, ij.c_2 continuation) {
        super(continuation);
        this.this$0 = progressSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processHistory(0, this);
    }
}
