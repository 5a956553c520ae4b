/*
 * Runnable that logs where a vertical focus move actually landed in the home grid. It prints the
 * requested row and item beside the grid's selected row, the fragment's selected item for that row
 * and a description of the currently focused view, so the two positions can be compared in the
 * log.
 */
package app.home2;

import androidx.leanback.widget.VerticalGridView;
import com.garretec.tv.ui.home.HomeFragment;

public final class VerticalMoveLogger implements Runnable {
    public final int requestedRow;
    public final int requestedItem;
    public final VerticalGridView gridView;
    public final HomeFragment fragment;

    public VerticalMoveLogger(int requestedRow, int requestedItem, VerticalGridView gridView, HomeFragment fragment) {
        this.requestedRow = requestedRow;
        this.requestedItem = requestedItem;
        this.gridView = gridView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int actualRow = gridView.getSelectedPosition();
        timber.log.Timber.i(
            "[HomeFocusGraph][L1] vertical move completed requested=%d:%d actual=%d:%d focus=%s",
            requestedRow, requestedItem, actualRow, fragment.getSelectedItemPosition(gridView.getSelectedPosition()),
            HomeFragment.describeView(gridView.findFocus()));
    }
}
