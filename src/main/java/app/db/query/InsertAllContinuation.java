/*
 * Keeps the locals of a suspended MediaDao.insertAll call between suspensions, including the
 * entity collection, the current chunk with its iterators and counters, and the list of ids, and
 * resumes the call through insertAll$suspendImpl.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class InsertAllContinuation extends hj.c_2 {
    public Collection entities;

    public Collection chunk;

    public List ids;

    public Iterator chunkIterator;

    public Iterator entityIterator;

    public String localPath;

    public int chunkIndex;

    public int chunkSize;

    public int total;

    public int offset;

    public int count;

    public Object result;

    public MediaDao outerDao;

    public final MediaDao dao;

    public int flags;

    public InsertAllContinuation(final MediaDao dao, final fj.d_2 continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Setting the sign bit keeps the low bits, so flags 1 becomes 0x80000001.
        this.flags |= Integer.MIN_VALUE;
        return MediaDao.insertAll$suspendImpl(this.dao, null, this);
    }
}
