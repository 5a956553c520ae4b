/*
 * Keeps the paused state of MediaDao.syncSourceData between resumptions. L$0 and L$1 hold its
 * locals, label holds its resume point and result holds the awaited value, while this$0 fixes the
 * DAO on which the call resumes.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSourceDataContinuation extends ContinuationImpl {
    public List L$1;
    public Object result;
    public int label;
    public MediaDao L$0;
    public final MediaDao this$0;

    public SyncSourceDataContinuation(MediaDao mediaDao, Continuation continuation) {
        super(continuation);
        this.this$0 = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        // Null arguments are enough because the resumed body reads its state from this object.
        return MediaDao.syncSourceData$suspendImpl(this.this$0, null, null, this);
    }
}
