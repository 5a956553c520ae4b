/*
 * Holds fields for a suspended MediaDao.insertAll call, which its implementation reads and writes.
 * invokeSuspend stores the resumed value, sets the top bit of stateBits and calls
 * insertAll$suspendImpl again with null and this object as the continuation.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class InsertAllContinuation extends ij.c_2 {
    public Object resultValue;
    public final MediaDao mediaDao;
    public int stateBits;
    public MediaDao mediaDao2;
    public List resultList;
    public int indexState;
    public Collection collectionState;
    public int countState;
    public Collection collectionCopy;
    public Iterator iteratorState;
    public String nameState;
    public int batchSize;
    public int batchIndex;
    public Iterator secondIterator;
    public int stateLabel;

    public InsertAllContinuation(MediaDao mediaDao, gj.d_2 continuation) {
        super(continuation);
        this.mediaDao = mediaDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Integer.MIN_VALUE is only the sign bit, so the OR sets that bit and leaves the low bits
        // of stateBits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return MediaDao.insertAll$suspendImpl(this.mediaDao, null, this);
    }
}
