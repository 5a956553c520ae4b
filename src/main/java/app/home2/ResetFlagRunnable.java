/*
 * Runnable that clears the fragment's focusEntryPending flag; both kinds do the same thing, so
 * kind2 does not change the effect.
 */
package app.home2;

import com.garretec.tv.ui.home.HomeFragment;

public final class ResetFlagRunnable implements Runnable {
    public final int kind2;
    public final HomeFragment fragment2;

    public ResetFlagRunnable(HomeFragment homeFragment, int i) {
        this.kind2 = i;
        this.fragment2 = homeFragment;
    }

    @Override
    public final void run() {
        switch (kind2) {
            case 0:
                this.fragment2.focusEntryPending = false;
                return;
            default:
                this.fragment2.focusEntryPending = false;
                return;
        }
    }
}
