/*
 * Holds the saved state of a suspended MediaDao.batchUpdateTimestamps call between resumptions: an
 * iterator, a DAO reference, a state label and the last resumed result.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Iterator;

public final class BatchUpdateTimestampsContinuation extends ij.c_2 {
    public Iterator I$0;
    public MediaDao L$0;
    public int label;
    public Object result;
    public int resultFlags;
    public final MediaDao dao;

    public BatchUpdateTimestampsContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.dao = mediaDao;
    }

    // Resumes the suspended DAO call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultFlags before re-entering, which makes the value negative; the
        // batch argument goes in as null.
        this.resultFlags |= Integer.MIN_VALUE;
        return MediaDao.batchUpdateTimestamps$suspendImpl(this.dao, null, this);
    }
}
