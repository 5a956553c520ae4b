/*
 * Wraps leanback's select-item task for the discover rows so that it selects only while it is
 * still current. It carries the focus generation it was created for and compares that with
 * focusController.stamp when leanback runs it. If the stamp has moved on or the grid has lost
 * focus, it logs the dropped selection and does nothing.
 */
package app.task;

import androidx.leanback.widget.VerticalGridView;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import timber.log.Timber;

public final class StaleRowFocusTask extends androidx.leanback.widget.ListRowPresenter.SelectItemViewHolderTask {
    public final long requestedGeneration;
    public final DiscoverFragment fragment;
    public final VerticalGridView gridView;
    public final MediaConverters selection;

    public StaleRowFocusTask(long requestedGeneration, DiscoverFragment fragment, VerticalGridView gridView, MediaConverters selection, int priority) {
        // The int passed up is the item position that SelectItemViewHolderTask selects within the
        // row.
        super(priority);
        this.requestedGeneration = requestedGeneration;
        this.fragment = fragment;
        this.gridView = gridView;
        this.selection = selection;
    }

    @Override
    public final void run(androidx.leanback.widget.Presenter.ViewHolder holder) {
        PendingFocusState focusController = this.fragment.focusController;
        long currentGeneration = focusController.stamp;
        long requested = this.requestedGeneration;
        // Run only while no newer focus request has replaced this one and the grid still has focus.
        if (requested == currentGeneration && this.gridView.hasFocus()) {
            super.run(holder);
            return;
        }
        // For example, a task created with generation 4 that runs after the stamp became 5 is
        // dropped here.
        Timber.Forest logger = Timber.Forest;
        Object[] args = new Object[3];
        Long requestedBoxed = requested;
        Long currentBoxed = focusController.stamp;
        args[0] = this.selection;
        args[1] = requestedBoxed;
        args[2] = currentBoxed;
        logger.d("[DiscoverRowFocus] stale task dropped requested=%s generation=%d current=%d", args);
    }
}
