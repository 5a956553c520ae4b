/*
 * Saves the state of LocalMediaRepositoryImpl.deleteBindings across suspensions: the source id,
 * the bindings, counters for deleted and failed entries, the iterator and index, and a start time.
 * The counters live here so the totals survive each suspension. invokeSuspend re-enters
 * deleteBindings with this object.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jvm.Counter;

import java.util.Iterator;
import java.util.List;

public final class RootScanContinuation extends ContinuationImpl {
    public String sourceId;
    public List bindings;
    public Counter deletedCount;
    public Counter failedCount;
    public Iterator iterator;
    public long startedAt;
    public int index;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public RootScanContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteBindings(null, null, this);
    }
}
