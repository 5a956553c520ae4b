/*
 * Holds one static bitmap cache and one lock object.
 */
package app.scraper;

public abstract class ScrapeCaches {
    /**
     * Kind 0 counts entries, so this holds up to 500 entries whatever their bitmap size.
     */
    public static final BitmapLruCache bitmapCache = new BitmapLruCache(500, 0);
    public static final Object lock = new Object();
}
