/*
 * Handles a choice in the media grid's options dialog. In sort mode it maps the clicked position
 * to a MediaSortSelection, stores it on the fragment and persists it under the fragment's sort
 * key. Otherwise it sets the fragment's source filter from options. Both paths then log the
 * resulting state, repopulate the grid with the current sort and filter, and dismiss the dialog.
 */
package app.home2;

import android.content.DialogInterface;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import pr.MiscUtils;
import app.sorting.SortPreferenceStore;
import sorting.MediaSortSelection;

public final class GridOptionsClickListener implements DialogInterface.OnClickListener {
    public final AllMediaGridActivity.GridFragment fragment;
    public final boolean isSort;
    public final List options;

    public GridOptionsClickListener(boolean z9, AllMediaGridActivity.GridFragment gridFragment, List list) {
        this.isSort = z9;
        this.fragment = gridFragment;
        this.options = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj;
        boolean z9;
        if (this.isSort) {
            // Captured before the change so the log line can show both the previous and the new
            // index.
            int iSortIndex = this.fragment.getSortIndex();
            AllMediaGridActivity.GridFragment gridFragment = this.fragment;
            List list = MediaSortSelection.options;
            // An out-of-range position falls back to a new default MediaSortSelection instead of throwing.
            if (i >= 0 && i < list.size()) {
                obj = list.get(i);
            } else {
                obj = new MediaSortSelection();
            }
            // Set on the fragment before saving, because the store is handed getSortSelection()
            // rather than obj.
            gridFragment.setSortSelection((MediaSortSelection) obj);
            ((SortPreferenceStore) this.fragment.getSortPreferences()).set(this.fragment.getSortKey(), this.fragment.getSortSelection());
            timber.log.Timber.i("[MediaGridSort] save key=%s previous=%d selected=%d label=%s total=%d", this.fragment.getSortKey(), Integer.valueOf(iSortIndex), Integer.valueOf(this.fragment.getSortIndex()), MiscUtils.getSortOptionLabels(this.fragment.requireContext())[this.fragment.getSortIndex()], Integer.valueOf(this.fragment.getItems().size()));
        } else {
            // Position 0 is the unfiltered entry: getOrNull(options, -1) yields null and clears
            // the filter. Position 2 selects options[1], and a position past the end also yields
            // null.
            this.fragment.setSourceFilter((String) CollectionsKt.getOrNull(this.options, i - 1));
        }
        Integer numSortIndex = this.fragment.getSortIndex();
        String str = this.fragment.getSourceFilter();
        if (str != null) {
            z9 = true;
        } else {
            z9 = false;
        }
        timber.log.Timber.i("[MediaGridOptions] sort=%d sourceFiltered=%s total=%d", numSortIndex, Boolean.valueOf(z9), Integer.valueOf(this.fragment.getItems().size()));
        this.fragment.populateItems();
        dialogInterface.dismiss();
    }
}
