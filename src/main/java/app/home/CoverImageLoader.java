/*
 * Starts a cover image load for one item. A null URL, or one rejected by the check on coverUrl,
 * returns null at once. An entry already cached under the URL plus "_400" goes straight to the
 * callback. Otherwise a ServerCoroutine is launched in the given scope and its job is returned.
 */
package app.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import analytics.AnalyticsTracker;
import app.tasks.ServerCoroutine;

/**
 * Loads cover images and keeps them in a cache.
 *
 * Cache key = coverUrl + "_400".
 */
public final class CoverImageLoader {

    @NonNull public final AnalyticsTracker source;
    /**
     * Created with 50 and shared by every loadImage call on this loader; keys have the form url +
     * "_400".
     */
    public final androidx.recyclerview.widget.d2_2 cache = new androidx.recyclerview.widget.d2_2(50);

    public CoverImageLoader(@NonNull AnalyticsTracker source) {
        this.source = source;
    }

    @Nullable
    public static vm.j2_2 loadImage(@NonNull CoverImageLoader loader,
                                    @NonNull androidx.lifecycle.t_2 scope,
                                    @Nullable String coverUrl, @NonNull String itemId,
                                    @NonNull final Context context,
                                    @NonNull final tj.l_2 callback) {
        if (coverUrl == null) {
            return null;
        }
        // When the check on coverUrl succeeds, the URL counts as unusable and no load happens.
        String url
                = kotlin.text.t_2.X0(coverUrl) ? null : coverUrl;
        if (url == null) {
            return null;
        }
        // For example, a cover URL ending in cover.jpg gives the key cover.jpg_400, and the same
        // key is used for the lookup and for the task below.
        final String baseKey = url + "_400";


        final CachedImage cached = (CachedImage) loader.cache.h(baseKey);
        // A hit calls back synchronously on the caller's thread and then returns null, so a null
        // result does not mean the image failed to load.
        if (cached != null) {
            callback.invoke(cached);
            return null;
        }

        final String finalItemId = itemId;
        // The task receives the same baseKey used for the lookup above, together with the loader,
        // context, URL, item id and callback.
        final ServerCoroutine task = new ServerCoroutine(loader, context, url, baseKey, finalItemId, callback, null);
        return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }
}
