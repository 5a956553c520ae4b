package homefocus;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.VerticalGridView;

import com.garretec.tv.ui.home.HomeFragment;

import timber.log.Timber;

/**
 * Written from its caller (the class was missing): the home grid's key interceptor
 * (androidx/media3/exoplayer/analytics/KeyInterceptorOrOptionsDelegate, kind 18) moves to another row with a smooth scroll and
 * posts this 220 ms later with the same row and item, to settle the selection there without
 * animation and give the grid focus, as app/task/DiscoverRowFocusRunnable does for the Discover
 * tab.
 */
public final class RowFocusRunnable implements Runnable {
    public final int row;
    public final int item;
    public final VerticalGridView grid;
    public final HomeFragment fragment;

    public RowFocusRunnable(int row, int item, VerticalGridView grid, HomeFragment fragment) {
        this.row = row;
        this.item = item;
        this.grid = grid;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // A fragment that left the screen, or a grid no longer attached, is left alone.
        if (!fragment.isAdded() || !grid.isAttachedToWindow()) {
            return;
        }
        ListRowPresenter.SelectItemViewHolderTask task = new ListRowPresenter.SelectItemViewHolderTask(item);
        task.setSmoothScroll(false);
        fragment.setSelectedPosition(row, false, task);
        boolean accepted = grid.hasFocus() || grid.requestFocus();
        Timber.Forest.d("[HomeFocusGraph][L1] vertical settle row=%d item=%d accepted=%s actualRow=%d",
                row, item, accepted, grid.getSelectedPosition());
    }
}
