/*
 * Starts a backdrop image load once the host view is attached. With stable image requests on, a
 * non-null source hash is recorded in lastSourceKey. A repeat of the same hash is then logged and
 * skipped, and a load before the first layout is handed to a BackdropLayoutListener. In every
 * other case the load goes straight to AsyncImageView.loadImage.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;

public final class BackdropAttachListener implements View.OnAttachStateChangeListener {
    public final int maxSize;

    public final double ratio;

    public final Integer radius;

    public final View host;

    public final AsyncImageView image;

    public final String sourceHash;
    public final Drawable placeholder;

    public final String sourceUrl;

    public BackdropAttachListener(AsyncImageView view, AsyncImageView asyncImageView, String sourceHash, String sourceUrl, Drawable drawable, double ratio, int maxSize, Integer radius) {
        this.host = view;
        this.image = asyncImageView;
        this.sourceHash = sourceHash;
        this.sourceUrl = sourceUrl;
        this.placeholder = drawable;
        this.ratio = ratio;
        this.maxSize = maxSize;
        this.radius = radius;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Detaches itself first, so this body runs once per registration.
        host.removeOnAttachStateChangeListener(this);
        AsyncImageView asyncImageView = image;
        String str = sourceHash;
        // Clearing lastSourceKey for a null hash keeps a later non-null hash from being taken for
        // a duplicate of an older one.
        if (asyncImageView.getStableImageRequests() && str == null) {
            asyncImageView.lastSourceKey = null;
        }
        // Immediate path: stable mode is off, or there is no hash to de-duplicate on. The given
        // placeholder is used as is.
        if (!asyncImageView.getStableImageRequests() || str == null) {
            AsyncImageView.loadImage(image, sourceHash, sourceUrl, placeholder, ratio, maxSize, radius);
            return;
        }
        if (Intrinsics.areEqual(asyncImageView.lastSourceKey, str)) {
            timber.log.Timber.i("[DetailBackdropLoad] duplicate skipped sourceHash=%d requests=%d", str.hashCode(),
                    asyncImageView.getStableRequestCount());
            return;
        }
        asyncImageView.lastSourceKey = str;
        // Until the view has a size, the load waits for the next layout pass.
        if (!asyncImageView.isLaidOut() || asyncImageView.isLayoutRequested()) {
            // The layout listener loads only if lastSourceKey still equals this hash, so a newer
            // hash recorded in between wins.
            asyncImageView.addOnLayoutChangeListener(new BackdropLayoutListener(image, sourceHash, sourceUrl, placeholder, ratio, maxSize, radius));
        } else if (Intrinsics.areEqual(asyncImageView.lastSourceKey, str)) {
            asyncImageView.stableRequestCount = asyncImageView.getStableRequestCount() + 1;
            timber.log.Timber.i("[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d", str.hashCode(),
                    asyncImageView.getWidth(), asyncImageView.getHeight(), asyncImageView.getDrawable() != null,
                    asyncImageView.getStableRequestCount());
            // The request count rises, and the drawable already shown is preferred over
            // placeholder when one exists.
            AsyncImageView.loadImage(image, sourceHash, sourceUrl, image.getDrawable() != null ? image.getDrawable() : placeholder, ratio, maxSize, radius);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
