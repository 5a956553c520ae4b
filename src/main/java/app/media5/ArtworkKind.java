package app.media5;

/**
 * Which artwork of a title an image is: poster, backdrop, logo or episode still. The prefix starts
 * the name of the image's cache file (ImageCache.buildCacheFileName), so each kind keeps its own
 * files.
 */
public enum ArtworkKind {
    POSTER("poster"),
    BACKDROP("backdrop"),
    LOGO("logo"),
    STILL("still");

    public final String prefix;

    ArtworkKind(String prefix) {
        this.prefix = prefix;
    }
}
