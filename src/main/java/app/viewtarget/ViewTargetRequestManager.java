/*
 * Holds, for one view, the current image disposable and the job that loads into it, and listens
 * for the view attaching and detaching. On attach the current disposable's request goes back to
 * its image loader, and on detach that disposable is disposed. launchJob passes null to the
 * previous job's q, stores a new job built around a CoroutineBlock bound to this manager, and
 * clears the pending request.
 */
package app.viewtarget;

import android.view.View;

import app.request.PendingRequest;
import app.settings.CoroutineBlock;

import kotlinx.coroutines.Job;
import wm.i0_2;
import wm.j2_2;
import wm.m1_2;
import wm.w0_2;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {

    /**
     * Replaced by each launchJob call.
     */
    public j2_2 job;

    /**
     * Set by ViewTargetDisposable.start and restart, and read by the attach and detach callbacks.
     */
    public ViewTargetDisposable currentDisposable;

    public boolean isAttached;

    public PendingRequest request;

    public final View view;

    public ViewTargetRequestManager(View view) {
        this.view = view;
    }

    /**
     * Synchronized so that replacing job and clearing request never interleave between threads.
     */
    public final synchronized void launchJob() {
        b2_2 activeJob = this.job;
        if (activeJob != null) {
            activeJob.q(null);
        }
        m1_2 scope = m1_2.i;
        en.e_2 dispatcher = w0_2.a;
        this.job = i0_2.p(scope, cn.q_2.a.D, null, new CoroutineBlock(this, null, 2), 2);
        this.request = null;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ViewTargetDisposable viewTargetDisposable = this.currentDisposable;
        // An attach with no current disposable is ignored and leaves isAttached unchanged.
        if (viewTargetDisposable == null) {
            return;
        }
        this.isAttached = true;
        viewTargetDisposable.imageLoader.enqueue(viewTargetDisposable.request);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detach disposes the current disposable but leaves the field and isAttached as they were.
        ViewTargetDisposable viewTargetDisposable = this.currentDisposable;
        if (viewTargetDisposable != null) {
            viewTargetDisposable.dispose();
        }
    }
}
