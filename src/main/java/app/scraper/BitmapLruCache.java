/*
 * An android.util.LruCache whose size measure is picked by the kind number given at construction.
 */
package app.scraper;

import android.util.LruCache;
import app.danmaku.CachedBitmap;
import app.danmaku.TextStyleKey;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache {
        /**
         * Fixed at construction and read only by sizeOf to pick a branch.
         */
        public final int kind;

        public BitmapLruCache(int maxSize, int kind) {
            super(maxSize);
            this.kind = kind;
        }

        // Kind 3 measures entries in bitmap bytes; other kinds count entries.
        @Override
        public int sizeOf(Object key, Object value) {
            switch (kind) {
                case 3: {
                    // These casts throw ClassCastException if a kind-3 cache holds other key or
                    // value types.
                    TextStyleKey styleKey = (TextStyleKey) key;
                    CachedBitmap cached = (CachedBitmap) value;
                    Intrinsics.checkNotNullParameter(styleKey, "key");
                    Intrinsics.checkNotNullParameter(cached, "value");
                    return cached.bitmap.getAllocationByteCount();
                }
                default:
                    // LruCache's default counts each entry as 1, so maxSize is an entry count,
                    // such as the 500 entries of ScrapeCaches.bitmapCache.
                    return super.sizeOf(key, value);
            }
        }
    }
