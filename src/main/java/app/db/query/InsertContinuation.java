/*
 * Keeps the entity of a suspended MediaDao.insert call and resumes that call through
 * insert$suspendImpl, passing null in place of the entity argument.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaEntity;

public final class InsertContinuation extends hj.c_2 {
    public MediaEntity entity;

    public Object result;
    public MediaDao outerDao;
    public final MediaDao dao;
    public int flags;

    public InsertContinuation(final MediaDao dao, final fj.d_2 continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        // result holds the value from the latest resume.
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return MediaDao.insert$suspendImpl(this.dao, null, this);
    }
}
