/*
 * Keeps the locals of a suspended MediaDao.incrementMissingForScope call, namely local path, scope
 * id and timestamp, and resumes that call through incrementMissingForScope$suspendImpl.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

public final class IncrementMissingContinuation extends hj.c_2 {
    public String localPath;

    public String scopeId;
    public long timestamp;

    public Object result;
    public MediaDao outerDao;
    public final MediaDao dao;
    public int flags;

    public IncrementMissingContinuation(final MediaDao dao, final fj.d_2 continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        // Both strings passed here are null and the timestamp is 0L, so the resumed call gets its
        // inputs only from this object.
        return MediaDao.incrementMissingForScope$suspendImpl(this.dao, null, null, 0L, this);
    }
}
