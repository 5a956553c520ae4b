/*
 * One leanback selection listener class serving six screens, where the kind decides which type
 * owner is cast to and what a selection does. The folder-browsing branch updates the adapter's
 * selected index and the backdrop. The discover branch records the focused row and item unless a
 * pending focus target is still expected, and the ranking-grid branch loads the next page near the
 * end of the grid. The wrapper branch sets or clears the backdrop, the poster-grid branch posts a
 * task and logs, and the home branch saves a focus snapshot. Each branch casts owner without
 * checking, so the kind must match the owner passed in.
 */
package app.tasks;

import android.view.View;

import androidx.leanback.widget.g2_2;

import app.background2.BackgroundService;
import app.player.ui2.DispatchRunnable;
import app.providers.BaseRowItem;
import app.providers.ItemDisplayOptions;
import app.selection.ContentResolverWrapper;

import com.garretec.tv.ui.browsing.BrowseFolderFragment;
import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;
import com.garretec.tv.ui.home.AllMediaGridActivity;
import com.garretec.tv.ui.home.HomeFragment;

import java.util.Iterator;

import org.jellyfin.sdk.model.api.BaseItemDto;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RowSelectionDispatcher implements androidx.leanback.widget.t1_2 {
    /**
     * Decides the type owner must have: 0 BrowseFolderFragment, 1 DiscoverFragment, 2 the ranking
     * GridFragment, 3 ContentResolverWrapper, 4 the poster GridFragment, any other value
     * HomeFragment.
     */
    public final int kind;

    public final Object owner;

    public RowSelectionDispatcher(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // androidx.leanback.widget.t1_2
    public final void a(androidx.leanback.widget.w1_2 itemViewHolder, Object item, g2_2 rowViewHolder, Object row) {
        switch (this.kind) {
            case 0:
                BrowseFolderFragment browseFolderFragment = (BrowseFolderFragment) this.owner;
                Object backgroundLazy = browseFolderFragment.backgroundService;
                androidx.leanback.widget.b2_2 folderRow = (androidx.leanback.widget.b2_2) row;
                int i = BrowseFolderFragment.companionValue;
                // A null row throws before any work.
                Intrinsics.checkNotNullParameter(folderRow, "row");
                // Anything that is not a row item, null included, clears the backdrop and stops.
                if (!(item instanceof BaseRowItem)) {
                    ((BackgroundService) ((zi.u_2) backgroundLazy).getValue()).clearBackground();
                    return;
                }
                // Only list rows carry an adapter to update; other rows go straight to setting the
                // backdrop.
                androidx.leanback.widget.e1_2 folderListRow = folderRow instanceof androidx.leanback.widget.e1_2 ? (androidx.leanback.widget.e1_2) folderRow : null;
                Object folderAdapter = null;
                if (folderListRow != null) {
                    folderAdapter = folderListRow.b;
                }
                // The selected index is updated only when the row's adapter is an
                // ItemDisplayOptions.
                if (folderAdapter instanceof ItemDisplayOptions) {
                    ItemDisplayOptions itemDisplayOptions = (ItemDisplayOptions) folderAdapter;
                    itemDisplayOptions.setSelectedIndex(itemDisplayOptions.indexOf(item));
                }
                ((BackgroundService) ((zi.u_2) backgroundLazy).getValue()).setBackground(((BaseRowItem) item).baseItem);
                return;
            case 1:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.owner;
                androidx.leanback.widget.b2_2 discoverRow = (androidx.leanback.widget.b2_2) row;
                View findFocusedView = discoverFragment.findFocusedView();
                androidx.leanback.widget.v0_2 memoryCache = discoverFragment.memoryCache;
                // Selections that arrive while the fragment's view does not hold focus are dropped
                // and nothing is recorded.
                if (findFocusedView == null || !findFocusedView.hasFocus()) {
                    return;
                }
                androidx.leanback.widget.b_2 rowsAdapter = discoverFragment.rowsAdapter;
                // rowsAdapter is set late; reaching this before it is set throws.
                if (rowsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                // -1 when the row is not in the adapter, which ends the handler below.
                int indexOf = rowsAdapter.B.indexOf(discoverRow);
                androidx.leanback.widget.e1_2 discoverListRow = discoverRow instanceof androidx.leanback.widget.e1_2 ? (androidx.leanback.widget.e1_2) discoverRow : null;
                androidx.leanback.widget.n1_2 rowItems = discoverListRow != null ? discoverListRow.b : null;
                int itemIndex = -1;
                // Linear search over indices 0 to size-1 for the first element equal to the item;
                // with items [a, b, c] and item b it stops at 1. With no match, or a row without a
                // list adapter, itemIndex stays -1.
                if (rowItems != null) {
                    Iterator it = androidx.media3.session.legacy.n_2.g0(0, rowItems.size()).iterator();
                    Object match;
                    while (true) {
                        ak.h_2 rangeIterator = (ak.h_2) it;
                        if (!rangeIterator.B) {
                            match = null;
                            break;
                        }
                        match = rangeIterator.next();
                        if (Intrinsics.areEqual(rowItems.get(((Number) match).intValue()), item)) {
                            break;
                        }
                    }
                    Integer num = (Integer) match;
                    if (num != null) {
                        itemIndex = num.intValue();
                    }
                }
                // If either index is missing, the selection cannot be located and nothing is
                // recorded.
                if (indexOf < 0 || itemIndex < 0) {
                    return;
                }
                FocusTarget focusTarget = new FocusTarget(indexOf, itemIndex);
                memoryCache.getClass();
                // While memoryCache holds a pending target, any other selection is treated as an
                // intermediate step and ignored. With pending (2, 4), a selection of (2, 1) is
                // dropped, while (2, 4) clears the pending target and is recorded.
                FocusTarget pendingTarget = (FocusTarget) memoryCache.B;
                if (pendingTarget != null && !pendingTarget.equals(focusTarget)) {
                    Timber.d("[DiscoverRowFocus] intermediate selection ignored row=%d item=%d pending=%s", Integer.valueOf(indexOf), Integer.valueOf(itemIndex), (FocusTarget) memoryCache.B);
                    return;
                }
                memoryCache.B = null;
                // The row index goes to loadedRows and the item index to pendingRows, and
                // rowsLoaded marks that a position has been stored.
                discoverFragment.loadedRows = indexOf;
                discoverFragment.pendingRows = itemIndex;
                discoverFragment.rowsLoaded = true;
                Timber.Forest logger = Timber.Forest;
                Integer valueOf = Integer.valueOf(indexOf);
                Integer valueOf2 = Integer.valueOf(itemIndex);
                View findFocusedView2 = discoverFragment.findFocusedView();
                logger.d("[DiscoverRowFocus] actual selection row=%d item=%d focus=%s", valueOf, valueOf2, DiscoverFragment.describeView(findFocusedView2 != null ? findFocusedView2.findFocus() : null));
                return;
            case 2:
                DiscoverRankingGridActivity.GridFragment gridFragment = (DiscoverRankingGridActivity.GridFragment) this.owner;
                androidx.leanback.widget.b2_2 rankingRow = (androidx.leanback.widget.b2_2) row;
                View view = gridFragment.f0;
                // Posting runs the task after this event returns, and only when the view exists.
                if (view != null) {
                    view.post(new DispatchRunnable(8, gridFragment));
                }
                int indexOf2 = -1;
                // A null item leaves the index at -1, which ends the handler below.
                if (item != null) {
                    androidx.leanback.widget.b_2 gridAdapter = gridFragment.gridAdapter;
                    if (gridAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                    indexOf2 = gridAdapter.B.indexOf(item);
                }
                androidx.leanback.widget.b_2 gridAdapter2 = gridFragment.gridAdapter;
                if (gridAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                    throw null;
                }
                // Prefetch once the selection reaches the last 12 items.
                int size = gridAdapter2.B.size() - 12;
                // With 60 items the threshold is 48, so indices 48 to 59 trigger loading; with
                // fewer than 12 items the threshold is negative and any found item triggers it.
                if (indexOf2 < 0 || indexOf2 < size) {
                    return;
                }
                kotlinx.coroutines.Job loadJob = gridFragment.loadJob;
                // A job whose e() returns true blocks a second load, so a fast run of selections
                // starts at most one.
                if (loadJob != null && loadJob.e()) {
                    return;
                }
                // Stops once the last page has loaded; with loadedPage 3 and totalPages 3 nothing
                // more is requested.
                if (gridFragment.loadedPage < gridFragment.totalPages) {
                    Timber.Forest logger2 = Timber.Forest;
                    DiscoverRanking discoverRanking = gridFragment.ranking;
                    if (discoverRanking == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ranking");
                        throw null;
                    }
                    String id = discoverRanking.getId();
                    Integer valueOf3 = Integer.valueOf(indexOf2);
                    androidx.leanback.widget.b_2 gridAdapter3 = gridFragment.gridAdapter;
                    if (gridAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                    int size2 = gridAdapter3.B.size();
                    // nextPage is used only in the log line; loadNextPage is called without it.
                    int nextPage = gridFragment.loadedPage + 1;
                    int totalPages = gridFragment.totalPages;
                    logger2.i("[DiscoverGrid][L2] prefetch trigger ranking=%s index=%d size=%d threshold=%d nextPage=%d/%d", id, valueOf3, Integer.valueOf(size2), Integer.valueOf(size), Integer.valueOf(nextPage), Integer.valueOf(totalPages));
                    gridFragment.loadNextPage();
                    return;
                }
                return;
            case 3:
                ContentResolverWrapper contentResolverWrapper = (ContentResolverWrapper) this.owner;
                androidx.leanback.widget.b2_2 selectionRow = (androidx.leanback.widget.b2_2) row;
                BaseItemDto dto = null;
                // A null item clears the backdrop; a non-null item must be a BaseRowItem for the
                // cast to succeed.
                if (item != null) {
                    dto = ((BaseRowItem) item).baseItem;
                }
                if (dto != null) {
                    contentResolverWrapper.backgroundService.setBackground(dto);
                } else {
                    contentResolverWrapper.backgroundService.clearBackground();
                }
                return;
            case 4:
                AllMediaGridActivity.GridFragment gridFragment2 = (AllMediaGridActivity.GridFragment) this.owner;
                androidx.leanback.widget.b2_2 posterRow = (androidx.leanback.widget.b2_2) row;
                View view2 = gridFragment2.f0;
                // Same deferred post as the ranking grid, with task code 17 instead of 8.
                if (view2 != null) {
                    view2.post(new DispatchRunnable(17, gridFragment2));
                }
                // Items that are not row items are logged as null.
                Timber.d("[PosterGrid] local selection=%s header=persistent", item instanceof BaseRowItem ? ((BaseRowItem) item).describe() : null);
                return;
            default:
                HomeFragment homeFragment = (HomeFragment) this.owner;
                androidx.leanback.widget.b2_2 homeRow = (androidx.leanback.widget.b2_2) row;
                // While defaultEntryPending is set, selections save no snapshot.
                if (homeFragment.defaultEntryPending) {
                    return;
                }
                homeFragment.saveFocusSnapshot(item, homeRow, "selected");
                return;
        }
    }
}
