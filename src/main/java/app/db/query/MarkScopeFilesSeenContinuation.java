/*
 * Keeps the locals of a suspended MediaDao.markScopeFilesSeen call, namely the path list, local
 * path, scope id, timestamp and loop index, and resumes that call through
 * markScopeFilesSeen$suspendImpl.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

public final class MarkScopeFilesSeenContinuation extends hj.c_2 {
    public List paths;

    public String localPath;

    public String scopeId;

    public long timestamp;

    public int index;

    public Object result;

    public MediaDao outerDao;

    public final MediaDao dao;

    public int flags;

    public MarkScopeFilesSeenContinuation(final MediaDao dao, final fj.d_2 continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        // Every argument except this object is null or 0L.
        return MediaDao.markScopeFilesSeen$suspendImpl(this.dao, null, null, null, 0L, this);
    }
}
