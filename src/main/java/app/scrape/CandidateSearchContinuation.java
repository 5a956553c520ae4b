/*
 * Keeps the in-progress values of a YearToleranceSearch.findWithYearTolerance call, such as the
 * title, the year offset being tried, the best score so far and the candidate iterator.
 * invokeSuspend calls that method again with this object as its last argument.
 */
package app.scrape;

import app.media5.ParsedInfo;
import app.coroutines2.c_2;

import java.util.Iterator;
import java.util.List;

public final class CandidateSearchContinuation extends c_2 {
    public String title;
    public int attemptIndex;
    public ParsedInfo scope;
    public uj.q_2 detail;
    public Integer tvdbId;
    public int bestScore;
    public YearRetryConfig retryConfig;
    public int retryCount;
    public uj.q_2 primary;
    public int yearOffset;
    public List candidates;
    public Iterator iterator;
    public List keys;
    public Object result;
    public int state;
    public final YearToleranceSearch repository;

    public CandidateSearchContinuation(YearToleranceSearch yearToleranceSearch, c_2 completion) {
        super(completion);
        this.repository = yearToleranceSearch;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so a state of 2 becomes -2147483646
        // and the step number stays in the low 31 bits.
        this.state |= Integer.MIN_VALUE;
        return this.repository.findWithYearTolerance(null, null, null, null, null, this);
    }
}
