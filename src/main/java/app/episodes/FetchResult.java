package app.episodes;

/** How a section of the details screen (details, cast, trailer, ...) ended its load: shown or empty. */
public enum FetchResult {
    CONTENT,
    EMPTY
}
