/*
 * Keeps a pending flag in an AtomicBoolean that is raised on every g or h call before the value is
 * passed on. Each observer given to d is routed through a DispatchFunction built with this
 * instance and the observer. A warning is logged when c is already above zero.
 */
package app.media3;

import app.db.query.DispatchFunction;
import app.tasks.ObserverWrapper;
import logging.AppLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData extends androidx.lifecycle.j0_2 {
    /**
     * Starts false; the DispatchFunction created in d receives this instance, so it can reach this
     * flag.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void d(androidx.appcompat.app.u_2 owner, androidx.lifecycle.k0_2 observer) {
        if (c > 0) {
            AppLog.logger.warn("Multiple observers registered but only one will be notified of changes.");
        }
        DispatchFunction dispatchFunction = new DispatchFunction(15, this, observer);
        super.d(owner, new ObserverWrapper(3, dispatchFunction));
    }

    @Override
    public final void g(Object obj) {
        this.pending.set(true);
        super.g(obj);
    }

    @Override
    public final void h(Object obj) {
        this.pending.set(true);
        super.h(obj);
    }
}
