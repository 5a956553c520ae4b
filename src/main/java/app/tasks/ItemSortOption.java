/*
 * Pairs a string key with the Jellyfin ItemSortBy field it sorts by.
 */
package app.tasks;

import org.jellyfin.sdk.model.api.ItemSortBy;

public final class ItemSortOption {
    public final String key;
    public final ItemSortBy sortBy;

    public ItemSortOption(String str, ItemSortBy itemSortBy) {
        this.key = str;
        this.sortBy = itemSortBy;
    }
}
