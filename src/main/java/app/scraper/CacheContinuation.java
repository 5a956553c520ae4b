/*
 * Frame for a suspended TmdbScraper.resolveTitle call. Its fields keep that call's strings, scrape
 * context, deadline element, parsed title and counters between suspensions, and resuming re-enters
 * resolveTitle with this frame.
 */
package app.scraper;

import app.scraper.parser.ParsedTitle;
import com.garretec.tv.data.scraper.ai.ScrapeDeadlineElement;

public final class CacheContinuation extends hj.c_2 {
    public String L$0;
    public String L$1;
    public ScrapeContext L$2;
    public String L$3;
    public String L$4;
    public ScrapeDeadlineElement L$5;
    public ParsedTitle L$6;
    public long J$0;
    public long J$1;
    public long J$2;
    public int I$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public CacheContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the frame as resumed and leaves the other bits of state as
        // they were; resolveTitle is then re-entered with this frame as its continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.resolveTitle(null, null, this);
    }
}
