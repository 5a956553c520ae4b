/*
 * Runs a small deferred action on the Home fragment, chosen by variant: 0 and any unknown value
 * clear focusEntryPending, and 1 re-runs restoreFocus with the reason onResume-existing.
 */
package app.home2;

import com.garretec.tv.ui.home.HomeFragment;

public final class HomeFragmentTask implements Runnable {
    public final int variant;
    public final HomeFragment fragment;

    public HomeFragmentTask(HomeFragment homeFragment, int variant) {
        this.variant = variant;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        // FocusRestoreTask posts variant 0 with a 300 ms delay.
        switch (this.variant) {
            case 0:
                homeFragment.focusEntryPending = false;
                return;
            case 1:
                homeFragment.restoreFocus("onResume-existing", false);
                return;
            default:
                homeFragment.focusEntryPending = false;
                return;
        }
    }
}
