/*
 * Releases one active backdrop load when its lifecycle reaches ON_DESTROY. It decrements the view
 * model's activeLoads, passes itself to the lifecycle's f, and then asks the model to recompute
 * its state.
 */
package app.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a0_2;

public final class DestroyObserver implements LifecycleEventObserver {
    /**
     * Starts false, so ON_DESTROY does nothing until something sets it true. It is cleared after
     * the first handled event, so a repeat event cannot decrement twice.
     */
    public boolean registered;

    public final BackdropViewModel viewModel;
    public final a0_2 lifecycle;

    public DestroyObserver(BackdropViewModel viewModel, a0_2 lifecycle) {
        this.viewModel = viewModel;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY && registered) {
            BackdropViewModel viewModel = this.viewModel;
            // The count drops before refreshState(false), so the recompute already sees the
            // released load.
            viewModel.activeLoads -= 1;
            lifecycle.f(this);
            viewModel.refreshState(false);
            registered = false;
        }
    }
}
