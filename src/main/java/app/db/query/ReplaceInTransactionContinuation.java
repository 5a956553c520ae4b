/*
 * Continuation object for SegmentDao.replaceInTransaction$suspendImpl, with fields for a
 * SegmentDao, a list, two counters, the resumed value and a state word. invokeSuspend stores the
 * resumed value, sets the sign bit of state, and calls that function again with this object.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.SegmentDao;

import java.util.List;

public final class ReplaceInTransactionContinuation extends hj.c_2 {
    public final SegmentDao receiver;
    public SegmentDao segmentDao;
    public List segments;
    public int total;
    public int index;
    public Object result;
    public int state;

    public ReplaceInTransactionContinuation(SegmentDao segmentDao, fj.d_2 continuation) {
        super(continuation);
        this.receiver = segmentDao;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return SegmentDao.replaceInTransaction$suspendImpl(this.receiver, null, 0, 0, null, this);
    }
}
