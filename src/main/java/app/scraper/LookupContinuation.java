package app.scraper;

/**
 * Holds the state of TmdbScraper.lookupTitle while suspended, which is its two string locals.
 */
public final class LookupContinuation extends hj.c_2 {
    public String L$0;
    public String L$1;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public LookupContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the resumption.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.lookupTitle(null, null, this);
    }
}
