/*
 * Keeps a user's sort choice in step with a RadioGroup. It maps the checked button id to a
 * SortOption and writes that option's ItemSortBy into the shared single-slot array the creator
 * passed in. The creator reads the choice back from that array.
 */
package app.task;

import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import org.jellyfin.sdk.model.api.ItemSortBy;

public final class SortSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final Map sortMap;
    public final ItemSortBy[] sortValues;
    public SortSelectionListener(HashMap hashMap, ItemSortBy[] itemSortByArr) {
        this.sortMap = hashMap;
        this.sortValues = itemSortByArr;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SortOption sortOption = (SortOption) this.sortMap.get(Integer.valueOf(checkedId));
        // Ids with no entry leave the previous choice in place. This includes -1, which RadioGroup
        // reports when the check is cleared.
        if (sortOption != null) {
            ItemSortBy itemSortBy = sortOption.sortBy;
            this.sortValues[0] = itemSortBy;
        }
    }
}
