/*
 * Continuation for BatchNotifier.recoverStaleStatuses: its fields hold that function's loop state
 * across suspensions, including the iterator, query strings, attempt and retry counters, an index
 * and the current ReasoningService. invokeSuspend saves the resumed value, sets the sign bit of
 * stateBits and re-enters recoverStaleStatuses with null arguments and this object.
 */
package app.scraper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class SearchContinuation extends ContinuationImpl {
    public vm.f0_2 searchState;
    public int stateBits;
    public String normalizedQuery;
    public String currentTitle;
    public Object lastResult;
    public Iterator iterator;
    public String query;
    public int attempt;
    public int retryCount;
    public ReasoningService currentSource;
    public int index;
    public uj.b0_2 resultSet;

    public SearchContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.lastResult = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return BatchNotifier.recoverStaleStatuses(null, null, null, null, null, this);
    }
}
