package app.images;

/**
 * Written from its callers (the tree lacks it): whose image an ImageInfo names: the item's own, a
 * user's, or the parent's, album's or series' image shown for an item.
 */
public enum ImageSourceType {
    ITEM,
    USER,
    PARENT,
    ALBUM,
    SERIES
}
