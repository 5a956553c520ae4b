/*
 * Wraps a row callback with the rowIndex it was created for, the fragment and the grid view. The
 * call reaches the base d only while rowIndex equals the fragment's memoryCache.A; otherwise it is
 * logged and dropped.
 */
package app.tasks;

import androidx.leanback.widget.VerticalGridView;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import timber.log.Timber;

public final class DiscoverRowPresenter extends androidx.leanback.widget.a0_2 {

    public final long rowIndex;

    public final DiscoverFragment fragment;

    public final VerticalGridView rowView;

    public final FocusTarget rowPresenter;

    public DiscoverRowPresenter(long rowIndex, DiscoverFragment fragment, VerticalGridView rowView, FocusTarget rowPresenter, int i) {
        super(i);
        this.rowIndex = rowIndex;
        this.fragment = fragment;
        this.rowView = rowView;
        this.rowPresenter = rowPresenter;
    }

    // Runs the task only while its generation is still current and the grid holds focus.
    @Override
    public final void d(androidx.leanback.widget.w1_2 rowViewHolder) {
        androidx.leanback.widget.v0_2 memoryCache = fragment.memoryCache;
        // Example: a task built with rowIndex 4 after A has moved to 5 is dropped, even when the
        // grid has focus. Both conditions must hold.
        if (rowIndex == memoryCache.A && rowView.hasFocus()) {
            super.d(rowViewHolder);
        } else {
            Timber.Forest logger = Timber.Forest;
            logger.d("[DiscoverRowFocus] stale task dropped requested=%s generation=%d current=%d",
                    new Object[] {rowPresenter, Long.valueOf(rowIndex), Long.valueOf(memoryCache.A)});
        }
    }
}
