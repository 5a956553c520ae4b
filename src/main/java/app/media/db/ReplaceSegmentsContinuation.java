/*
 * Keeps the resume point and saved locals of SegmentDao.replaceInTransaction$suspendImpl across
 * its suspensions. When resumed, invokeSuspend stores the result and calls that function again
 * with placeholder arguments and this object.
 */
package app.media.db;

import com.garretec.tv.data.database.dao.SegmentDao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

// Suspension state for SegmentDao.replaceInTransaction.
public final class ReplaceSegmentsContinuation extends ContinuationImpl {
    public SegmentDao L$0;
    public List L$1;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final SegmentDao segmentDao;

    public ReplaceSegmentsContinuation(SegmentDao segmentDao, Continuation continuation) {
        super(continuation);
        this.segmentDao = segmentDao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label while keeping the lower bits that hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return SegmentDao.replaceInTransaction$suspendImpl(this.segmentDao, null, 0, 0, null, this);
    }
}
