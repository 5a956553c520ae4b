/*
 * Shared static BitmapCache holding at most 500 entries, plus a lock object.
 */
package app.scrape;

public abstract class ScrapeCaches {
    public static final BitmapCache memoryCache = new BitmapCache(500, 0);
    public static final Object lock = new Object();
}
