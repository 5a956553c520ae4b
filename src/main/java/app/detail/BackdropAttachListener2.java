/*
 * Defers a backdrop image load until a view attaches to the window, and starts it only if the
 * target has not moved to a newer generation. The listener fires once because it removes itself on
 * the first attach. Detach is ignored, so the listener stays registered if attach never happens.
 */
package app.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.x0_2;

import com.garretec.tv.ui.AsyncImageView;

import wm.i0_2;
import wm.j2_2;
import wm.w0_2;

public final class BackdropAttachListener2 implements View.OnAttachStateChangeListener {
    public final AsyncImageView anchorView;
    /**
     * Compared with target.generation on attach. A mismatch means the target's generation has
     * changed since this listener was built, and the load is dropped.
     */
    public final long loadKey;
    public final AsyncImageView target;
    public final String imageUrl;
    public final int width;
    public final int height;
    public final String blurHash;
    public final Drawable placeholder;

    public BackdropAttachListener2(AsyncImageView anchorView, long loadKey, AsyncImageView target, String imageUrl, int width, int height, String blurHash, Drawable placeholder) {
        this.anchorView = anchorView;
        this.loadKey = loadKey;
        this.target = target;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.blurHash = blurHash;
        this.placeholder = placeholder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        AsyncImageView asyncImageView = this.anchorView;
        asyncImageView.removeOnAttachStateChangeListener(this);
        AsyncImageView targetView = this.target;
        if (this.loadKey == targetView.generation) {
            androidx.lifecycle.x_2 lifecycleOwner = AsyncImageView.lifeCycleOwnerOf(targetView);
            j2_2 launch = null;
            // Without a lifecycle owner no job is started, and target.loadJob is set to null,
            // replacing any earlier job reference.
            if (lifecycleOwner != null) {
                androidx.lifecycle.s_2 lifecycleScope = x0_2.h(lifecycleOwner);
                en.e_2 dispatcher = w0_2.a;
                launch = i0_2.p(lifecycleScope, cn.q_2.a.D, null, new DiscoverImageJob(targetView, this.imageUrl, this.width, this.height, this.blurHash, this.loadKey, this.placeholder, null), 2);
            }
            targetView.loadJob = launch;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
