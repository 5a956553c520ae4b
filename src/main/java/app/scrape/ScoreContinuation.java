/*
 * Saves a TVDB id for YearToleranceSearch.searchByYear. invokeSuspend records the resumed value,
 * sets the sign bit of state and calls that method again with nulls, false and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class ScoreContinuation extends c_2 {
    public Object result;
    public int state;
    public Integer tvdbId;
    public final YearToleranceSearch repository;

    public ScoreContinuation(YearToleranceSearch yearToleranceSearch, c_2 completion) {
        super(completion);
        this.repository = yearToleranceSearch;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.searchByYear(null, null, false, null, null, this);
    }
}
