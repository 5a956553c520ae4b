/*
 * Saved state for CloudScraper.checkSequel across suspension points, holding the parsed details,
 * context, match, scrape result and movie. invokeSuspend keeps the resumed value in result. It
 * then calls checkSequel again with null and false arguments plus this object, so the resumed call
 * depends on these fields.
 */
package app.scrape;

import app.coroutines2.c_2;
import app.media5.ParsedInfo;
import tmdb.TmdbMovieResult;

public final class ScrapeOptionContinuation extends c_2 {
    public final CloudScraper owner;
    public boolean flag;
    public Object result;
    public int labelBits;
    public ParsedInfo details;
    public ScrapeContext item;
    public Match option;
    public ScrapeResult scrapeResult;
    public TmdbMovieResult movie;
    public ScrapeOptionContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return owner.checkSequel(null, null, false, null, this);
    }
}
