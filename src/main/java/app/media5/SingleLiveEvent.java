package app.media5;

import app.log.Loggers;
import app.media.db.ProgressSyncApi;
import app.task.DelegatingObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends androidx.lifecycle.i0_2 {
    // Set whenever a new value is assigned.
    public final AtomicBoolean changed = new AtomicBoolean(false);

    @Override
    public final void d(androidx.appcompat.app.u_2 owner, androidx.lifecycle.j0_2 observer) {
        if (this.c > 0) {
            Loggers.NOP.warn("Multiple observers registered but only one will be notified of changes.");
        }
        super.d(owner, new DelegatingObserver(3, new ProgressSyncApi(24, this, observer)));
    }

    @Override
    public final void g(Object obj) {
        // The flag is raised before delegating, so it is already set when the superclass receives
        // the value. The same applies in h.
        this.changed.set(true);
        super.g(obj);
    }

    @Override
    public final void h(Object obj) {
        this.changed.set(true);
        super.h(obj);
    }
}
