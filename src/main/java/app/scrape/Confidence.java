package app.scrape;

/** How sure a scored TMDB match is: HIGH is taken at once, MEDIUM and LOW lead to more searching. */
public enum Confidence {
    HIGH,
    MEDIUM,
    LOW
}
