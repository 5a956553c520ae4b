package app.detail;

import androidx.lifecycle.q_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;
import androidx.lifecycle.z_2;

/**
 * On ON_DESTROY, while registered, lowers the owner's activeCount, removes itself from the
 * lifecycle and re-runs updateState(false). The flag limits this to once per registration.
 */
public final class DestroyObserver implements v_2 {
    public boolean registered;
    public final HeroViewModel owner;
    public final z_2 lifecycle;

    public DestroyObserver(HeroViewModel owner, z_2 lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void t(x_2 lifecycleOwner, q_2 event) {
        if (event == q_2.ON_DESTROY && this.registered) {
            HeroViewModel heroViewModel = this.owner;
            heroViewModel.activeCount--;
            this.lifecycle.f(this);
            heroViewModel.updateState(false);
            this.registered = false;
        }
    }
}
