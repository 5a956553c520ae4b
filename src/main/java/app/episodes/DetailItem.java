package app.episodes;

/**
 * An online detail entry: a movie (MovieItem) or a series (TvItem).
 */
public abstract class DetailItem {
}
