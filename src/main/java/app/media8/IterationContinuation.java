/*
 * Carries the state of PlaybackHistoryRepository.processAll across suspensions: a set, a
 * collection, an iterator and two ints are kept here. invokeSuspend stores the resumed value,
 * marks label and re-enters processAll with this continuation.
 */
package app.media8;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class IterationContinuation extends ij.c_2 {
    public Set set;
    public Collection collection;
    public Iterator iterator;
    public int firstInt, secondInt, label;

    public Object result;

    public final PlaybackHistoryRepository repository;

    public IterationContinuation(PlaybackHistoryRepository repository, ij.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlaybackHistoryRepository repository = this.repository;
        return repository.processAll(null,this);
    }
}
