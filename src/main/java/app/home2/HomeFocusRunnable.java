/*
 * Runnable that asks the home fragment for its default focus entry and tags the request with a
 * reason; kind selects which prefix the reason gets.
 */
package app.home2;

import com.garretec.tv.ui.home.HomeFragment;
import timber.log.Timber;

public final class HomeFocusRunnable implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final String reason;

    public HomeFocusRunnable(HomeFragment homeFragment, String str, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.reason = str;
    }

    @Override
    public final void run() {
        // Kind 0 uses the async_after_empty_rows prefix and ignores the result; any other kind
        // uses async_after_unready_entry and logs whether the request succeeded.
        switch (this.kind) {
            case 0:
                String str = this.reason;
                HomeFragment homeFragment = this.fragment;
                homeFragment.requestDefaultFocusEntry("async_after_empty_rows:" + str);
                return;
            default:
                String str2 = this.reason;
                HomeFragment homeFragment2 = this.fragment;
                boolean requestDefaultFocusEntry = homeFragment2.requestDefaultFocusEntry("async_after_unready_entry:" + str2);
                Timber.i("[HomeFocusPilot][L1] async default entry completed result=" + requestDefaultFocusEntry + " reason=" + str2);
                return;
        }
    }
}
