/*
 * Saves the state of LocalMediaRepositoryImpl.filterEligibleMedia across suspensions. That state
 * is the input items and source, the grouping and existing-entry maps, the eligible list being
 * built and the current batch. It also holds two iterators with an index and the latest scrape
 * result. invokeSuspend re-enters the method with this object and returns what it returns.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.scrape.ScrapeResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ListContinuation extends ContinuationImpl {
    public List items;
    public String sourceId;
    public Map groups;
    public ArrayList eligible;
    public Map existing;
    public List batch;
    public Iterator itemIterator;
    public ScrapeResult scrapeResult;
    public Iterator resultIterator;
    public int index;
    public int label;
    public Object result;
    public final LocalMediaRepositoryImpl owner;

    public ListContinuation(LocalMediaRepositoryImpl localMediaRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = localMediaRepositoryImpl;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.filterEligibleMedia(null, null, this);
    }
}
