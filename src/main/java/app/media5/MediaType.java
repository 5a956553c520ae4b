package app.media5;

/**
 * What a file-name pattern in FileNameParser.parsePatterns recognises: an episode of a show or a
 * movie (by its year).
 */
public enum MediaType {
    MOVIE,
    TV_SHOW
}
