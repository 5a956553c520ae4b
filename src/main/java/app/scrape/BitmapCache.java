/*
 * LruCache whose entry weight depends on kind: kind 3 weighs each Raster by its bitmap's
 * allocation bytes, so maxSize becomes a byte budget, while any other kind uses LruCache's default
 * weight of one per entry.
 */
package app.scrape;

import android.util.LruCache;

import danmaku.Raster;

public final class BitmapCache extends LruCache {
    public final int kind;

    public BitmapCache(int maxSize, int kind) {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public int sizeOf(Object key, Object value) {
        switch (kind) {
            case 3:
                {
                    // Rendered rasters are weighed by their bitmap's memory footprint.
                    Raster raster = (Raster) value;
                    return raster.bitmap.getAllocationByteCount();
                }
            default:
                return super.sizeOf(key, value);
        }
    }
}
