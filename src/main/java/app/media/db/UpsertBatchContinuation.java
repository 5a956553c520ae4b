/*
 * Keeps the suspended state of MediaDao.upsertBatch between resumptions, holding the DAO, its list
 * of items and the label. On resume it re-enters upsertBatch$suspendImpl with the saved DAO and
 * this continuation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

public final class UpsertBatchContinuation extends ij.c_2 {
    public MediaDao dao;
    public Object result;
    public int label;
    public final MediaDao this$0;
    public List items;

    public UpsertBatchContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.this$0 = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        return MediaDao.upsertBatch$suspendImpl(this.this$0, null, null, this);
    }
}
