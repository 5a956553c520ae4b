/*
 * Saved state for the static CloudScraper.fetchEnglishTitles across suspension points.
 * invokeSuspend keeps the resumed value in result. It then calls that method again with owner
 * first and this object last, and the arguments in between are null or false.
 */
package app.scrape;

import app.coroutines2.c_2;
import tmdb.TmdbMovieResult;

public final class ScrapeMovieContinuation extends c_2 {
    public final CloudScraper owner;
    public String language;
    public Object result;
    public int labelBits;
    public TmdbMovieResult movie;
    public ScrapeMovieContinuation(CloudScraper owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from its saved state.
        labelBits |= Integer.MIN_VALUE;
        return CloudScraper.fetchEnglishTitles(owner, null, false, false, this);
    }
}
