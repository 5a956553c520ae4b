/*
 * Reacts to leanback item-selection changes on several screens, with kind choosing how target is
 * cast and handled: 0 BrowseFolderFragment, 1 DiscoverFragment, 2 the ranking GridFragment, 3
 * SearchComponents, 4 the all-media GridFragment, and any other value HomeFragment. The folder and
 * search branches update or clear a background from the selected card's item. Both grid branches
 * post a SwitchRunnable, and the ranking grid also loads the next page near the end. The discover
 * branch records row and item positions, using focusController to ignore selections that do not
 * match a pending target.
 */
package app.task;

import android.view.View;

import app.ai.BackgroundService;
import app.di.factories.CardItem;
import app.di.factories.PagedItemAdapter;
import app.loader.SearchComponents;
import app.player2.SwitchRunnable;
import com.garretec.tv.ui.browsing.BrowseFolderFragment;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import com.garretec.tv.ui.home.HomeFragment;
import org.jellyfin.sdk.model.api.BaseItemDto;

import java.util.Iterator;
import java.util.Objects;
import timber.log.Timber;

public final class ItemSelectedListener implements androidx.leanback.widget.OnItemViewSelectedListener {
    public final int kind;
    /**
     * The runtime type of target must match kind, because each branch casts it unchecked; a
     * mismatch throws ClassCastException at the first selection.
     */
    public final Object target;

