/*
 * Carries the state of a suspended MediaDao.markScopeFilesSeen call. invokeSuspend saves the
 * incoming value in resultValue, sets the sign bit of stateBits without touching its other bits,
 * and re-enters markScopeFilesSeen$suspendImpl with null and zero arguments and this object as the
 * continuation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.List;

public final class MarkScopeFilesSeenContinuation extends ij.c_2 {
    public String scopeId;
    public Object resultValue;
    public int stateIndex;
    public int stateBits;
    public List fileList;
    public String scopeName;
    public long lastSeenAt;
    public MediaDao mediaDao2;
    public final MediaDao mediaDao;

    public MarkScopeFilesSeenContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.mediaDao = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return MediaDao.markScopeFilesSeen$suspendImpl(this.mediaDao, null, null, null, 0L, this);
    }
}
