package app.images;

/**
 * Written from its callers (the tree lacks it): whose image an ImageInfo names: a user's, or the
 * parent's, album's or series' image shown for an item.
 */
public enum ImageSourceType {
    USER,
    PARENT,
    ALBUM,
    SERIES
}
