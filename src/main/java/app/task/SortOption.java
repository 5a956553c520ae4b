/*
 * Pairs a display label with the server sort field it selects.
 */
package app.task;

import org.jellyfin.sdk.model.api.ItemSortBy;

public final class SortOption {
    public final String label;
    public final ItemSortBy sortBy;

    public SortOption(String str, ItemSortBy itemSortBy) {
        this.label = str;
        this.sortBy = itemSortBy;
    }
}
