/*
 * Resumption frame for LocalMediaRepositoryImpl.deleteFiles. invokeSuspend saves the resumed
 * value, sets the sign bit of flags and re-enters deleteFiles with null arguments and itself.
 */
package app.remote;

import app.scraper.ScrapeResult;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationF1 extends ContinuationImpl {
    public final LocalMediaRepositoryImpl owner;
    public Object result;
    public int flags;
    /**
     * invokeSuspend never touches these fields, so the lists, maps, iterators and current
     * ScrapeResult stored in them keep their values from one resumption to the next.
     */
    public List items;
    public Map scanMap;
    public String scanKey;
    public int index;
    public Iterator pendingIterator;
    public List pendingList;
    public ScrapeResult current;
    public Map groupMap;
    public Iterator nextIterator;
    public ArrayList collected;

    public ContinuationF1(LocalMediaRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.deleteFiles(null, null, this);
    }
}
