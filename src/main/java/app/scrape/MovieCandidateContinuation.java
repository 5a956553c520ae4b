/*
 * Holds the locals that CloudScraper.scrapeMovieCandidate needs across its suspensions, from
 * titles, dates and image paths to external ids, score and attempt count, plus the movie and
 * ParsedInfo in hand. invokeSuspend stores the delivered result, sets label's sign bit to flag a
 * resume, and re-enters scrapeMovieCandidate with this object as its continuation.
 */
package app.scrape;

import app.media5.ParsedInfo;
import tmdb.TmdbExternalIds;
import tmdb.TmdbMovieResult;

/** Suspended state of {@link CloudScraper#scrapeMovieCandidate}. */
public final class MovieCandidateContinuation extends ij.c_2 {
    public ScrapeSession session;
    public String title;
    public String originalTitle;
    public Object detail;
    public String searchTitle;
    public String releaseDate;
    public String overview;
    public String posterPath;
    public String backdropPath;
    public TmdbExternalIds externalIds;
    public String imdbId;
    public Integer year;
    public String genres;
    public MovieMatch match;
    public String director;
    public vj.d0_2 bestTitle;
    public String rating;
    public String runtime;
    public vj.d0_2 bestPoster;
    public boolean isAnime;
    public int attempt;
    public int score;
    public Object result;
    public int label;
    public TmdbMovieResult movie;
    public ParsedInfo parsed;
    public final CloudScraper owner;

    public MovieCandidateContinuation(CloudScraper owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.scrapeMovieCandidate(null, null, false, null, this);
    }
}
