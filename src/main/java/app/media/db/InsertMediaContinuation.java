/*
 * Holds the saved state of a suspended MediaDao.insert call, with a DAO reference and the
 * MediaEntity being inserted, and hands each resumed result back to the DAO's static
 * implementation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaEntity;

public final class InsertMediaContinuation extends ij.c_2 {
    public MediaDao L$0;
    public MediaEntity L$1;
    public Object result;
    public int resultFlags;
    public final MediaDao dao;

    public InsertMediaContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.dao = mediaDao;
    }

    // Resumes the suspended DAO call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The entity argument goes in as null here; this object is passed as the continuation.
        return MediaDao.insert$suspendImpl(this.dao, null, this);
    }
}
