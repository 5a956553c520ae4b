/*
 * Keeps state for a suspended MediaDao.syncSourceData call. invokeSuspend stores the incoming
 * value, sets the sign bit of stateBits while leaving the rest unchanged, and calls
 * syncSourceData$suspendImpl again with null arguments and itself as the continuation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

public final class SyncSourceDataContinuation extends ij.c_2 {
    public Object resultValue;
    public int stateBits;
    public final MediaDao mediaDao;
    public MediaDao mediaDao2;
    public List sourceList;

    public SyncSourceDataContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.mediaDao = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return MediaDao.syncSourceData$suspendImpl(this.mediaDao, null, null, this);
    }
}
