/*
 * Keeps the in-progress values of CompositeHelper.searchSequel: the parsed info, the TV detail,
 * the scored and raw candidate collections, the year offset, and two iterators over candidate keys
 * and candidates. invokeSuspend records the resumed value, sets the sign bit of state and calls
 * searchSequel with nulls and itself.
 */
package app.scrape;

import app.media5.ParsedInfo;
import app.metadata.CompositeHelper;
import app.coroutines2.c_2;
import tmdb.TmdbTvDetail;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SearchContinuation2 extends c_2 {
    public String title;
    public int retryCount;
    public int attemptIndex;
    public ParsedInfo scope;
    public Integer tvdbId;
    public String localPath;
    public TmdbTvDetail detail;
    public Collection scoredCandidates;
    public Collection candidates;
    public int yearOffset;
    public Set candidateKeys;
    public Iterator keyIterator;
    public Iterator candidateIterator;
    public Object result;
    public int state;
    public final CompositeHelper repository;

    public SearchContinuation2(CompositeHelper compositeHelper, c_2 completion) {
        super(completion);
        this.repository = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchSequel(null, null, null, null, this);
    }
}
