package app.media5;

/** Which artwork of a title an image is: poster, backdrop, logo or episode still. */
public enum ArtworkKind {
    POSTER,
    BACKDROP,
    LOGO,
    STILL
}
