/*
 * Applies one freshly loaded Discover ranking page, from disk or the network, to the fragment's
 * row list while trying to keep the user's focus and selected card. `invoke` copies the captured
 * scope, request id, fragment and language into a new instance, stores the page and source flag in
 * fields, and then runs `invokeSuspend` directly. The work is dropped if the request id or
 * language no longer match the fragment or the fragment's `f0` is null. When the new items pass
 * `itemDiff.b` position by position against an existing row, that row is handed the items only if
 * they are unequal and the method logs and returns. Otherwise it records the focused row and card,
 * inserts a new row in ranking order or updates the existing one, restores the selection and posts
 * a `ProbeRunnable` to re-apply focus.
 */
package app.tasks;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.b_2;
import androidx.leanback.widget.e1_2;
import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.i1_2;
import androidx.leanback.widget.n1_2;
import androidx.leanback.widget.v0_2;
import androidx.leanback.widget.x1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import app.coroutine2.SuspendLambdaBase;
import app.engine.ProbeRunnable;
import functions.BoxConstraintsContent;
import app.home.ContinueWatchingCallbacks;
import app.home.DiscoverViewAllCard;
import app.home.DiscoverViewAllPresenter;
import home.MediaCard;
import home.TrendingCardPresenter;
import timber.log.Timber;
import providers.LazyProvider;
import ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ResultKt;
import kotlin.Unit;
import scopes.Concurrency;
import kotlinx.coroutines.CoroutineScope;

