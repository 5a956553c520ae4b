/*
 * One-shot layout callback that performs a deferred backdrop load after the view's next layout
 * pass. It loads only if the view's lastSourceKey still matches the hash it was created with.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropLayoutListener implements View.OnLayoutChangeListener {
    public final double ratio;
    public final int maxSize;
    public final Integer radius;
    public final AsyncImageView image;

    public final String sourceHash;
    public final Drawable placeholder;

    public final String sourceUrl;

    public BackdropLayoutListener(AsyncImageView asyncImageView, String sourceHash, String sourceUrl, Drawable drawable, double ratio, int maxSize, Integer radius) {
        this.image = asyncImageView;
        this.sourceHash = sourceHash;
        this.sourceUrl = sourceUrl;
        this.placeholder = drawable;
        this.ratio = ratio;
        this.maxSize = maxSize;
        this.radius = radius;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed at once, so later layout changes trigger no further loads.
        view.removeOnLayoutChangeListener(this);
        AsyncImageView asyncImageView = image;
        // A mismatch means another hash was recorded after this listener was added, and this load
        // is dropped. Example: hash A is deferred, then B is recorded; when layout fires for A, A
        // differs from B and nothing loads.
        if (Intrinsics.areEqual(asyncImageView.lastSourceKey, sourceHash)) {
            asyncImageView.stableRequestCount = asyncImageView.getStableRequestCount() + 1;
            // Only the hash code of sourceHash is logged, along with the view size, whether a
            // drawable is kept, and the request count.
            timber.log.Timber.i("[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d",
                    sourceHash.hashCode(), asyncImageView.getWidth(), asyncImageView.getHeight(),
                    asyncImageView.getDrawable() != null, asyncImageView.getStableRequestCount());
            AsyncImageView.loadImage(image, sourceHash, sourceUrl, image.getDrawable() != null ? image.getDrawable() : placeholder, ratio, maxSize, radius);
        }
    }
}
