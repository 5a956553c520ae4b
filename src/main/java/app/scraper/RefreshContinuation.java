/*
 * Frame for a suspended TmdbScraper.searchTv call, keeping the parsed title, the search response
 * and a flag between suspensions.
 */
package app.scraper;

import app.scraper.parser.ParsedTitle;
import tmdb.model.SearchResponse;

public final class RefreshContinuation extends hj.c_2 {
    public ParsedTitle L$0;
    public SearchResponse L$1;
    public boolean Z$0;
    public Object result;
    public int state;

    public final TmdbScraper this$0;

    public RefreshContinuation(TmdbScraper tmdbScraper, hj.c_2 continuation) {
        super(continuation);
        this.this$0 = tmdbScraper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and searchTv is re-entered with this frame as its
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.searchTv(null, false, null, this);
    }
}
