package app.scrape;

import app.coroutines2.c_2;

/**
 * Suspension state for CloudScraper.acquireWithRefCount. The sign bit of state marks a resume.
 */
public final class ProviderContinuation extends c_2 {
    public String path;
    public int state;
    public Object result;
    public final CloudScraper repository;

    public ProviderContinuation(CloudScraper cloudScraper, c_2 completion) {
        super(completion);
        this.repository = cloudScraper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.acquireWithRefCount(null, null, null, null, null, this);
    }
}
