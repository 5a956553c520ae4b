/*
 * Supplies extracted cover colours through a callback. It answers from an in-memory cache when it
 * can, and otherwise launches a CoroutineTask in the caller's lifecycle scope. loadCover returns
 * null when nothing was launched (blank url or cache hit) and the launched Job otherwise.
 */
package app.cards;

import android.content.Context;

import androidx.collection.LruCache;

import kotlin.jvm.functions.Function1;
import coil3.ImageLoader;
import app.task.CoroutineTask;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class CoverLoader {
    public final ImageLoader repository;
    public final LruCache cache;

    public CoverLoader(ImageLoader imageLoader) {
        this.repository = imageLoader;
        // With the default entry size of 1, this holds at most 50 entries and evicts the least
        // recently used first.
        this.cache = new LruCache(50);
    }

    public static Job loadCover(CoverLoader coverLoader, androidx.lifecycle.LifecycleCoroutineScope owner, String url, String itemId, Context context, Function1 callback) {
        // A null coverLoader throws here, before any argument is examined.
        coverLoader.getClass();
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // A null, empty or whitespace-only url ends the call with null, and the callback is never
        // invoked.
        String trimmed = url != null && !StringsKt.isBlank(url) ? url : null;
        if (trimmed == null) {
            return null;
        }
        // The key is the url plus "_400", so "poster.jpg" becomes "poster.jpg_400".
        String key = trimmed + "_400";
        ExtractedColors colors = (ExtractedColors) coverLoader.cache.get(key);
        if (colors != null) {
            // On a cache hit the callback runs synchronously on the caller's thread.
            callback.invoke(colors);
            return null;
        }
        // The task receives the cache key along with the url, item id, context and callback.
        return kotlinx.coroutines.BuildersKt.launch(owner, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineTask(coverLoader, context, trimmed, key, itemId, callback));
    }
}
