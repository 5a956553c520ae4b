/*
 * Keeps the locals of a suspended MediaDao.batchUpdateTimestamps call, namely its entity iterator
 * and index, and resumes that call through batchUpdateTimestamps$suspendImpl.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Iterator;

public final class BatchUpdateTimestampsContinuation extends hj.c_2 {
    public Iterator entityIterator;

    public int index;

    public Object result;
    public MediaDao outerDao;
    public final MediaDao dao;
    public int flags;

    public BatchUpdateTimestampsContinuation(final MediaDao dao, final fj.d_2 continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so flags 2
        // becomes 0x80000002.
        this.flags |= Integer.MIN_VALUE;
        return MediaDao.batchUpdateTimestamps$suspendImpl(this.dao, null, this);
    }
}
