/*
 * Runnable run after a season is selected: it optionally returns focus to the season tab, rebuilds
 * the focus links of the layout through wireFocusGraph, then logs the index, the keep-tab flag and
 * the view holding focus.
 */
package app.episodes;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

public final class SeasonSelectedPost implements Runnable {
    public final boolean keepTabFocus;
    public final LocalDetailsActivity activity;
    public final TextView tabView;
    public final FrameLayout layout;
    public final int index;

    public SeasonSelectedPost(boolean z, LocalDetailsActivity localDetailsActivity, TextView textView, FrameLayout frameLayout, int i) {
        this.keepTabFocus = z;
        this.activity = localDetailsActivity;
        this.tabView = textView;
        this.layout = frameLayout;
        this.index = i;
    }

    @Override
    public final void run() {
        int i = LocalDetailsActivity.classMarker;
        if (this.keepTabFocus) {
            // Focus is requested before the graph is rewired; the log line then shows whichever
            // view ends up focused after both steps.
            LocalDetailsActivity.requestFocusSafely(this.tabView, "season_selected_keep_tab");
        }
        Timber.Forest logger2 = Timber.Forest;
        LocalDetailsActivity localDetailsActivity = this.activity;
        FrameLayout frameLayout = this.layout;
        localDetailsActivity.wireFocusGraph(frameLayout, "season_selected");
        logger2.w("[DetailsFocusPilot][L1] season selected post index=%d keepTabFocus=%s current=%s", Integer.valueOf(this.index), Boolean.valueOf(this.keepTabFocus), LocalDetailsActivity.describeView(localDetailsActivity.getCurrentFocus()));
    }
}
