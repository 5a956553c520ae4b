/*
 * Keeps a ref, two iterators with their indexes, counters, a done flag, a key and a map for the
 * static LocalMediaRepositoryImpl.reconcilePendingStatuses between suspensions.
 */
package app.media.sync;

import java.util.Iterator;
import java.util.Map;

/** Continuation state of {@code LocalMediaRepositoryImpl.reconcilePendingStatuses}. */
public final class ReconcilePendingStatusesContinuation extends ij.c_2 {
    public vj.b0_2 ref;
    public Iterator outerIterator;
    public Iterator innerIterator;
    public int outerIndex;
    public int innerIndex;
    public int count;
    public int total;
    public boolean done;
    public Object result;
    public int label;
    public String key;
    public Map map;
    public final LocalMediaRepositoryImpl owner;

    public ReconcilePendingStatusesContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The owner goes in as an explicit first argument because the target is static; the other
        // arguments are null, and the result is returned as is.
        return LocalMediaRepositoryImpl.reconcilePendingStatuses(owner, null, null, null, this);
    }
}