import com.garretec.tv.ui.browsing.DiscoverFragment;
import com.garretec.tv.ui.browsing.discover.DiscoverPage;
import com.garretec.tv.ui.browsing.discover.DiscoverRanking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class DiscoverRankingUpdater extends SuspendLambdaBase implements BoxConstraintsContent {
    /**
     * Both fields are filled by `invoke` on the new instance before `invokeSuspend` reads them;
     * they are not constructor parameters.
     */
    public DiscoverPage page;
    public boolean fromDisk;
    public final CoroutineScope scope;
    /**
     * Captured when the lambda is created and compared with the fragment's `requestId2`, so a page
     * from an older request is ignored.
     */
    public final long requestId;
    public final DiscoverFragment fragment;
    public final String language;

    public DiscoverRankingUpdater(CoroutineScope scope,
                                  long requestId,
                                  DiscoverFragment fragment,
                                  String language,
                                  Continuation continuation) {
        // The 3 passed to the base class matches the three arguments of `invoke`: page, source
        // flag and continuation.
        super(3, continuation);
        this.scope = scope;
        this.requestId = requestId;
        this.fragment = fragment;
        this.language = language;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        DiscoverPage page = this.page;
        boolean cached = this.fromDisk;
        ResultKt.throwOnFailure(result);
        // Throws when the scope has been cancelled, so a cancelled load never touches the UI.
        Concurrency.ensureActive(this.scope);
        DiscoverFragment discoverFragment = this.fragment;
        long currentRequest = discoverFragment.requestId2;
        // Ignore results of an outdated request or language, or when the view is gone
        if (requestId == currentRequest && Intrinsics.areEqual(discoverFragment.language, language) && discoverFragment.f0 != null) {
            v0_2 memoryCache = discoverFragment.memoryCache;
            LinkedHashMap rowCache = discoverFragment.rowCache;
            ArrayList cards = LazyProvider.toCards(page);
            // A page that yields no cards changes nothing and logs nothing, so an existing row for
            // this ranking keeps its old cards.
            if (!cards.isEmpty()) {
                // The row for a ranking is found through `rowCache`, keyed by ranking; its adapter
                // is reused only when it is a `b_2`.
                e1_2 cachedRow = (e1_2) rowCache.get(page.getRanking());
                n1_2 existingAdapter;
                if (cachedRow != null) {
                    existingAdapter = cachedRow.b;
                } else {
                    existingAdapter = null;
                }
                b_2 row;
                if (existingAdapter instanceof b_2) {
                    row = (b_2) existingAdapter;
                } else {
                    row = null;
                }
                // The items list is built from a leading `DiscoverViewAllCard` for this ranking
                // plus the page's cards, so it always holds one more entry than `cards`.
                ArrayList items = kotlin.collections.s_2.k0(new DiscoverViewAllCard(page.getRanking()), cards);
                ItemDiffCallback itemDiff = DiscoverFragment.ITEM_DIFF_CALLBACK;
                // Leaving this block with `break compare` means the row must be rebuilt: there is
                // no existing row, the sizes differ, or some position fails `itemDiff.b`.
                compare: {
                    if (row != null) {
                        ArrayList currentItems = row.B;
                        // Example: a row holding 11 entries and a page of 10 cards gives equal
                        // sizes, so each of the 11 positions is then checked in order.
                        if (currentItems.size() == items.size()) {
                            IntRange indices = kotlin.collections.e0_2.k(items);
                            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                                Iterator iterator = indices.iterator();
                                while (true) {
                                    IntProgressionIterator indexIterator = (IntProgressionIterator) iterator;
                                    if (!indexIterator.hasNext) {
                                        break;
                                    }
                                    int index = indexIterator.nextInt();
                                    Object current = currentItems.get(index);
                                    // A null current entry counts as a mismatch, so such a row
                                    // always goes through the full update path.
                                    if (current == null || !itemDiff.b(current, items.get(index))) {
                                        break compare;
                                    }
                                }
                            }
                            // When every position passes, the current items are copied and
                            // compared by `equals`; the row is handed the new items only when that
                            // comparison fails, and the focus bookkeeping below is skipped either
                            // way.
                            IntRange range = androidx.media3.session.legacy.n_2.g0(0, currentItems.size());
                            ArrayList copy = new ArrayList<>(kotlin.collections.t_2.A(range, 10));
                            Iterator iterator2 = range.iterator();
                            while (true) {
                                IntProgressionIterator indexIterator = (IntProgressionIterator) iterator2;
                                if (!indexIterator.hasNext) {
                                    break;
                                }
                                copy.add(currentItems.get(indexIterator.nextInt()));
                            }
                            if (!copy.equals(items)) {
                                row.s(items, itemDiff);
                            }
                            Timber.d("[DiscoverCache] UI unchanged ranking=%s source=%s cards=%d", page.getRanking().getId(),
                                    cached ? "disk" : "network", cards.size());
                            return Unit.INSTANCE;
                        }
                    }
                }
                VerticalGridView verticalGridView = discoverFragment.q0();
                // `pendingFocus` is read from `memoryCache.B` here, before `memoryCache.t()` runs
                // further down, so the rest of the method works with the value held before that
                // call.
                FocusTarget pendingFocus = (FocusTarget) memoryCache.B;
                // Focus handling depends on whether the grid has focus at this moment; without it
                // the saved `loadedRows` and `pendingRows2` are used instead.
                boolean gridFocused = verticalGridView != null && verticalGridView.hasFocus();
                e1_2 target;
                findTarget: {
                    // With the grid focused and at least one row present, the target row is the
                    // one at the pending focus row index, or at the grid's selected position when
                    // nothing is pending.
                    if (gridFocused && verticalGridView != null) {
                        b_2 rowsAdapter = discoverFragment.rowsAdapter;
                        if (rowsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                            throw null;
                        }
                        if (rowsAdapter.B.size() > 0) {
                            b_2 rowsAdapter2 = discoverFragment.rowsAdapter;
                            if (rowsAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                                throw null;
                            }
                            int active = pendingFocus != null ? pendingFocus.rowIndex : verticalGridView.getSelectedPosition();
                            b_2 rowsAdapter3 = discoverFragment.rowsAdapter;
                            if (rowsAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                                throw null;
                            }
                            // The row index goes through `n_2.i` with bounds 0 and the last row
                            // index before it is used; a row that is not an `e1_2` gives no
                            // target.
                            int clamped = androidx.media3.session.legacy.n_2.i(active, 0, rowsAdapter3.B.size() - 1);
                            Object obj2 = rowsAdapter2.B.get(clamped);
                            if (obj2 instanceof e1_2) {
                                target = (e1_2) obj2;
                                break findTarget;
                            }
                            target = null;
                            break findTarget;
                        }
                    }
                    // Without focus, the target comes from `loadedRows` only after rows have been
                    // loaded and only when the index lies inside the current row list; otherwise
                    // there is no target.
                    if (discoverFragment.rowsLoaded) {
                        b_2 rowsAdapter4 = discoverFragment.rowsAdapter;
                        if (rowsAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                            throw null;
                        }
                        int size = rowsAdapter4.B.size();
                        int loadedRows = discoverFragment.loadedRows;
                        if (loadedRows >= 0 && loadedRows < size) {
                            b_2 rowsAdapter5 = discoverFragment.rowsAdapter;
                            if (rowsAdapter5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                                throw null;
                            }
                            Object obj3 = rowsAdapter5.B.get(loadedRows);
                            if (obj3 instanceof e1_2) {
                                target = (e1_2) obj3;
                            } else {
                                target = null;
                            }
                        } else {
                            target = null;
                        }
                    } else {
                        target = null;
                    }
                }
                int currentPosition;
                // The card position comes from `pendingRows2` when unfocused, from the pending
                // focus when there is one, and otherwise from the target row's view holder,
                // defaulting to 0 when that holder is missing or not an `i1_2`.
                if (!gridFocused) {
                    currentPosition = discoverFragment.pendingRows2;
                } else if (pendingFocus != null) {
                    currentPosition = pendingFocus.itemIndex;
                } else {
                    Integer selectedPosition;
                    if (target != null) {
                        b_2 rowsAdapter6 = discoverFragment.rowsAdapter;
                        if (rowsAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                            throw null;
                        }
                        g2_2 rowViewHolder = discoverFragment.n0(rowsAdapter6.B.indexOf(target));
                        i1_2 listRowViewHolder;
                        if (rowViewHolder instanceof i1_2) {
                            listRowViewHolder = (i1_2) rowViewHolder;
                        } else {
                            listRowViewHolder = null;
                        }
                        if (listRowViewHolder != null) {
                            selectedPosition = listRowViewHolder.M.getSelectedPosition();
                        } else {
                            selectedPosition = null;
                        }
                    } else {
                        selectedPosition = null;
                    }
                    if (selectedPosition != null) {
                        currentPosition = selectedPosition;
                    } else {
                        currentPosition = 0;
                    }
                }
                n1_2 targetItems;
                Object selectedItem;
                // The selected card is captured before the rows change, so it can be found again
                // by key after the update; an out-of-range position leaves it null.
                if (target != null && (targetItems = target.b) != null && currentPosition >= 0 && currentPosition < targetItems.size()) {
                    selectedItem = targetItems.get(currentPosition);
                } else {
                    selectedItem = null;
                }
                memoryCache.t();
                // The resume generation is read before the row change and passed to the posted
                // runnable together with the row and position.
                long requestGen = discoverFragment.resumeGeneration;
                if (row == null) {
                    // Only `TRENDING_ALL_DAY` uses `TrendingCardPresenter`; every other ranking
                    // uses `ContinueWatchingCallbacks(0)`, and the view-all card is given the same
                    // trending flag.
                    boolean trending = page.getRanking() == DiscoverRanking.TRENDING_ALL_DAY;
                    androidx.leanback.app.l_2 rowPresenter = new androidx.leanback.app.l_2();
                    x1_2 cardPresenter;
                    if (trending) {
                        cardPresenter = new TrendingCardPresenter(0);
                    } else {
                        cardPresenter = new ContinueWatchingCallbacks(0);
                    }
                    rowPresenter.c(MediaCard.class, cardPresenter);
                    rowPresenter.c(DiscoverViewAllCard.class, new DiscoverViewAllPresenter(6, trending));
                    b_2 newAdapter = new b_2(rowPresenter);
                    newAdapter.r(0, items);
                    // The row's header id is the ranking ordinal plus 5000, so a ranking with
                    // ordinal 2 gets header id 5002.
                    e1_2 rowData = new e1_2(new v0_2(page.getRanking().ordinal() + 5000L,
                            page.getRanking().getTitle(), 0), newAdapter);
                    // Rows follow ranking order: insert after the earlier rankings already shown
                    List precedingRankings = kotlin.collections.s_2.x0(DiscoverRanking.getEntries(), page.getRanking().ordinal());
                    int insertAt;
                    if (precedingRankings.isEmpty()) {
                        insertAt = 0;
                    } else {
                        Iterator iterator3 = precedingRankings.iterator();
                        insertAt = 0;
                        while (iterator3.hasNext()) {
                            // `insertAt` counts how many rankings in `precedingRankings` already
                            // have a row. Example: for ordinal 3 with rows for rankings 0 and 2
                            // cached, `insertAt` becomes 2; the `< 0` test guards the count
                            // against overflow.
                            if (rowCache.containsKey((DiscoverRanking) iterator3.next()) && ++insertAt < 0) {
                                kotlin.collections.e0_2.x();
                                throw null;
                            }
                        }
                    }
                    // The row is cached before it is added to the adapter, so a later page for
                    // another ranking counts it when computing its own position.
                    rowCache.put(page.getRanking(), rowData);
                    b_2 rowsAdapter7 = discoverFragment.rowsAdapter;
                    if (rowsAdapter7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                        throw null;
                    }
                    // The element is added to the adapter's backing list directly and then
                    // reported with `j(insertAt, 1)`; both steps are needed for the grid to show
                    // the row.
                    rowsAdapter7.B.add(insertAt, rowData);
                    rowsAdapter7.j(insertAt, 1);
                } else {
                    // An existing row whose items differ is updated in place through `s` with the
                    // same diff callback, so no new row is inserted.
                    row.s(items, itemDiff);
                }
                if (target != null) {
                    n1_2 targetAdapter = target.b;
                    b_2 rowsAdapter8 = discoverFragment.rowsAdapter;
                    if (rowsAdapter8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                        throw null;
                    }
                    // `loadedRows` is recomputed with `indexOf` after the change because a row
                    // inserted above the target moves the target down one place.
                    discoverFragment.loadedRows = rowsAdapter8.B.indexOf(target);
                    // Keep the previously selected card selected after the refresh
                    Iterator iterator4 = androidx.media3.session.legacy.n_2.g0(0, targetAdapter.size()).iterator();
                    Object match;
                    do {
                        IntProgressionIterator positions = (IntProgressionIterator) iterator4;
                        if (!positions.hasNext) {
                            match = null;
                            break;
                        }
                        match = positions.next();
                    } while (!Intrinsics.areEqual(MergeTmdbContinuation.keyOf(targetAdapter.get(((Number) match).intValue())),
                            MergeTmdbContinuation.keyOf(selectedItem)));
                    // The first position whose key from `MergeTmdbContinuation.keyOf` equals the
                    // old selection's key wins, so the same card stays selected even if it has
                    // moved.
                    Integer matchIndex = (Integer) match;
                    int preserved;
                    if (matchIndex != null) {
                        preserved = matchIndex;
                    } else {
                        // When the old card is gone, the old position goes through `n_2.i` with
                        // bounds 0 and the last index, and an empty row uses 0 as the upper bound.
                        int last = targetAdapter.size() - 1;
                        preserved = androidx.media3.session.legacy.n_2.i(currentPosition, 0, last < 0 ? 0 : last);
                    }
                    // The restored position is saved in `pendingRows2`, which later unfocused
                    // refreshes read as their current card position.
                    discoverFragment.pendingRows2 = preserved;
                }
                // Focus is re-applied only when the grid had focus and a target row exists;
                // posting defers the work until the grid has processed the row change.
                if (gridFocused && target != null && verticalGridView != null) {
                    verticalGridView.post(new ProbeRunnable(discoverFragment, requestGen, verticalGridView, target,
                            currentPosition, page, selectedItem));
                }
                Timber.Forest log = Timber.Forest;
                String rankingId = page.getRanking().getId();
                String source = cached ? "disk" : "network";
                Integer cardCount = cards.size();
                Boolean inserted = row == null;
                b_2 rowsAdapter9 = discoverFragment.rowsAdapter;
                if (rowsAdapter9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
                    throw null;
                }
                // The log records whether a row was inserted or an existing one updated, and the
                // row count after the change.
                log.i("[DiscoverCache] UI applied ranking=%s source=%s cards=%d inserted=%s totalRows=%d", rankingId, source,
                        cardCount, inserted, rowsAdapter9.B.size());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object page, Object fromDisk, Object completion) {
        DiscoverPage discoverPage = (DiscoverPage) page;
        boolean cached = (Boolean) fromDisk;
        Continuation continuation = (Continuation) completion;
        // Each call builds a fresh instance with the same captured values, so the page and source
        // flag of one call never leak into another.
        DiscoverRankingUpdater updater = new DiscoverRankingUpdater(this.scope, this.requestId, this.fragment, this.language, continuation);
        updater.page = discoverPage;
        updater.fromDisk = cached;
        Unit unit = Unit.INSTANCE;
        // `invokeSuspend` is called directly with `Unit` and runs to completion here; the value it
        // returns is discarded and `invoke` always returns `Unit`.
        updater.invokeSuspend(unit);
        return unit;
    }
}
