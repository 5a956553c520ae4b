/*
 * Saves a path and flags for CloudScraper.saveSemanticCache. invokeSuspend passes itself as that
 * method's second argument, after a 0, with nulls in the remaining positions.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class PathResolveContinuation extends c_2 {
    public String path;
    public int flags;
    public Object result;
    public int state;
    public final CloudScraper repository;

    public PathResolveContinuation(CloudScraper cloudScraper, c_2 completion) {
        super(completion);
        this.repository = cloudScraper;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.saveSemanticCache(0, this, null, null, null);
    }
}
