/*
 * Links one image request to the view it loads into and to an optional Lifecycle. start hands this
 * object, and a target that is a lifecycle observer, to the lifecycle. It then records itself as
 * the view's current disposable, disposing any disposable it replaces. dispose passes null to the
 * job's q, then passes the target and this object to the lifecycle's f. When the view is not
 * attached, restart keeps this disposable on the view's manager and throws CancellationException,
 * so the manager re-enqueues the request on attach.
 */
package app.viewtarget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.imageview.ViewProvider;
import app.media.image.ImageLoader;
import app.media.image.ImageResult;

import gp.SegmentHeader;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import og.ChannelCopier;

import wm.u1_2;

/**
 * Serves as the request's CacheEntry2 callbacks and also as a lifecycle observer, whose T callback
 * restarts the view manager's job.
 */
public final class ViewTargetDisposable implements CacheEntry2, DefaultLifecycleObserver {
    public final ImageLoader imageLoader;
    public final Lifecycle lifecycle;
    /**
     * dispose is the only place here that uses the job, calling q with null.
     */
    public final u1_2 job;
    public final ImageRequest request;
    public final ViewProvider target;

    public ViewTargetDisposable(
            ImageLoader imageLoader,
            ImageRequest imageRequest,
            ViewProvider viewProvider,
            Lifecycle lifecycle,
            u1_2 loadRoot) {
        this.imageLoader = imageLoader;
        this.request = imageRequest;
        this.target = viewProvider;
        this.lifecycle = lifecycle;
        this.job = loadRoot;
    }

    @Override
    public final void T(LifecycleOwner lifecycleOwner) {
        ChannelCopier.requestManagerOf(this.target.getView()).launchJob();
    }

    public final void dispose() {
        // dispose runs when a newer disposable on the same view starts or restarts, and when the
        // view detaches.
        this.job.q(null);
        boolean targetIsObserver = this.target instanceof LifecycleObserver;

        Lifecycle lifecycle = this.lifecycle;
        // The target goes to f only if it is a lifecycle observer and a lifecycle exists, and a
        // null lifecycle skips both calls.
        if (targetIsObserver && lifecycle != null) {
            lifecycle.f((LifecycleObserver) this.target);
        }
        if (lifecycle != null) {
            lifecycle.f(this);
        }
    }

    @Override
    public final Object awaitCompletion(ImageResult imageResult) {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            // With no lifecycle this returns Unit at once; otherwise a suspension marker from
            // awaitDestroy is passed up unchanged.
            Object objAwaitDestroy = SegmentHeader.awaitDestroy(lifecycle, imageResult);
            if (objAwaitDestroy == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objAwaitDestroy;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void restart() {
        ViewProvider viewProvider = this.target;
        // An attached view needs nothing here, so restart returns normally.
        if (viewProvider.getView().isAttachedToWindow()) {
            return;
        }
        // Keep this request on the view so it is enqueued again once the view is attached.
        ViewTargetRequestManager requestManager = ChannelCopier.requestManagerOf(viewProvider.getView());
        // Disposing the earlier entry first ensures the view's manager keeps at most one
        // disposable.
        ViewTargetDisposable previous = requestManager.currentDisposable;
        if (previous != null) {
            previous.dispose();
        }
        requestManager.currentDisposable = this;
        // Throwing ends this attempt, and the request stays with the manager until the view
        // attaches.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void start() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            // Without a lifecycle, start only updates the view's request manager.
            lifecycle.a(this);
        }
        ViewProvider viewProvider = this.target;
        if ((viewProvider instanceof LifecycleObserver) && lifecycle != null) {
            LifecycleObserver lifecycleObserver = (LifecycleObserver) viewProvider;
            // The target always goes through f and then a, in that order.
            lifecycle.f(lifecycleObserver);
            lifecycle.a(lifecycleObserver);
        }

        ViewTargetRequestManager requestManager = ChannelCopier.requestManagerOf(viewProvider.getView());

        ViewTargetDisposable previous = requestManager.currentDisposable;
        if (previous != null) {
            previous.dispose();
        }
        // From here the manager's attach and detach callbacks act on this disposable.
        requestManager.currentDisposable = this;
    }
}
