/*
 * Saves the state of LocalMediaRepositoryImpl.scrapeEligibleBatch across suspensions. That state
 * is its items and source id, the group map, a concurrent results map, the keys already seen, the
 * current batch and a progress counter. It also holds the item and iterator in use, a pending
 * value, a title, and the index and total. invokeSuspend stores the resumed value, marks re-entry
 * and calls the method again with this object.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jvm.Counter;

import java.util.List;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CollectContinuation extends ContinuationImpl {
    public List items;
    public String sourceId;
    public Map groups;
    public ConcurrentHashMap results;
    public Set seenKeys;
    public List batch;
    public Counter progress;
    public Object current;
    public Iterator iterator;
    public Object pending;
    public String title;
    public int index;
    public int total;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public CollectContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scrapeEligibleBatch(null, null, this);
    }
}
