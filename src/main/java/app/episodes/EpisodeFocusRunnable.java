/*
 * Moves focus to the episode item at targetPosition in recyclerView and logs whether that worked.
 * It first asks for the view holder bound at that adapter position and, failing that, asks a
 * LinearLayoutManager for the laid-out view. currentPosition and delta are used only in the log
 * line.
 */
package app.episodes;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public final class EpisodeFocusRunnable implements Runnable {
    public final int currentPosition;
    public final int targetPosition;

    public EpisodeFocusRunnable(RecyclerView recyclerView, int targetPosition, int currentPosition, int delta) {
        this.recyclerView = recyclerView;
        this.targetPosition = targetPosition;
        this.currentPosition = currentPosition;
        this.delta = delta;
    }

    public final RecyclerView recyclerView;

    public final int delta;

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int targetPosition = this.targetPosition;
        // findViewHolderForAdapterPosition returns null when the item is not laid out, so a second
        // lookup follows.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(targetPosition);
        View view = holder != null ? holder.itemView : null;
        if (view == null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linearLayoutManager = null;
            // Only a LinearLayoutManager gives this fallback; any other manager leaves view null,
            // and no focus is requested.
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            }
            if (linearLayoutManager != null) {
                view = linearLayoutManager.findViewByPosition(targetPosition);
            }
        }
        boolean focused = false;
        // requestFocus returns false when the view cannot take focus, so focused reports actual
        // success, not merely that a view was found.
        if (view != null && view.requestFocus()) {
            focused = true;
        }
        // The value logged under "delayed" is the focused result.
        Timber.i("[DetailsFocusPilot][L1] episode horizontal focus current=%d target=%d delta=%d delayed=%s", Integer.valueOf(this.currentPosition), Integer.valueOf(targetPosition), Integer.valueOf(this.delta), Boolean.valueOf(focused));
    }
}
