package app.home2;

import android.content.DialogInterface;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.s_2;
import pr.MiscUtils;
import prefs.SortPreferenceStore;
import sort.SortOption;

/**
 * Handles both dialogs. With isSort it picks a sort option; otherwise it picks a source filter
 * from options.
 */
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
            // The previous index is captured before the change, for the log line.
            int iSortIndex = this.fragment.sortIndex();
            AllMediaGridActivity.GridFragment gridFragment = this.fragment;
            ArrayList list = SortOption.OPTIONS;
            // An out-of-range position falls back to a new default SortOption instead of throwing.
            if (i >= 0 && i < list.size()) {
                obj = list.get(i);
            } else {
                obj = new SortOption(null, 3);
            }
            gridFragment.sortSelection = (SortOption) obj;
            ((SortPreferenceStore) this.fragment.sortStore.getValue()).save(this.fragment.sortKey(), this.fragment.sortSelection);
            timber.log.Timber.i("[MediaGridSort] save key=%s previous=%d selected=%d label=%s total=%d", this.fragment.sortKey(), Integer.valueOf(iSortIndex), Integer.valueOf(this.fragment.sortIndex()), MiscUtils.getSortOptionLabels(this.fragment.d0())[this.fragment.sortIndex()], Integer.valueOf(this.fragment.mediaItems.size()));
        } else {
            // Dialog positions run one ahead of options, so position 3 reads options[2].
            this.fragment.sourceFilter = (String) s_2.X(i - 1, this.options);
        }
        Integer numSortIndex = this.fragment.sortIndex();
        String str = this.fragment.sourceFilter;
        if (str != null) {
            z9 = true;
        } else {
            z9 = false;
        }
        timber.log.Timber.i("[MediaGridOptions] sort=%d sourceFiltered=%s total=%d", numSortIndex, Boolean.valueOf(z9), Integer.valueOf(this.fragment.mediaItems.size()));
        // The list is re-filtered and re-sorted after either kind of change, and only then is the
        // dialog closed.
        this.fragment.applyFilterAndSort();
        dialogInterface.dismiss();
    }
}
