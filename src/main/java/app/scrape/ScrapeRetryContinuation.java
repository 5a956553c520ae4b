package app.scrape;

import app.coroutines2.c_2;

/**
 * Holds the state of CloudScraper.retryScrape across suspensions, including the loop position in
 * index.
 */
public final class ScrapeRetryContinuation extends c_2 {
    public final CloudScraper owner;
    public boolean flag;
    public Object result;
    public int labelBits;
    public int index;
    public ScrapeRetryContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        // Passes itself back with zero and false, and result carries the resumed value.
        return owner.retryScrape(0, this, false);
    }
}
