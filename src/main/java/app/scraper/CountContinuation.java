/*
 * Frame for a suspended TmdbScraper.scrapeConcurrent call, keeping a list and a long between
 * suspensions.
 */
package app.scraper;

import java.util.List;

public final class CountContinuation extends hj.c_2 {
    public long J$0;
    public List L$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public CountContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption before scrapeConcurrent is re-entered with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.scrapeConcurrent(null, null, null, this);
    }
}
