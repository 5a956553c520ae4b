/*
 * Keeps the paused state of MediaDao.upsertBatch between resumptions. L$0 and L$1 hold its locals,
 * label holds its resume point and result holds the awaited value, while this$0 names the DAO on
 * which to resume.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpsertBatchContinuation extends ContinuationImpl {
    public MediaDao L$0;
    public List L$1;
    public int label;
    public Object result;
    public final MediaDao this$0;

    public UpsertBatchContinuation(MediaDao mediaDao, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        // The null arguments are not read on resumption, since the saved fields supply the state.
        return MediaDao.upsertBatch$suspendImpl(this.this$0, null, null, this);
    }
}
