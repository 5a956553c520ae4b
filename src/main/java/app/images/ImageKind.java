package app.images;

/**
 * The image shape a card row asks for. Card presenters switch on the ordinal: POSTER takes the
 * item's own ratio (2:3 for posters), THUMB 16:9 and BANNER the wide banner art.
 */
public enum ImageKind {
    POSTER,
    THUMB,
    BANNER
}
