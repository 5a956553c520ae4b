/*
 * Cache of ready-configured text Paints, keyed by color, font size and opacity. A lookup either
 * returns the cached Paint or builds, stores and returns a new one. A miss that brings the lookup
 * total to a multiple of 1000 logs the hit rate. clear empties the cache and resets both counters.
 */
package danmaku;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.LruCache;

import app.scrape.BitmapCache;
import timber.log.Timber;

public final class PaintCache {
    public final float density;
    public final LruCache paints;
    public long hitCount;
    public long missCount;

    public PaintCache(int mode, float density) {
        switch (mode) {
            // Mode 1 backs the cache with a BitmapCache; any other mode uses a plain LruCache
            // limited to 256 entries.
            case 1:
                this.density = density;
                this.paints = new BitmapCache(16777216, 3);
                return;
            default:
                this.density = density;
                this.paints = new LruCache(256);
                return;
        }
    }

    public final void clear() {
        // Size is read before evictAll so the log reports how many entries were dropped.
        int size = this.paints.size();
        this.paints.evictAll();
        this.hitCount = 0;
        this.missCount = 0;
        Timber.i("[DanmakuPaintCache] clear: evicted " + size + " entries");
    }

    public final Paint obtainPaint(float fontSize, float opacity, int color) {
        int scaledSize = kotlin.math.MathKt.roundToInt(fontSize * 100);
        long scaledOpacity = (long) kotlin.math.MathKt.roundToInt(opacity * 100);
        // Cache key: full color in the upper 32 bits, scaled font size and opacity in 16 bits each
        long colorAndSize = ((((long) color) & 4294967295L) << 32) | ((((long) scaledSize) & 65535) << 16);
        // Opacity is clamped to 0..100 before it enters the key. Example: color 0xFFFFFFFF,
        // fontSize 1.0 and opacity 0.8 give scaled size 100, scaled opacity 80 and key
        // 0xFFFFFFFF00640050.
        Long key = Long.valueOf((((long) kotlin.ranges.RangesKt.coerceIn((int) scaledOpacity, 0, 100)) & 65535) | colorAndSize);
        LruCache lruCache = this.paints;
        Paint paint = (Paint) lruCache.get(key);
        if (paint != null) {
            this.hitCount++;
            // The same Paint instance is returned to every caller that uses this key.
            return paint;
        }
        this.missCount++;
        // Scales the color's own alpha by opacity and clamps the result to 0..255; for example,
        // alpha 255 at opacity 0.8 gives 204.
        int alpha = kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(((float) Color.alpha(color)) * opacity), 0, 255);
        Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        newPaint.setTypeface(Typeface.DEFAULT);
        float density = this.density;
        // Text size is 22 times fontSize times density; for example, fontSize 1.0 at density 2.0
        // gives 44 pixels.
        newPaint.setTextSize((22.0f * fontSize) * density);
        newPaint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        newPaint.setShadowLayer(2.0f * density, 1.0f * density, 1.0f * density, -16777216);
        newPaint.setStyle(Paint.Style.FILL);
        lruCache.put(key, newPaint);
        long hits = this.hitCount;
        long misses = this.missCount;
        // Runs only on a miss, so a total that reaches a multiple of 1000 through a hit is not
        // logged. The rate is an integer percentage.
        if ((hits + misses) % ((long) 1000) == 0) {
            long hitRate = (long) 0;
            if (hits + misses > hitRate) {
                hitRate = (hits * ((long) 100)) / (hits + misses);
            }
            Timber.d("[DanmakuPaintCache] cache stats: hitRate=" + hitRate + "%, size=" + lruCache.size());
        }
        return newPaint;
    }
}
