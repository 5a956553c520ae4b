package app.di.factories;

import android.content.Context;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.PresenterSelector;
import app.cards.ItemListAdapter;
import java.util.List;
import filters.ItemFilter;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.ItemSortBy;
import org.jellyfin.sdk.model.api.SortOrder;
import selection.SelectionState;

/**
 * A leanback row adapter that loads its items in pages (AppUtils.replaceItems fills it; the row loaders
 * in ContentLoader, TimerOptionsLoader and RowFetchCoroutine end with showEmpty and finishLoading), or takes
 * a fixed list through retrieve(). Written from its callers, with only the members they use.
 */
public class PagedItemAdapter extends ItemListAdapter {
    public final Context context;
    public final List source;
    public final ObjectAdapter parent;

    /** Rows currently counted as loaded; replaceItems numbers new rows after them. */
    public int itemCount;
    /** The server's total for the query; rows past it are released. */
    public int totalCount;
    /** Page size; 0 means one replace loads everything. */
    public int chunkSize;
    public boolean fullyLoaded;
    /** Rows counted by the grid (TaskDispatcher decrements it after a removal). */
    public int size;
    public SelectionState selection;
    /** Rows loaded so far, as shown in the grid's status line. */
    public int loadedCount;

    /** The library grid's query: its filter, sort and start letter (null: none). */
    public ItemFilter filter;
    public ItemSortBy sortBy;
    public SortOrder sortOrder;
    public String startLetter;

    /** The row's selected item, as the grid's selection listener sets it (-1: none). */
    public int selectedIndex = -1;

    public boolean loading;
    public boolean empty;
    public Exception error;

    public PagedItemAdapter(Context context, List source, PresenterSelector presenterSelector, ObjectAdapter parent) {
        super(presenterSelector);
        this.context = context;
        this.source = source;
        this.parent = parent;
    }

    public final int getTotalRecordCount() {
        return this.totalCount;
    }

    public final void setTotalRecordCount(int count) {
        this.totalCount = count;
    }

    /** Shows the fixed list given to the constructor as the whole row, a server item as its card. */
    public void retrieve() {
        clear();
        for (Object item : this.source) {
            addItem(item instanceof BaseItemDto ? new CardItemWithFlag((BaseItemDto) item, false, false, 0) : item);
        }
        this.itemCount = this.source.size();
        this.totalCount = this.itemCount;
        this.size = this.itemCount;
        this.loadedCount = this.itemCount;
        this.fullyLoaded = true;
        this.empty = this.source.isEmpty();
    }

    /** A row that drops out of the visible range; nothing is held for it here. */
    public void release(Object item) {
    }

    public void showEmpty() {
        this.empty = true;
    }

    /** Ends a load; error is null on success. */
    public void finishLoading(Exception error) {
        this.loading = false;
        this.error = error;
    }

    public final void complete(Exception error) {
        finishLoading(error);
    }

    public void setFilter(ItemFilter filter) {
        this.filter = filter;
    }

    public void setSort(ItemSortBy sortBy, SortOrder sortOrder) {
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setStartLetter(String letter) {
        this.startLetter = letter;
    }

    /** The start letter of the grid's query, or null for all items. */
    public String startingWith() {
        return this.startLetter;
    }

    /** Loads the row again from the start, with the current filter and sort. */
    public void reload() {
        this.itemCount = 0;
        this.loadedCount = 0;
        this.fullyLoaded = false;
        this.loading = true;
        this.error = null;
        retrieve();
        finishLoading(null);
    }
}
