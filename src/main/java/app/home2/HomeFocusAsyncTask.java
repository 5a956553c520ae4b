/*
 * Runs a deferred default focus entry on the Home fragment, with a reason prefix chosen by
 * variant.
 */
package app.home2;

import com.garretec.tv.ui.home.HomeFragment;

public final class HomeFocusAsyncTask implements Runnable {
    public final int variant;
    public final HomeFragment fragment;
    public final String reason;

    public HomeFocusAsyncTask(HomeFragment homeFragment, String reason, int variant) {
        this.variant = variant;
        this.fragment = homeFragment;
        this.reason = reason;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.fragment;
        String str = this.reason;
        // Variant 0 marks a retry after the rows were empty. Any other value marks a retry after
        // an unready entry and also logs whether tryDefaultEntry succeeded.
        switch (this.variant) {
            case 0:
                homeFragment.tryDefaultEntry("async_after_empty_rows:" + str);
                return;
            default:
                boolean entered = homeFragment.tryDefaultEntry("async_after_unready_entry:" + str);
                timber.log.Timber.i("[HomeFocusPilot][L1] async default entry completed result=" + entered + " reason=" + str);
                return;
        }
    }
}
