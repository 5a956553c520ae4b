package app.scrape;

import app.coroutines2.c_2;

/**
 * Holds the state of CloudScraper.runEnhance across suspensions. series is the only saved local.
 */
public final class ScrapeSeriesContinuation extends c_2 {
    public final CloudScraper owner;
    public int labelBits;
    public Object result;
    public RetryContext series;
    public ScrapeSeriesContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        // Passes itself back with a null argument, and result carries the resumed value.
        return owner.runEnhance(null, this);
    }
}
