/*
 * Binds a view to a deferred result as an ImageJob. It exposes that result as its owner and, when
 * detached, lets the view's request manager launch its next job. The no-argument constructor
 * instead holds an empty copy-on-write set and no owner.
 */
package app.view.attach;

import android.view.View;

import app.jobs.DeferredJob;
import app.jobs.DeferredResult;
import app.viewtarget.ImageJob;
import app.viewtarget.ViewTargetRequestManager;
import app.viewutil.ChannelCopier;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewAttachment implements ImageJob {
    public final Object listeners;
    public volatile Object owner;

    public ViewAttachment(View view, DeferredResult owner) {
        this.listeners = view;
        this.owner = owner;
    }

    @Override
    public DeferredJob getOwner() {
        return (DeferredResult) owner;
    }

    @Override
    public void detachOwner() {
        // Only the request currently bound to the view may start the next job.
        ViewTargetRequestManager requestManager = ChannelCopier.getRequestManager((View) listeners);
        // The check runs under the request manager's lock; if a different attachment is now its
        // current request, this one returns without launching anything.
        synchronized (requestManager) {
            if (this != requestManager.request) {
                 return;
            }
        }
        ChannelCopier.getRequestManager((View) listeners).launchJob();
    }

    public ViewAttachment() {
        listeners = new CopyOnWriteArraySet<>();
    }
}
