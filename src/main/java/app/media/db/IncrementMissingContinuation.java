/*
 * Holds the saved state of a suspended MediaDao.incrementMissingForScope call, with a DAO
 * reference, two strings and a long, and feeds each resumed result back into the DAO's static
 * implementation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

public final class IncrementMissingContinuation extends ij.c_2 {
    public MediaDao L$0;
    public String L$1;
    public String L$2;
    public long J$0;
    public Object result;
    public int resultFlags;
    public final MediaDao dao;

    public IncrementMissingContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.dao = mediaDao;
    }

    // Resumes the suspended DAO call with this continuation.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        // The two string arguments go in as null and the long as 0L; only this object is passed
        // along with them.
        return MediaDao.incrementMissingForScope$suspendImpl(this.dao, null, null, 0L, this);
    }
}
