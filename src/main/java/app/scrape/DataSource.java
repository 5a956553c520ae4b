package app.scrape;

/** Where a scrape result's metadata came from: the metadata API, the parsed file name, or the fallback. */
public enum DataSource {
    API,
    FILE_PARSING,
    FALLBACK
}
