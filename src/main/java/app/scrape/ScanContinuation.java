/*
 * Saves a timestamp and a candidate list for CloudScraper.scrapeBatchConcurrently. invokeSuspend
 * records the resumed value, sets the sign bit of state and calls that method with nulls and
 * itself.
 */
package app.scrape;

import app.coroutines2.c_2;

import java.util.List;

public final class ScanContinuation extends c_2 {
    public long timestamp;
    public List candidates;
    public Object result;
    public int state;
    public final CloudScraper repository;
    public ScanContinuation(CloudScraper cloudScraper, c_2 continuation) {
        super(continuation);
        this.repository = cloudScraper;
    }
  @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.scrapeBatchConcurrently(null, null, null, this);
    }
}
