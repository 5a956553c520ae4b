/*
 * Frame for a suspended TmdbScraper.lookupEmbeddedId call, keeping an int, the parsed title and
 * the scrape context between suspensions.
 */
package app.scraper;

import app.scraper.parser.ParsedTitle;

public final class ScrapeContinuation extends hj.c_2 {
    public int I$0;
    public ParsedTitle L$0;
    public ScrapeContext L$1;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public ScrapeContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and lookupEmbeddedId is re-entered with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.lookupEmbeddedId(0, null, null, this);
    }
}
