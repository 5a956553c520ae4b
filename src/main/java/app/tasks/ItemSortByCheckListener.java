/*
 * Maps a checked radio button id to an ItemSortOption and writes its sortBy into slot 0 of a
 * shared array, so code holding that array reads the latest choice.
 */
package app.tasks;

import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import org.jellyfin.sdk.model.api.ItemSortBy;

public final class ItemSortByCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Map<Integer, ItemSortOption> options;
    public final ItemSortBy[] getAuthToken;

    public ItemSortByCheckListener(HashMap<Integer, ItemSortOption> map, ItemSortBy[] itemSortByArr) {
        this.options = map;
        this.getAuthToken = itemSortByArr;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ItemSortOption itemSortOption = this.options.get(Integer.valueOf(i));
        // An id with no mapped option leaves the previous choice unchanged.
        if (itemSortOption != null) {
            this.getAuthToken[0] = itemSortOption.sortBy;
        }
    }
}
