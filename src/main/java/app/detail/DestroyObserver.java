/*
 * Releases one HeroViewModel activity slot when its lifecycle is destroyed: it decrements
 * activeCount, unregisters itself and recomputes the model's state without a reset.
 */
package app.detail;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyObserver implements LifecycleEventObserver {
    public boolean registered;
    public final HeroViewModel owner;
    public final Lifecycle lifecycle;

    public DestroyObserver(HeroViewModel owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // registered starts false and is cleared after the first release, so only an observer
        // marked registered decrements, and only once.
        if (event == Lifecycle.Event.ON_DESTROY && this.registered) {
            HeroViewModel heroViewModel = this.owner;
            heroViewModel.activeCount--;
            this.lifecycle.removeObserver(this);
            heroViewModel.updateState(false);
            this.registered = false;
        }
    }
}
