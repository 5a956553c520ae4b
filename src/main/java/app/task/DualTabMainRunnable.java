/*
 * Runs one of two actions on the dual-tab main activity. Kind 0 restores focus to the rail, and
 * any other kind runs the app-update check.
 */
package app.task;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class DualTabMainRunnable implements Runnable {
    public final int kind;
    public final DualTabMainActivity activity;

    public DualTabMainRunnable(DualTabMainActivity dualTabMainActivity, int i) {
        this.kind = i;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DualTabMainActivity.restoreRailFocus(this.activity);
                return;
            // Every kind other than 0 lands here, not only 1.
            default:
                int i = DualTabMainActivity.versionFailCount;
                this.activity.maybeCheckAppUpdate();
                return;
        }
    }
}
