/*
 * Carries a favorites list, a timestamp, an ArrayList, a MemoryCache source, the label and the
 * resumed value across suspensions of LocalMediaRepositoryImpl.loadHistory, which invokeSuspend
 * calls again with itself, returning its result as is.
 */
package app.media.sync;

import java.util.ArrayList;
import java.util.List;

public final class HistoryContinuation extends ij.c_2 {

    public List favorites;
    public long timestamp;
    public Object result;
    public int label;
    public ArrayList list;
    public MemoryCache source;
    public final LocalMediaRepositoryImpl owner;

    public HistoryContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.loadHistory(this);
    }
}