    public ItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, androidx.leanback.widget.Row rowValue) {
        int kind = this.kind;
        // itemIndex starts at -1, which the discover and ranking branches treat as not found.
        int itemIndex = -1;
        BaseItemDto dto = null;
        View focused = null;
        Object found = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Object presenterDelegate = ((BrowseFolderFragment) target).presenterDelegate;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                int flags = BrowseFolderFragment.DEFAULT_FLAGS;
                // Selecting anything that is not a card clears the background. A card also records
                // its position in the row's PagedItemAdapter adapter, when the row has one.
                if (!(item instanceof CardItem)) {
                    ((BackgroundService) ((kotlin.Lazy) presenterDelegate).getValue()).clearBackgrounds();
                } else {
                    androidx.leanback.widget.ListRow objectRow;
                    if (row instanceof androidx.leanback.widget.ListRow) {
                        objectRow = (androidx.leanback.widget.ListRow) row;
                    } else {
                        objectRow = null;
                    }
                    if (objectRow != null) {
                        found = objectRow.getAdapter();
                    }
                    if (found instanceof PagedItemAdapter) {
                        PagedItemAdapter scope = (PagedItemAdapter) found;
                        scope.setSelectedIndex(scope.indexOf(item));
                    }
                    ((BackgroundService) ((kotlin.Lazy) presenterDelegate).getValue()).updateFromItem(((CardItem) item).dto);
                }
                return;
            }
            case 1: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                View fragmentView = fragment.getView();
                PendingFocusState focusController = fragment.focusController;
                // Selections are handled only while the fragment's view holds focus, so selection
                // changes made while focus is elsewhere record nothing.
                if (fragmentView != null && fragmentView.hasFocus()) {
                    androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = fragment.rowsAdapter;
                    // indexOf returns -1 when the row is not in rowsAdapter. The search below
                    // leaves itemIndex at -1 when no position holds an equal item.
                    int indexOf = rowsAdapter.indexOf(row);
                    androidx.leanback.widget.ListRow objectRow;
                    if (row instanceof androidx.leanback.widget.ListRow) {
                        objectRow = (androidx.leanback.widget.ListRow) row;
                    } else {
                        objectRow = null;
                    }
                    androidx.leanback.widget.ObjectAdapter rowItems;
                    if (objectRow != null) {
                        rowItems = objectRow.getAdapter();
                    } else {
                        rowItems = null;
                    }
                    if (rowItems != null) {
                        // This is a linear scan over positions 0 to size-1 that stops at the first
                        // element equal to item by Objects.equals. It yields that position, or
                        // null when the scan runs out. For a row of 5 with item at position 3,
                        // positions 0, 1 and 2 are tried first and 3 is returned.
                        Iterator iterator = kotlin.ranges.RangesKt.until(0, rowItems.size()).iterator();
                        Object match;
                        do {
                            kotlin.ranges.IntProgressionIterator it = (kotlin.ranges.IntProgressionIterator) iterator;
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            }
                            match = it.next();
                        } while (!Objects.equals(rowItems.get(((Number) match).intValue()), item));
                        Integer foundIndex = (Integer) match;
                        if (foundIndex != null) {
                            itemIndex = foundIndex;
                        }
                    }
                    if (indexOf >= 0 && itemIndex >= 0) {
                        MediaConverters key = new MediaConverters(indexOf, itemIndex);
                        MediaConverters pending = (MediaConverters) focusController.pending;
                        // A pending target filters selections. With pending (2,5), a selection of
                        // (1,3) is only logged and pending stays set. The pair (2,5) itself, or
                        // any pair when nothing is pending, clears pending and becomes the
                        // recorded focus.
                        if (pending != null && !pending.equals(key)) {
                            Timber.d("[DiscoverRowFocus] intermediate selection ignored row=%d item=%d pending=%s", indexOf, itemIndex, (MediaConverters) focusController.pending);
                        } else {
                            focusController.pending = null;
                            fragment.focusedRowIndex = indexOf;
                            fragment.pendingRowIndex = itemIndex;
                            fragment.hasFocusedRow = true;
                            Timber.Forest logger = Timber.Forest;
                            Integer rowBoxed = indexOf;
                            Integer itemBoxed = itemIndex;
                            View view2 = fragment.getView();
                            if (view2 != null) {
                                focused = view2.findFocus();
                                found = focused;
                            }
                            logger.d("[DiscoverRowFocus] actual selection row=%d item=%d focus=%s", rowBoxed, itemBoxed,
                                    DiscoverFragment.describeView(focused));
                        }
                    }
                }
                return;
            }
            case 2: {
                DiscoverRankingGridActivity.GridFragment fragment = (DiscoverRankingGridActivity.GridFragment) target;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                View gridView = fragment.getView();
                if (gridView != null) {
                    // Posting runs SwitchRunnable kind 10 after the current selection dispatch,
                    // and only when the fragment has a view.
                    gridView.post(new SwitchRunnable(10, fragment));
                }
                if (item != null) {
                    androidx.leanback.widget.ArrayObjectAdapter gridAdapter = fragment.gridAdapter;
                    itemIndex = gridAdapter.indexOf(item);
                }
                androidx.leanback.widget.ArrayObjectAdapter gridAdapter = fragment.gridAdapter;
                // Prefetch starts once the selection enters the last 12 positions. With 40 items
                // the threshold is 28, so selecting index 28 to 39 loads the next page. With fewer
                // than 12 items the threshold is negative and any found item qualifies, while a
                // null or missing item (-1) never does.
                int threshold = gridAdapter.size() - 12;
                if (itemIndex >= 0 && itemIndex >= threshold) {
                    kotlinx.coroutines.Job loadJob = fragment.loadJob;
                    // Checking isActive() stops a second page request while one load is still
                    // running, and nothing is loaded once loadedPage reaches totalPages.
                    if ((loadJob == null || !loadJob.isActive()) && fragment.loadedPage < fragment.totalPages) {
                        Timber.Forest logger = Timber.Forest;
                        DiscoverRanking ranking = fragment.ranking;
                        String rankingId = ranking.getId();
                        Integer boxedIndex = itemIndex;
                        androidx.leanback.widget.ArrayObjectAdapter currentAdapter = fragment.gridAdapter;
                        logger.i("[DiscoverGrid][L2] prefetch trigger ranking=%s index=%d size=%d threshold=%d nextPage=%d/%d", rankingId, boxedIndex, currentAdapter.size(), threshold, fragment.loadedPage + 1, fragment.totalPages);
                        fragment.loadNextPage();
                    }
                }
                return;
            }
            case 3: {
                SearchComponents components = (SearchComponents) target;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                // item is cast to CardItem whenever it is non-null, so this branch accepts only
                // cards or null. A null item, or a card whose dto is null, clears the background.
                if (item != null) {
                    dto = ((CardItem) item).dto;
                    found = dto;
                }
                if (found != null) {
                    components.repository.updateFromItem(dto);
                } else {
                    components.repository.clearBackgrounds();
                }
                return;
            }
            case 4: {
                AllMediaGridActivity.GridFragment gridFragment = (AllMediaGridActivity.GridFragment) target;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                View gridView = gridFragment.getView();
                if (gridView != null) {
                    gridView.post(new SwitchRunnable(16, gridFragment));
                }
                Timber.Forest logger = Timber.Forest;
                CardItem card;
                if (item instanceof CardItem) {
                    card = (CardItem) item;
                } else {
                    card = null;
                }
                // found is still null in this branch, so a selected item that is not a card is
                // logged as null.
                logger.d("[PosterGrid] local selection=%s header=persistent", card != null ? card.label() : found);
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) target;
                androidx.leanback.widget.Row row = (androidx.leanback.widget.Row) rowValue;
                // While focusEntryPending is set, selections are not written to the focus
                // snapshot.
                if (!fragment.focusEntryPending) {
                    fragment.saveFocusSnapshot(item, row, "selected");
                }
                return;
            }
        }
    }
}
