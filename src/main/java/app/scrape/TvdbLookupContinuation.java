/*
 * Saves a scope string for CloudScraper.recoverInterruptedReasoning. invokeSuspend records the
 * resumed value, sets the sign bit of state and calls that method with null and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class TvdbLookupContinuation extends c_2 {
    public String scope;
    public Object result;
    public int state;
    public final CloudScraper repository;

    public TvdbLookupContinuation(CloudScraper cloudScraper, c_2 completion) {
        super(completion);
        this.repository = cloudScraper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.recoverInterruptedReasoning(null, this);
    }
}
