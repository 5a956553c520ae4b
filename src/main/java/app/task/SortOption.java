package app.task;

import org.jellyfin.sdk.model.api.ItemSortBy;

/**
 * Pairs the label shown for a sort choice with the Jellyfin field it sorts by.
 */
public final class SortOption {
    public final String displayName;
    public final ItemSortBy sortBy;

    public SortOption(String str, ItemSortBy itemSortBy) {
        this.displayName = str;
        this.sortBy = itemSortBy;
    }
}
