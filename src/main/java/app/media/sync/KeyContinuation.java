/*
 * Saves the state of OmdbFetcher.fetchRatings across suspensions. That state is the query, type
 * and optional year, the API key list with its iterator and index, and the attempt and failure
 * counts. invokeSuspend re-enters fetchRatings with this object and returns its result as is.
 */
package app.media.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class KeyContinuation extends ContinuationImpl {
    public String query;
    public String type;
    public Integer year;
    public List apiKeys;
    public Iterator keyIterator;
    public int attempt;
    public int keyIndex;
    public int failures;
    public int label;
    public Object result;
    public final OmdbFetcher owner;

    public KeyContinuation(OmdbFetcher omdbFetcher, Continuation continuation) {
        super(continuation);
        this.owner = omdbFetcher;
    }

    @Override // app.coroutines2.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRatings(null, null, null, this);
    }
}
