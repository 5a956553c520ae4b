/*
 * Holds the state of one suspended call to ContinueWatchingRepository.collect. The fields keep a
 * collection, key set, iterator and counters between resumptions, and invokeSuspend re-enters
 * collect with this object.
 */
package app.progress2;

import app.coroutine2.ContinuationBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CollectContinuation extends ContinuationBase {
    public Collection collection;
    public int count;
    public Set keys;
    public Iterator iterator;
    public final ContinueWatchingRepository repository;
    public Object result;
    public int index;
    public int label;

    public CollectContinuation(ContinueWatchingRepository continueWatchingRepository, ContinuationBase completion) {
        super(completion);
        this.repository = continueWatchingRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in the top bit makes label negative but leaves its low bits intact.
        this.label |= 0x80000000;
        return this.repository.collect(null, this);
    }
}
