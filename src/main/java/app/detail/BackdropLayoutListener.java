/*
 * Waits for the backdrop's next layout, then starts the load only if the image view's remembered
 * source key still equals the hash this listener was created with, bumping the shared request
 * count and logging each start.
 */
package app.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/** Starts the backdrop load after the next layout if the requested source is still current. */
public final class BackdropLayoutListener implements View.OnLayoutChangeListener {
    public final AsyncImageView backdrop;
    public final String sourceHash;
    public final String sourceUrl;
    public final Drawable placeholder;
    public final double aspectRatio;
    public final int width;
    public final Integer fallback;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed before the check, so it fires once even when the load is dropped.
        view.removeOnLayoutChangeListener(this);
        // If a later request stored a different key in the meantime, this older load is dropped.
        if (Intrinsics.areEqual(this.backdrop.lastSourceKey, this.sourceHash)) {
            this.backdrop.stableRequestCount = this.backdrop.getStableRequestCount() + 1;
            // sourceHash must be non-null here because its hashCode is called;
            // BackdropAttachListener creates this listener only on its non-null-hash path.
            Timber.i("[DetailBackdropLoad] start sourceHash=%d size=%dx%d retained=%s requests=%d", Integer.valueOf(this.sourceHash.hashCode()), Integer.valueOf(this.backdrop.getWidth()), Integer.valueOf(this.backdrop.getHeight()), Boolean.valueOf(this.backdrop.getDrawable() != null), Integer.valueOf(this.backdrop.getStableRequestCount()));
            // The drawable already shown is passed as placeholder when there is one, so a reload
            // keeps it on screen instead of switching to the supplied placeholder.
            AsyncImageView.loadImage$default(this.backdrop, this.sourceHash, this.sourceUrl, this.backdrop.getDrawable() != null ? this.backdrop.getDrawable() : this.placeholder, this.aspectRatio, this.width, this.fallback);
        }
    }

    public BackdropLayoutListener(AsyncImageView asyncImageView, String str, String str2, Drawable drawable, double d, int i, Integer num) {
        this.backdrop = asyncImageView;
        this.sourceHash = str;
        this.sourceUrl = str2;
        this.placeholder = drawable;
        this.aspectRatio = d;
        this.width = i;
        this.fallback = num;
    }
}
