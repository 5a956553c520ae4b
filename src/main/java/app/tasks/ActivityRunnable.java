/*
 * Runnable that calls back into a DualTabMainActivity, choosing the call by mode: mode 0 re-syncs
 * the navigation rail selection, and any other mode starts the activity's app-update check.
 */
package app.tasks;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final DualTabMainActivity activity;

    public ActivityRunnable(DualTabMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DualTabMainActivity.syncRailSelection(this.activity);
                return;
            // Every non-zero mode lands here, so any value other than 0 behaves as the update
            // check.
            default:
                DualTabMainActivity activity = this.activity;
                int i = DualTabMainActivity.initialTab;
                activity.maybeCheckAppUpdate();
                return;
        }
    }
}
