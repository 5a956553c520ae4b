/*
 * Reacts to leanback selection events for a browse-grid fragment, with one class serving two
 * behaviours chosen by the kind given at construction. Kind 0 handles a change of grid position:
 * it records the position on the fragment, updates the counter and forwards the event to the
 * fragment's registered selection listeners. Any other kind handles a change of item: it sets the
 * current item and title, empties the info row and schedules the fragment's refresh task, or
 * resets the title and background when the item is not a row item.
 */
package app.tasks;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.g2_2;

import app.background2.BackgroundService;
import app.coroutine.TaskRunner;
import app.providers.BaseRowItem;
import app.providers.ItemDisplayOptions;

import com.garretec.tv.ui.browsing.BrowseGridFragment;

import java.util.ArrayList;
import timber.log.Timber;

public final class BrowseGridSelectionListener implements androidx.leanback.widget.t1_2 {
    /**
     * Picks the branch in a(); 0 tracks grid position, every other value handles the item display.
     */
    public final int kind;

    public final BrowseGridFragment fragment;

    public BrowseGridSelectionListener(BrowseGridFragment browseGridFragment, int i) {
        this.kind = i;
        this.fragment = browseGridFragment;
    }

    @Override // androidx.leanback.widget.t1_2
    public final void a(androidx.leanback.widget.w1_2 itemViewHolder, Object item, g2_2 rowViewHolder, Object row) {
        int i = this.kind;
        BrowseGridFragment browseGridFragment = this.fragment;
        switch (i) {
            case 0:
                androidx.leanback.widget.b2_2 selectedRow = (androidx.leanback.widget.b2_2) row;
                int selectedPosition = browseGridFragment.gridView.getSelectedPosition();
                Timber.d("row selected position %s", Integer.valueOf(selectedPosition));
                if (selectedPosition != browseGridFragment.selectedPosition) {
                    browseGridFragment.selectedPosition = selectedPosition;
                }
                // The counter is 1-based, so position 4 shows 5 and a position of -1 (no
                // selection) shows 0.
                browseGridFragment.updateCounter(selectedPosition + 1);
                // Forwarding happens only for a real position; -1 skips every listener.
                if (selectedPosition >= 0) {
                    for (androidx.leanback.widget.t1_2 listener : (ArrayList<androidx.leanback.widget.t1_2>) browseGridFragment.selectionListeners.listeners) {
                        listener.a(itemViewHolder, item, rowViewHolder, selectedRow);
                    }
                    return;
                }
                return;
            default:
                androidx.leanback.widget.b2_2 itemRow = (androidx.leanback.widget.b2_2) row;
                Handler handler = browseGridFragment.handler;
                TaskRunner taskRunner = browseGridFragment.updateInfoRunnable;
                // Removing the pending task before posting it again means fast scrolling runs the
                // refresh only for an item that stays selected for 250 ms.
                handler.removeCallbacks(taskRunner);
                // A null item also takes this branch, which clears the current item and
                // background.
                if (!(item instanceof BaseRowItem)) {
                    browseGridFragment.currentItem = null;
                    ((TextView) browseGridFragment.binding.title).setText(browseGridFragment.folderTitle);
                    ((BackgroundService) ((zi.u_2) browseGridFragment.backgroundService).getValue()).clearBackground();
                    return;
                }
                BaseRowItem baseRowItem = (BaseRowItem) item;
                browseGridFragment.currentItem = baseRowItem;
                ((TextView) browseGridFragment.binding.title).setText(baseRowItem.getTitle(browseGridFragment.d0()));
                ((LinearLayout) browseGridFragment.binding.infoRow).removeAllViews();
                handler.postDelayed(taskRunner, 250L);
                // While skipPositionUpdate is set, the adapter's selected index is left as it was.
                if (browseGridFragment.skipPositionUpdate) {
                    return;
                }
                ItemDisplayOptions itemDisplayOptions = browseGridFragment.adapter;
                itemDisplayOptions.setSelectedIndex(itemDisplayOptions.indexOf(browseGridFragment.currentItem));
                return;
        }
    }
}
