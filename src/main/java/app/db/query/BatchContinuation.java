/*
 * Holds the paused state of MediaFileSync.markFilesSeenInChunks between resumptions. The L$, J$
 * and I$ fields keep its locals across suspension points, label records where to continue, and
 * result carries the value the awaited call produced.
 */
package app.db.query;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mediafiles.MediaFileSync;

public final class BatchContinuation extends ContinuationImpl {
    public String L$1;
    public String L$2;
    public List L$3;
    public uj.b0_2 L$4;
    public Iterator L$5;
    public List L$6;
    public uj.b0_2 L$7;
    public long J$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object result;
    public int label;
    public MediaDao L$0;

    public BatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        // Null and zero arguments are enough here because the resumed call reads its state back
        // from this object's fields, not from its parameters.
        return MediaFileSync.markFilesSeenInChunks(null, null, null, null, 0L, this);
    }
}
