/*
 * Saves a path and a scope for CloudScraper.resolveDbTitle. invokeSuspend records the resumed
 * value, sets the sign bit of state and calls that method again with two nulls and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class LogoLookupContinuation extends c_2 {
    public String path;
    public String scope;
    public Object result;
    public int state;
    public final CloudScraper repository;

    public LogoLookupContinuation(CloudScraper cloudScraper, c_2 completion) {
        super(completion);
        this.repository = cloudScraper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.resolveDbTitle(null, null, this);
    }
}
