/*
 * Saved state for CloudScraper.searchMovie across suspension points, with a caught exception kept
 * in error. invokeSuspend keeps the resumed value in result. It then calls searchMovie again with
 * null, false, null and this object, so the resumed call reads its inputs here.
 */
package app.scrape;

import app.coroutines2.c_2;
import app.media5.ParsedInfo;
import tmdb.TmdbSearchResponse;

public final class ScrapeRequestContinuation extends c_2 {
    public final CloudScraper owner;
    public boolean flag;
    public Object result;
    public int labelBits;
    public ParsedInfo details;
    public TmdbSearchResponse request;
    public Exception error;
    public ScrapeRequestContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return owner.searchMovie(null, false, null, this);
    }
}
