/*
 * Wraps every model in a DrawableFetcher without checking it first, so a non-Drawable model fails
 * the cast with ClassCastException.
 */
package app.factories;

import android.graphics.drawable.Drawable;

import app.media.image.HunyuanService;
import app.viewtarget.EpisodeAdapter;

public final class DrawableFetcherFactory implements ModelProvider.Factory {
    @Override
    public final ModelProvider create(Object obj, EpisodeAdapter episodeAdapter, HunyuanService hunyuanService) {
        return new DrawableFetcher((Drawable) obj, episodeAdapter, 3);
    }
}
