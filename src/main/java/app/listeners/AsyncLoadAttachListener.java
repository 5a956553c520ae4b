/*
 * Defers an image load until the view is attached to a window. On attach, it hands an
 * AsyncImageLoadTask built from the stored source, size, cache key, request id and placeholder to
 * i0_2.p, using the lifecycle owner's scope. The result is kept in the target's loadJob.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.y0_2;

import com.garretec.tv.ui.AsyncImageView;

import vm.i0_2;
import vm.j2_2;
import vm.w0_2;

public final class AsyncLoadAttachListener implements View.OnAttachStateChangeListener {
    public final int height;
    public final long requestId;
    public final AsyncImageView image;
    public final int width;

    public final String cacheKey;

    public final Drawable placeholder;
    public final String source;

    public final AsyncImageView target;

    public AsyncLoadAttachListener(AsyncImageView asyncImageView, long requestId, AsyncImageView target, String source, int width, int height, String cacheKey, Drawable drawable) {
        this.image = asyncImageView;
        this.requestId = requestId;
        this.target = target;
        this.source = source;
        this.width = width;
        this.height = height;
        this.cacheKey = cacheKey;
        this.placeholder = drawable;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removes itself first, so the listener acts only once even if the view is attached again
        // later.
        image.removeOnAttachStateChangeListener(this);
        AsyncImageView asyncImageView = target;
        // A newer request replaces this one if the generation has moved on.
        if (requestId == asyncImageView.generation) {
            androidx.lifecycle.y_2 owner = AsyncImageView.lifeCycleOwnerOf(asyncImageView);
            // Without a lifecycle owner, job stays null, so loadJob is set to null instead of
            // keeping its previous value.
            j2_2 job = null;
            if (owner != null) {
                androidx.lifecycle.t_2 scope = y0_2.h(owner);
                dn.e_2 defaultDispatcher = w0_2.a;
                wm.d_2 dispatcher = bn.q_2.a.E;
                job = i0_2.p(scope, dispatcher, null,
                        new AsyncImageLoadTask(asyncImageView, source, width, height, cacheKey, requestId, placeholder, null),
                        2);
            }
            asyncImageView.loadJob = job;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
