/*
 * Deferred focus restore for the Discover rows. When run, it selects the saved row and position in
 * the fragment, requests focus on its grid view and logs the outcome.
 */
package app.task;

import android.view.View;

import com.garretec.tv.ui.browsing.DiscoverFragment;

public final class DiscoverRowFocusRunnable implements Runnable {
    public final DiscoverFragment fragment;
    public final long stamp;
    public final int row;
    public final int position;
    public final android.view.View view;

    public DiscoverRowFocusRunnable(DiscoverFragment fragment, android.view.View view, long stamp, int row, int position) {
        this.fragment = fragment;
        this.view = view;
        this.stamp = stamp;
        this.row = row;
        this.position = position;
    }

    @Override
    public final void run() {
        DiscoverFragment fragment = this.fragment;
        // Does nothing if the view is no longer attached or a newer request has changed
        // focusStamp, so a stale post cannot move focus.
        if (fragment.isStillAttached(this.view) && fragment.focusStamp == stamp) {
            int targetPosition = position;
            androidx.leanback.widget.a0_2 task = new androidx.leanback.widget.a0_2(targetPosition);
            task.b = false;
            int targetRow = row;
            fragment.z0(targetRow, false, task);
            View gridView = fragment.r0();
            // accepted is false both when the grid view is absent and when it refuses focus.
            boolean accepted = gridView != null && gridView.requestFocus();
            logging.LogTree logger = logging.Logs.root;
            Integer rowObj = targetRow;
            Integer positionObj = targetPosition;
            Boolean acceptedObj = accepted;
            androidx.leanback.widget.p_2 currentGrid = fragment.r0();
            logger.info("[DiscoverRowFocus] return reason=%s requested=%d:%d accepted=%s actualRow=%s", "rail_right_key",
                    rowObj, positionObj, acceptedObj, currentGrid != null ? Integer.valueOf(currentGrid.getSelectedPosition()) : null);
        }
    }
}
