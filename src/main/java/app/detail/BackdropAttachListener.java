/*
 * One-shot listener that starts a backdrop image load when its view first attaches. When the image
 * view uses stable requests and a source hash is given, it keeps the last hash on the image view
 * and drops a repeat request for the same hash. In that case it loads immediately if layout is
 * done, reusing any current drawable as placeholder, and otherwise defers to a
 * BackdropLayoutListener. Without stable requests, or without a hash, it loads directly with the
 * given placeholder.
 */
package app.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/** Starts the backdrop load once the view is attached, skipping duplicate stable requests. */
public final class BackdropAttachListener implements View.OnAttachStateChangeListener {
    public final AsyncImageView backdrop;
    public final double aspectRatio;
    public final String sourceHash;
    public final String sourceUrl;
    public final int width;
    public final Integer fallback;
    public final View view;
    public final Drawable placeholder;

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removed first, so later attach events never start another load.
        this.view.removeOnAttachStateChangeListener(this);
        // A null hash clears the remembered key, so the next non-null hash is not taken as a
        // duplicate. The plain load at the end then runs.
        if (this.backdrop.getStableImageRequests() && this.sourceHash == null) {
            this.backdrop.lastSourceKey = null;
        }
        if (this.backdrop.getStableImageRequests()) {
            String str = this.sourceHash;
            if (str != null) {
                if (Intrinsics.areEqual(this.backdrop.lastSourceKey, str)) {
                    // Only the hash string's hashCode is logged, not the string itself.
                    Timber.i("[DetailBackdropLoad] duplicate skipped sourceHash=%d requests=%d", Integer.valueOf(this.sourceHash.hashCode()), Integer.valueOf(this.backdrop.getStableRequestCount()));
                    return;
                }
                this.backdrop.lastSourceKey = this.sourceHash;
                // Loads now only when the view is laid out and no layout is pending, so width and
                // height are current. Otherwise the key stays recorded and the load waits for the
                // next layout pass.
                if (this.backdrop.isLaidOut() && !this.backdrop.isLayoutRequested()) {
                    if (Intrinsics.areEqual(this.backdrop.lastSourceKey, this.sourceHash)) {
                        AsyncImageView asyncImageView = this.backdrop;
                        // The request counter lives on the image view and is shared with
                        // BackdropLayoutListener, so the log shows a running total across both
                        // paths.
                        asyncImageView.stableRequestCount = asyncImageView.getStableRequestCount() + 1;
                        Timber.i("[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d", Integer.valueOf(this.sourceHash.hashCode()), Integer.valueOf(this.backdrop.getWidth()), Integer.valueOf(this.backdrop.getHeight()), Boolean.valueOf(this.backdrop.getDrawable() != null), Integer.valueOf(this.backdrop.getStableRequestCount()));
                        AsyncImageView asyncImageView2 = this.backdrop;
                        AsyncImageView.loadImage$default(asyncImageView2, this.sourceHash, this.sourceUrl, asyncImageView2.getDrawable() != null ? asyncImageView2.getDrawable() : this.placeholder, this.aspectRatio, this.width, this.fallback);
                    }
                    return;
                }
                this.backdrop.addOnLayoutChangeListener(new BackdropLayoutListener(this.backdrop, this.sourceHash, this.sourceUrl, this.placeholder, this.aspectRatio, this.width, this.fallback));
                return;
            }
        }
        AsyncImageView.loadImage$default(this.backdrop, this.sourceHash, this.sourceUrl, this.placeholder, this.aspectRatio, this.width, this.fallback);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    public BackdropAttachListener(AsyncImageView view, AsyncImageView asyncImageView, String str, String str2, Drawable drawable, double d, int i, Integer num) {
        this.view = view;
        this.backdrop = asyncImageView;
        this.sourceHash = str;
        this.sourceUrl = str2;
        this.placeholder = drawable;
        this.aspectRatio = d;
        this.width = i;
        this.fallback = num;
    }
}
