/*
 * Raises the changed flag on every setValue or postValue. It registers each observer wrapped in a
 * DelegatingObserver built around a BoundCallback that holds both this object and that observer.
 */
package app.media5;

import timber.log.Timber;
import app.media.db.BoundCallback;
import app.task.DelegatingObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends androidx.lifecycle.MutableLiveData {
    // Set whenever a new value is assigned.
    public final AtomicBoolean changed = new AtomicBoolean(false);

    @Override
    public final void observe(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer observer) {
        if (hasActiveObservers()) {
            // Only a warning is logged, and the observer is still registered below.
            Timber.Forest.w("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new DelegatingObserver(3, new BoundCallback(24, this, observer)));
    }

    @Override
    public final void setValue(Object obj) {
        // The flag is set before the super call, so it is already true when setValue dispatches to
        // observers.
        this.changed.set(true);
        super.setValue(obj);
    }

    @Override
    public final void postValue(Object obj) {
        this.changed.set(true);
        super.postValue(obj);
    }
}
