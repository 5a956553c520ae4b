/*
 * Builds the TV home screen: a vertical list of media rows drawn over a full-bleed hero
 * background, with rows for continue watching (header 1000), recommendations (2000), the My Media
 * library row (2999) and one row per Emby category (3000–3999). The update methods receive lists
 * and insert, replace, reorder or remove rows in the shared rowsAdapter, finding each row by its
 * header id. Focus is kept across pauses through a HomeFocusState snapshot. Items are identified
 * by a stable string key so a reloaded row can still be matched, and loadGeneration is bumped on
 * pause and resume and handed to posted focus runnables.
 */
package com.garretec.tv.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewFocusRunnable
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.KeyInterceptorOrOptionsDelegate
import androidx.media3.exoplayer.video.HomeFocusRestoreRunnable
import app.cards.PosterCardPresenter
import app.cards.CoverLoader
import app.cards.CustomListRowPresenter
import app.cards.CustomRowHeaderPresenter
import app.cards.HomeViewAllCard
import app.cards.MixedCardPresenter
import app.cards.ViewAllCardPresenter
import com.google.android.material.bottomappbar.HeroLayoutListener
import com.garretec.tv.R
import com.garretec.tv.ui.files.FileBrowserActivity
import app.task.HasMainFocus
import app.task.ItemClickHandler
import app.task.ItemDiffCallback
import app.task.ItemSelectedListener
import sorting.Genre
import app.home2.SuccessState
import app.home2.EmbyCategoryRowEntry
import app.home2.HomeRowState
import app.home2.EmbyLibraryRowItem
import home.EmbyRowInfo
import app.home2.FocusRestoreTask
import app.home2.HeroRowSelectedListener
import app.home2.HomeFocusChangeListener
import app.home2.HomeFocusRunnable
import app.home2.HomeFocusState
import app.home2.HomeHeroBackgroundView
import app.home2.HeroImageController
import app.home2.bind
import app.home2.FocusPostRunnable
import app.home2.HomeViewModel
import app.home2.OverlayFocusListener
import app.home2.ResetFlagRunnable
import app.home2.SwitchLambda
import coil3.ImageLoader
import app.items.RemoteItem
import app.items.UnifiedItem
import kotlinx.coroutines.launch
import app.di.factories.CardItem
import org.jellyfin.sdk.model.api.BaseItemDto
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.melnenia.ContinueWatchingItem
import timber.log.Timber
import org.jellyfin.sdk.api.client.ApiClient
import java.util.UUID

/**
 * Home fragment - shows rows of media: continue watching, recommendations,
 * the Emby library row and Emby category rows.
 */
class HomeFragment : RowsSupportFragment(), HasMainFocus {

    companion object {
        /**
         * Moves the grid's window alignment to a fixed pixel offset with no percentage part. It
         * returns early when both values already match, so reselecting rows that share an offset
         * changes nothing and only logs at verbose level.
         */
        @JvmStatic
        fun applyRowAlignment(fragment: HomeFragment, gridView: VerticalGridView, offset: Int, alignment: String, position: Int) {
            if (gridView.windowAlignmentOffset == offset && gridView.windowAlignmentOffsetPercent == 0.0f) {
                Timber.v("[HomeHeroLayout] rowSelected position=$position alignment=$alignment offset=$offset unchanged")
                return
            }
            gridView.windowAlignmentOffset = offset
            gridView.windowAlignmentOffsetPercent = 0.0f
            Timber.d("[HomeHeroLayout] rowSelected position=$position alignment=$alignment offset=$offset APPLIED")
        }

        /**
         * Formats a view for focus logs as its class name, id, left/top/right/bottom bounds and
         * focus state, or the literal "null" when no view is given.
         */
        @JvmStatic
        fun describeView(view: View?): String {
            if (view == null) {
                return "null"
            }
            return view.javaClass.simpleName + "{id=" + view.id + ",bounds=" + view.left + "," +
                view.top + "," + view.right + "," + view.bottom + ",focused=" + view.isFocused + "}"
        }

        /**
         * Linear scan that matches a candidate either by its buildItemKey string or by reference
         * identity with the given item. Either test may be disabled by passing null. It returns
         * the first match or -1, including when the adapter is null.
         */
        @JvmStatic
        fun indexOfItemKey(itemList: ObjectAdapter?, itemKey: String?, item: Any?): Int {
            if (itemList != null) {
                val size = itemList.size()
                for (i in 0 until size) {
                    val candidate = itemList.get(i)
                    if ((itemKey != null && buildItemKey(candidate) == itemKey) || (item != null && candidate === item)) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Returns 0 when the row or its adapter is missing. Otherwise it prefers the current
         * position of the saved item key, so an item that moved after a reload is still found. If
         * the key is not in the row, it falls back to the saved index, which may now be out of
         * range, so callers clamp it to the row size.
         */
        @JvmStatic
        fun resolveFocusItemIndex(rowEntry: ListRow?, snap: HomeFocusState): Int {
            val itemList = rowEntry?.adapter ?: return 0
            val index = indexOfItemKey(itemList, snap.itemKey, null)
            if (index >= 0) {
                return index
            }
            Timber.w(
                "[Home][FocusRestore] item key missing key=%s fallbackIndex=%d itemCount=%d headerId=%s",
                snap.itemKey, snap.itemIndex, itemList.size(), rowEntry.headerItem?.id
            )
            return snap.itemIndex
        }

        /**
         * 19 and 20 are Android's D-pad up and down key codes. Any other code is logged as its
         * plain number.
         */
        @JvmStatic
        fun keyCodeName(keyCode: Int): String = when (keyCode) {
            19 -> "DPAD_UP"
            20 -> "DPAD_DOWN"
            else -> keyCode.toString()
        }

        /**
         * Produces a type-prefixed key that stays the same when an item object is rebuilt with the
         * same identity. For CardItem the precedence is its own id, then the DTO id, then the DTO
         * path, and it returns null if all three are missing. A UnifiedItem with no sourceId
         * yields "unified::<id>". Types not listed here also return null, and saveFocusSnapshot
         * then refuses to save.
         */
        @JvmStatic
        fun buildItemKey(item: Any?): String? {
            if (item is CardItem) {
                val baseItem: BaseItemDto? = item.dto
                val mediaId: UUID? = item.id
                if (mediaId != null) {
                    return "base:$mediaId"
                }
                val dtoId: UUID? = baseItem?.id
                if (dtoId != null) {
                    return "baseDto:$dtoId"
                }
                val path = baseItem?.path
                if (path != null) {
                    return "basePath:$path"
                }
            } else {
                if (item is UnifiedItem) {
                    return "unified:" + (item.sourceId ?: "") + ":" + item.id
                }
                if (item is ContinueWatchingItem) {
                    return "continue:" + item.historySourceId + ":" + item.mediaPath
                }
                if (item is EmbyLibraryRowItem) {
                    return "embyLibrary:" + item.sourceId + ":" + item.categoryId
                }
                if (item is Genre) {
                    return "genre:" + item.name
                }
                if (item is HomeViewAllCard) {
                    return "homeViewAll:" + item.headerId
                }
            }
            return null
        }
    }

    /**
     * Shared view model. onViewCreated binds it to this fragment, and the lifecycle callbacks
     * switch its hero-active flag on and off.
     */
    val homeViewModel: HomeViewModel by viewModel()

    // Views
    var heroLifecycle: HeroImageController? = null
    /**
     * Background view placed behind the rows grid by onCreateView and handed to
     * HeroImageController. It is cleared in onDestroyView.
     */
    var heroRail: HomeHeroBackgroundView? = null
    /**
     * Wrapper layout returned from onCreateView. Its ViewTreeObserver holds the two focus
     * listeners that onDestroyView removes.
     */
    var rootLayout: FrameLayout? = null
    /**
     * Centered message view created hidden (GONE) and not focusable.
     */
    var emptyHint: TextView? = null
    /**
     * Listeners registered in onViewCreated and kept here so onDestroyView can unregister them
     * from the same observer.
     */
    var globalFocusListener: HomeFocusChangeListener? = null
    var windowFocusListener: OverlayFocusListener? = null
    /**
     * Incremented in onPause and again in onResume. The value from onResume goes to the runnables
     * posted there, so any later pause makes loadGeneration differ from what they were given.
     */
    var loadGeneration: Long = 0L
    /**
     * Set in onCreate and shared by every row method. Methods that may run before onCreate check
     * isInitialized first.
     */
    lateinit var rowsAdapter: ArrayObjectAdapter

    // Focus restoration state
    var savedFocusSnapshot: HomeFocusState? = null
    /**
     * Set in onResume when a snapshot exists. restoreFocus does nothing while it is false and
     * clears it only when called with consume=true.
     */
    var pendingFocusRestore: Boolean = false

    /** Set by requestDefaultFocusEntry(); a reset runnable is posted 300 ms later. */
    @JvmField
    var focusEntryPending: Boolean = false

    /** Cleared once a rail_right_key return restores the saved focus. */
    var railReturnPending: Boolean = false
    var focusRetryCount: Int = 0

    // headerId → Emby category row info
    val embyItemCache = LinkedHashMap<Long, EmbyRowInfo>()

    // categoryId → cached Emby category row
    val embyCategoryRows = LinkedHashMap<String, EmbyCategoryRowEntry>()
    val itemDiffCallback = ItemDiffCallback(1)

    /**
     * Skips entries that are not ListRow and rows whose adapter is null or empty. It returns -1
     * when no row has items.
     */
    fun findFirstNonEmptyRowIndex(): Int {
        val size = rowsAdapter.size()
        for (i in 0 until size) {
            val rowEntry = rowsAdapter.get(i) as? ListRow
            if (rowEntry != null && (rowEntry.adapter?.size() ?: 0) > 0) {
                return i
            }
        }
        return -1
    }

    /**
     * Looks the saved row up by header id first, because row indices shift as rows are inserted or
     * removed. If the id is gone or was never saved, it falls back to the saved index clamped into
     * range. rowsAdapter must be non-empty: with zero rows coerceIn(0, -1) throws. Both callers
     * check this first.
     */
    fun findRowIndexByHeaderId(snap: HomeFocusState): Int {
        val headerId = snap.rowHeaderId
        val fallbackIndex = snap.rowIndex
        if (headerId != null) {
            val size = rowsAdapter.size()
            for (i in 0 until size) {
                val rowEntry = rowsAdapter.get(i) as? ListRow
                val header = rowEntry?.headerItem
                if (header != null && header.id == headerId) {
                    return i
                }
            }
            Timber.w(
                "[Home][FocusRestore] row header missing headerId=%s fallbackIndex=%d rows=%d",
                headerId, fallbackIndex, rowsAdapter.size()
            )
        }
        return fallbackIndex.coerceIn(0, rowsAdapter.size() - 1)
    }

    /**
     * Index of the first ListRow whose header id matches, or -1. The update methods use it to
     * decide between replacing and inserting.
     */
    fun findRowIndexById(headerId: Long): Int =
        (0 until rowsAdapter.size()).indexOfFirst { index ->
            val header = (rowsAdapter.get(index) as? ListRow)?.headerItem
            header != null && header.id == headerId
        }

    /**
     * Clamps the desired position into 0..size so an insertion never fails when earlier rows are
     * missing. For example, a desired index of 3 with only one row present inserts at 1 and logs a
     * warning. It returns the index actually used.
     */
    fun insertRowClamped(desiredIndex: Int, row: ListRow, tag: String): Int {
        val sizeBefore = rowsAdapter.size()
        val index = desiredIndex.coerceIn(0, sizeBefore)
        rowsAdapter.add(index, row)
        if (index != desiredIndex) {
            Timber.w(
                "[Home][Insert] %s desiredIndex=%d CLAMPED->%d sizeBefore=%d sizeAfter=%d",
                tag, desiredIndex, index, sizeBefore, rowsAdapter.size()
            )
            return index
        }
        Timber.d("[Home][Insert] %s index=%d sizeBefore=%d sizeAfter=%d", tag, index, sizeBefore, rowsAdapter.size())
        return index
    }

    /**
     * A row counts as a placeholder only when it is a ListRow in range with header id -999.
     * Out-of-range indices return false.
     */
    fun isPlaceholderRow(index: Int): Boolean {
        if (index >= 0 && index < rowsAdapter.size()) {
            val header = (rowsAdapter.get(index) as? ListRow)?.headerItem
            if (header != null && header.id == -999L) {
                return true
            }
        }
        return false
    }

    /**
     * Rows use the custom list-row and header presenters. The same adapter is kept in rowsAdapter
     * and installed as the fragment's adapter, so changes made through rowsAdapter show up in the
     * grid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rowPresenter: RowPresenter = CustomListRowPresenter(1, null)
        rowPresenter.headerPresenter = CustomRowHeaderPresenter(false)
        rowsAdapter = ArrayObjectAdapter(rowPresenter)
        adapter = rowsAdapter
    }

    /**
     * Wraps the grid built by the superclass in a FrameLayout. The stack is the hero background at
     * the bottom, the rows grid in the middle and the empty hint on top.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = super.onCreateView(inflater, container, savedInstanceState)
        val root = FrameLayout(requireContext()).apply {
            setBackgroundColor(HomeHeroBackgroundView.BACKGROUND_COLOR)
            clipChildren = false
            clipToPadding = false
        }
        val heroBg = HomeHeroBackgroundView(requireContext())
        val railWidth = resources.getDimensionPixelSize(R.dimen.tv_nav_rail_width)
        // The background gets a negative left margin equal to the rail's start offset plus its
        // width, so it also paints behind the navigation rail. For example, a 24 px offset and an
        // 80 px rail give a margin of -104. Turning off clipping on both the root and the grid
        // lets it and the rows draw outside the fragment's bounds.
        val rowsStartX = resources.getDimensionPixelSize(R.dimen.tv_nav_rail_offset_start) + railWidth
        root.addView(heroBg, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply { leftMargin = -rowsStartX })
        (grid as? ViewGroup)?.apply {
            clipChildren = false
            clipToPadding = false
        }
        root.addView(grid, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        val hint = TextView(requireContext()).apply {
            id = R.id.home_empty_hint
            setText(R.string.hero_home_empty)
            setTextColor(Color.WHITE)
            textSize = 20f
            gravity = Gravity.CENTER
            isFocusable = false
            visibility = View.GONE
        }
        root.addView(hint, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))
        // Stored so onViewCreated can build the hero controller from heroRail and onDestroyView
        // can drop the references.
        emptyHint = hint
        rootLayout = root
        heroRail = heroBg
        Timber.i("[RailOverlay] home background extended behind rail widthPx=%d; rowsOverflow=true", rowsStartX)
        return root
    }

    fun launchFileBrowser(sourceId: String, path: String, title: String?) {
        val segments = path.removePrefix("emby://").split("/").filter { !it.isBlank() }
        val initialPath = "emby://" + (segments.lastOrNull() ?: path)
        val intent = Intent(requireContext(), FileBrowserActivity::class.java)
        intent.putExtra("SOURCE_ID", sourceId)
        intent.putExtra("SOURCE_NAME", title ?: "Emby")
        intent.putExtra("INITIAL_PATH", initialPath)
        Timber.i("[Home][Emby] Launch FileBrowserActivity: sourceId=$sourceId path=$initialPath title=$title")
        startActivity(intent)
    }

    /**
     * Builds a single log line listing every row index joined by " -> ", each one converted by
     * SwitchLambda.
     */
    fun logRowOrder() {
        val order = (0 until rowsAdapter.size()).joinToString(" -> ", transform = SwitchLambda(0, this) as (Int) -> CharSequence)
        Timber.i("[Home][Order] rows=" + rowsAdapter.size() + " | " + order)
    }

    /**
     * Stops the hero first, then releases the hero controller: it marks it released, cancels its
     * bind job, cancels the controller and clears pending image loads. The focus listeners are
     * removed only while the root's observer is still alive, because an observer that is no longer
     * alive must not be used. All view references are nulled before super so none outlive the
     * view.
     */
    override fun onDestroyView() {
        homeViewModel.setHeroActive(false)
        val controller = heroLifecycle
        if (controller != null) {
            controller.released = true
            controller.job?.cancel(null)
            controller.cancel("destroyView")
            controller.imageLoads.cancelAll()
            Timber.i("[HomeHeroLifecycle] scene controller disposed")
        }
        val root: View? = rootLayout
        if (root != null) {
            val observer = root.viewTreeObserver
            if (observer != null && observer.isAlive) {
                globalFocusListener?.let { observer.removeOnGlobalFocusChangeListener(it) }
                windowFocusListener?.let { observer.removeOnWindowFocusChangeListener(it) }
            }
        }
        globalFocusListener = null
        windowFocusListener = null
        heroLifecycle = null
        heroRail = null
        rootLayout = null
        emptyHint = null
        super.onDestroyView()
    }

    /**
     * Finds the row's current index by identity and falls back to the fragment's selected position
     * when the row is not in the adapter. A snapshot is written only when the row has items and
     * the item both has a key and is found in the row. Otherwise the previous snapshot is kept and
     * the reason is logged.
     */
    fun saveFocusSnapshot(item: Any?, row: Row?, reason: String) {
        val rowEntry = row as? ListRow
        var rowIndex = -1
        if (rowEntry != null) {
            for (index in 0 until rowsAdapter.size()) {
                if (rowsAdapter.get(index) === rowEntry) {
                    rowIndex = index
                    break
                }
            }
        }
        val effectiveRowIndex = rowIndex.takeIf { it >= 0 } ?: selectedPosition
        if (effectiveRowIndex < 0) {
            Timber.d("[Home][FocusRestore] skip save reason=%s no selected row item=%s", reason, item?.javaClass?.simpleName)
            return
        }

        val itemList = rowEntry?.adapter
        val itemCount = itemList?.size() ?: 0
        if (rowEntry != null && itemList != null && itemCount > 0) {
            val itemKey = buildItemKey(item)
            val itemIndex = indexOfItemKey(itemList, itemKey, item)
            if (itemKey != null && itemIndex >= 0) {
                savedFocusSnapshot = HomeFocusState(rowEntry.headerItem?.id, effectiveRowIndex, itemKey, itemIndex)
                Timber.i(
                    "[Home][FocusRestore] save reason=%s rowIndex=%d headerId=%s itemIndex=%d itemKey=%s itemType=%s",
                    reason, effectiveRowIndex, rowEntry.headerItem?.id, itemIndex, itemKey, item?.javaClass?.simpleName
                )
                return
            }
            Timber.i(
                "[Home][FocusRestore] skip save invalid item reason=%s rowIndex=%d headerId=%s itemIndex=%d itemKey=%s itemType=%s itemCount=%d",
                reason, effectiveRowIndex, rowEntry.headerItem?.id, itemIndex, itemKey, item?.javaClass?.simpleName, itemCount
            )
            return
        }
        Timber.i(
            "[Home][FocusRestore] skip save invalid row reason=%s rowIndex=%d headerId=%s itemCount=%d itemType=%s",
            reason, effectiveRowIndex, rowEntry?.headerItem?.id, itemCount, item?.javaClass?.simpleName
        )
    }

    /**
     * Prefers the grid's own selected position and falls back to the fragment's selectedPosition
     * when the grid has none. If the row's view holder is not bound, the item position defaults to
     * 0. Out-of-range positions give a null item, which saveFocusSnapshot rejects.
     */
    fun saveFocusFromSelection(reason: String) {
        val grid = verticalGridView
        val selectedRow = if (grid != null) {
            grid.selectedPosition.takeIf { it >= 0 } ?: selectedPosition
        } else {
            selectedPosition
        }
        if (selectedRow >= 0 && selectedRow < rowsAdapter.size()) {
            val rowEntry = rowsAdapter.get(selectedRow) as? ListRow ?: return
            val rowView = getRowViewHolder(selectedRow) as? ListRowPresenter.ViewHolder
            val selectedItem = rowView?.gridView?.selectedPosition ?: 0
            val itemList = rowEntry.adapter
            val item = if (itemList != null && selectedItem >= 0 && selectedItem < itemList.size()) itemList.get(selectedItem) else null
            saveFocusSnapshot(item, rowEntry, "selection:$reason")
            return
        }
        Timber.d(
            "[Home][FocusRestore] skip save from selection reason=%s selectedRow=%d rows=%d",
            reason, selectedRow, rowsAdapter.size()
        )
    }

    /**
     * An empty list removes the row instead of leaving an empty header. A non-empty list always
     * builds a fresh adapter and row: an existing row is replaced in place, and a new one is
     * inserted at index 1, clamped.
     */
    fun updateContinueWatchingRow(list: List<ContinueWatchingItem>) {
        val existingIdx = findRowIndexById(1000L)
        if (list.isEmpty()) {
            if (existingIdx >= 0) {
                rowsAdapter.removeItems(existingIdx, 1)
                Timber.i("[ContinueWatching] Removed empty row at index=%d", existingIdx)
            }
            return
        }
        val presenter = PosterCardPresenter(
            app.ui.callbacks.CallbackDispatcher(
                1, this, HomeFragment::class.java, "showContinueWatchingMenu",
                "showContinueWatchingMenu(Lcom/garretec/tv/domain/playback/ContinueWatchingItem;)V", 0, 0, 12
            )
        )
        val rowAdapter = ArrayObjectAdapter(presenter)
        for (item in list) rowAdapter.add(item)
        val header = HeaderItem(1000L, getString(R.string.continue_watching))
        val row = ListRow(header, rowAdapter)
        if (existingIdx >= 0) {
            rowsAdapter.replace(existingIdx, row)
            Timber.d("[ContinueWatching] Updated existing row at index $existingIdx")
            return
        }
        val idx = insertRowClamped(1, row, "[ContinueWatching]")
        Timber.i("[ContinueWatching] Added new row at index=%d (desired=1) with %d items", idx, list.size)
    }

    /**
     * The hero is active only while the fragment is both visible and resumed. Hiding it while
     * resumed, or showing it while paused, sets it inactive.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        homeViewModel.setHeroActive(!hidden && isResumed)
        Timber.i("[HomeHeroLifecycle] hidden=%s resumed=%s", hidden, isResumed)
    }

    /**
     * Keeps one row per Emby category, placed directly after the My Media row and in the order of
     * the incoming list. Only SuccessState entries count: categories without a Success entry are
     * removed, existing rows are reused with their adapters synced, and new rows are created.
     * Every row in the 3000–3999 header range is taken out and then reinserted, so moving a
     * category in the list moves its row.
     */
    fun renderEmbyCategoryRows(list: List<*>) {
        Timber.d("[EmbyCategory][P0-2] renderEmbyCategoryRows called with " + list.size + " rows, cacheSize=" + embyCategoryRows.size)

        // Only Success rows are rendered
        val successfulRows = list.filterIsInstance<SuccessState>()
        // Cleanup: remove categories that are no longer in the incoming Success rows
        val successCategoryIds = successfulRows.map { it.categoryId }.toSet()
        // Stale categories are cached ids missing from the Success set. Each one's row is found by
        // identity with its cached ListRow, so a header id that was reassigned cannot remove the
        // wrong row.
        val categoriesToRemove = embyCategoryRows.keys - successCategoryIds
        if (categoriesToRemove.isNotEmpty()) {
            Timber.i("[EmbyCategory][P0-2] Removing " + categoriesToRemove.size + " stale rows: " + categoriesToRemove)
            val toRemoveAdapterIndices = ArrayList<Int>()
            for (i in 0 until rowsAdapter.size()) {
                val rowEntry = rowsAdapter.get(i) as? ListRow ?: continue
                val headerId = rowEntry.headerItem?.id ?: continue
                if (3000L <= headerId && headerId < 4000L) {
                    // find cache entry that owns this row
                    val cacheEntry = embyCategoryRows.values.firstOrNull { it.listRow === rowEntry }
                    if (cacheEntry != null && cacheEntry.categoryId in categoriesToRemove) {
                        toRemoveAdapterIndices.add(i)
                        embyItemCache.remove(headerId)
                    }
                }
            }
            // remove rows starting from last index so earlier indices stay valid
            for (i in toRemoveAdapterIndices.reversed()) {
                rowsAdapter.removeItems(i, 1)
            }
            for (categoryId in categoriesToRemove) {
                embyCategoryRows.remove(categoryId)
            }
        }
        // Stale rows are removed before this check, so an input with no Success rows still clears
        // every category row.
        if (successfulRows.isEmpty()) {
            Timber.d("[EmbyCategory][P0-2] No Success rows to render, cacheSize=" + embyCategoryRows.size)
            return
        }
        // EMBY rows go right after the Emby Library row (headerId=2999)
        val embyLibraryRowIndex = (0 until rowsAdapter.size()).indexOfFirst { index ->
            val header = (rowsAdapter.get(index) as? ListRow)?.headerItem
            header != null && header.id == 2999L
        }
        // insertBase is computed before the category rows are detached. With no My Media row the
        // categories are appended after the last row.
        val insertBase = if (embyLibraryRowIndex >= 0) {
            embyLibraryRowIndex + 1
        } else {
            Timber.w("[EmbyCategory][P0-2] Emby Library row (headerId=2999) not found, appending at end")
            rowsAdapter.size()
        }

        val orderedEntries = ArrayList<EmbyCategoryRowEntry>()
        // Step 1: Detach ALL cached EMBY rows so they can be reordered
        val detachedEmbyRows = ArrayList<Int>()
        for (i in 0 until rowsAdapter.size()) {
            val rowEntry = rowsAdapter.get(i) as? ListRow ?: continue
            val headerId = rowEntry.headerItem?.id ?: continue
            if (3000L <= headerId && headerId < 4000L) {
                detachedEmbyRows.add(i)
            }
        }
        if (detachedEmbyRows.isNotEmpty()) {
            for (i in detachedEmbyRows.reversed()) {
                rowsAdapter.removeItems(i, 1)
            }
            Timber.d("[EmbyCategory][P0-2] Temporarily detached " + detachedEmbyRows.size + " cached EMBY rows for reorder")
        }
        // Step 2: Build or resync rows in deterministic order (Success only)
        var newRows = 0
        var reuseRows = 0
        var withChange = 0
        var noChange = 0
        val usedHeaderIds = HashSet<Long>()
        // usedHeaderIds is rebuilt on every call, so a category's header id can depend on which
        // categories precede it when hashes collide.
        for (row in successfulRows) {
            val categoryId = row.categoryId
            val videos = row.items
            val category = row.category
            // headerId=3000 base + hash offset → 3000-3999
            var headerId = (categoryId.hashCode().toLong() and 0xFFFFFFFFL) % 1000L + 3000L
            // Linear probing on collision, wrapping 3999 back to 3000. For example, a hash of -1
            // masks to 4294967295 and gives 3295; if 3295 is taken it tries 3296. After 1000 ids
            // are taken the probing stops and the last candidate is kept.
            while (headerId in usedHeaderIds && usedHeaderIds.size < 1000) {
                headerId = (headerId - 3000L + 1L) % 1000L + 3000L
            }
            usedHeaderIds.add(headerId)
            embyItemCache[headerId] = EmbyRowInfo(row.sourceId, categoryId, category.name)
            val title = category.name

            val existingEntry = embyCategoryRows[categoryId]
            if (existingEntry != null) {
                val existingRow = existingEntry.listRow
                val existingAdapter = existingEntry.adapter
                reuseRows++
                val originalSize = existingAdapter.size()
                val contentCount = videos.size

                // Incremental diff: compare item references
                val mediaRefsSame = originalSize == contentCount + 1 &&
                    (0 until contentCount).all { i -> existingAdapter.get(i) === videos[i] }

                val existingLast = if (originalSize > 0) {
                    existingAdapter.get(originalSize - 1) as? HomeViewAllCard
                } else null
                val viewAllSame = existingLast != null &&
                    existingLast.headerId == headerId &&
                    existingLast.title == title

                // When nothing changed, the adapter is left alone so bound cards are not rebound.
                // Otherwise it is cleared and refilled with the videos and a new view-all card
                // carrying the current header id and title.
                if (mediaRefsSame && viewAllSame) {
                    noChange++
                    Timber.d(
                        "[Home][ViewAll][EmbySync] categoryId=%s headerId=%d title=%s contentItems=%d viewAllIndex=%d totalItems=%d action=NO_CHANGE",
                        categoryId, headerId, category.name, contentCount, contentCount.coerceAtLeast(0), originalSize
                    )
                } else {
                    existingAdapter.clear()
                    for (item in videos) {
                        existingAdapter.add(item)
                    }
                    existingAdapter.add(HomeViewAllCard(headerId, title))
                    withChange++
                    Timber.i(
                        "[Home][ViewAll][EmbySync] categoryId=%s headerId=%d title=%s contentItems=%d totalItems=%d previousTotal=%d mediaRefsSame=%s viewAllSame=%s action=RESYNC",
                        categoryId, headerId, category.name, contentCount, existingAdapter.size(), originalSize, mediaRefsSame, viewAllSame
                    )
                }

                // The header is swapped only when the title or the derived headerId changed.
                if (existingRow.headerItem?.name != title || existingRow.headerItem?.id != headerId) {
                    existingRow.headerItem = HeaderItem(headerId, title)
                }
                orderedEntries.add(existingEntry)
            } else {
                // Create new row
                newRows++
                val rowPresenter = PosterCardPresenter(1)
                val fullPresenter = androidx.leanback.widget.ClassPresenterSelector()
                fullPresenter.addClassPresenter(RemoteItem::class.java, rowPresenter)
                fullPresenter.addClassPresenter(HomeViewAllCard::class.java, ViewAllCardPresenter(7, false))

                val collection = ArrayObjectAdapter(fullPresenter)
                for (item in videos) collection.add(item)
                collection.add(HomeViewAllCard(headerId, title))

                val header = HeaderItem(headerId, title)
                val newRow = ListRow(header, collection)

                val newEntry = EmbyCategoryRowEntry(categoryId, rowPresenter, collection, newRow)
                embyCategoryRows[categoryId] = newEntry
                orderedEntries.add(newEntry)
                Timber.i(
                    "[Home][ViewAll][EmbyCreate] categoryId=%s title=%s contentItems=%d headerId=%d viewAllIndex=%d totalItems=%d",
                    categoryId, category.name, videos.size, headerId, videos.size.coerceAtLeast(0), collection.size()
                )
            }
        }
        // Step 3: Reattach ALL rows (cached + new) in deterministic order
        for ((i, entry) in orderedEntries.withIndex()) {
            // Inserting at insertBase + i in order rebuilds the categories as one contiguous block
            // in list order. Clamping guards the case where insertBase is past the end.
            insertRowClamped(insertBase + i, entry.listRow, "[EmbyCategory]")
        }
        Timber.i(
            "[EmbyCategory][P0-2] DONE inserted=%d new=%d reuse=%d (withChange=%d noChange=%d) removed=%d cacheSize=%d insertBase=%d",
            orderedEntries.size, newRows, reuseRows, withChange, noChange, categoriesToRemove.size, embyCategoryRows.size, insertBase
        )
    }

    /**
     * Bumping the generation here means any runnable posted during the last onResume now holds an
     * older value than loadGeneration. The hero is also deactivated before the fragment pauses.
     */
    override fun onPause() {
        loadGeneration += 1L
        homeViewModel.setHeroActive(false)
        super.onPause()
    }

    /**
     * Items are deduplicated on sourceId/categoryId, keeping the first occurrence. An empty result
     * removes the My Media row. Otherwise the row is rebuilt and either replaces the existing one
     * in place or is inserted at index 3, clamped.
     */
    fun updateEmbyLibraryRow(list: List<HomeRowState>) {
        val items = list.map {
            EmbyLibraryRowItem(it.sourceId, it.categoryId, it.category.name, it.category.imageUrl)
        }.distinctBy { "${it.sourceId}/${it.categoryId}" }
        val existingIdx = findRowIndexById(2999L)
        if (items.isEmpty()) {
            if (existingIdx >= 0) {
                rowsAdapter.removeItems(existingIdx, 1)
                Timber.i("[Home][EmbyLibrary] Removed My Media row because no Emby libraries are available")
            }
            return
        }
        val rowAdapter = ArrayObjectAdapter(MixedCardPresenter(1))
        for (item in items) rowAdapter.add(item)
        val header = HeaderItem(2999L, getString(R.string.home_section_library))
        val row = ListRow(header, rowAdapter)
        if (existingIdx >= 0) {
            rowsAdapter.replace(existingIdx, row)
            Timber.d("[Home][EmbyLibrary] Updated My Media row with " + items.size + " libraries")
            return
        }
        val idx = insertRowClamped(3, row, "[Home][EmbyLibrary]")
        Timber.i("[Home][EmbyLibrary] Added My Media row at index=" + idx + " with " + items.size + " libraries")
    }

    /**
     * An empty list removes the row. An existing row is replaced in place. A new row goes right
     * after continue watching when that row exists, otherwise at index 1. For example, continue
     * watching at 1 puts recommendations at 2.
     */
    fun updateRecommendationRow(list: List<UnifiedItem>) {
        val existingIdx = findRowIndexById(2000L)
        if (list.isEmpty()) {
            if (existingIdx >= 0) {
                rowsAdapter.removeItems(existingIdx, 1)
                Timber.i("[Recommendation] Removed empty row at index=%d", existingIdx)
            }
            return
        }
        val presenter = MixedCardPresenter(2)
        val rowAdapter = ArrayObjectAdapter(presenter)
        for (item in list) rowAdapter.add(item)
        val header = HeaderItem(2000L, getString(R.string.home_recommendation_for_you))
        val row = ListRow(header, rowAdapter)
        var desiredIndex = 1
        if (existingIdx >= 0) {
            rowsAdapter.replace(existingIdx, row)
            Timber.d("[Recommendation] Updated existing row at index $existingIdx")
            return
        }
        val cwIndex = findRowIndexById(1000L)
        if (cwIndex >= 0) {
            desiredIndex = cwIndex + 1
        }
        val idx = insertRowClamped(desiredIndex, row, "[Recommendation]")
        Timber.i(
            "[Recommendation] Added new row at index=%d (desired=%d cwIndex=%d) with %d items",
            idx, desiredIndex, cwIndex, list.size
        )
    }

    /**
     * The hero is active when the fragment is not hidden. Each resume takes a new generation. A
     * saved snapshot schedules a restore on the next message loop turn. A one-shot pre-draw
     * listener receives the view, this fragment, the generation and the resume time, and
     * invalidate() forces the draw pass that triggers it.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.setHeroActive(!isHidden)

        val view = view ?: return
        val generation = loadGeneration + 1L
        loadGeneration = generation
        if (savedFocusSnapshot != null) {
            pendingFocusRestore = true
            view.post(HomeFocusRestoreRunnable(this, generation, view))
        }
        val uptimeMillis = SystemClock.uptimeMillis()
        OneShotPreDrawListener.add(view, FocusPostRunnable(view, view, this, generation, uptimeMillis))
        view.invalidate()
    }

    /**
     * Selects item 0 of the first row that has items, without smooth scrolling, then asks the grid
     * for focus. It falls back to looking the grid up by id when verticalGridView is null.
     * focusEntryPending is set before the selection so it is already true while the selection and
     * focus change happen. The return value is whether the grid took focus.
     */
    fun requestDefaultFocusEntry(reason: String): Boolean {
        if (::rowsAdapter.isInitialized && rowsAdapter.size() != 0) {
            val targetRow = findFirstNonEmptyRowIndex()
            if (targetRow < 0) {
                Timber.i("[HomeFocusPilot][L1] request default entry result=false reason=$reason entry=home.default reject=no_focusable_row rows=${rowsAdapter.size()}")
                return false
            }
            val firstEntry = rowsAdapter.get(targetRow) as? ListRow
            val itemCount = firstEntry?.adapter?.size() ?: 0
            val grid: View? = verticalGridView ?: view?.findViewById<VerticalGridView>(R.id.container_list)
            focusEntryPending = true
            val task = ListRowPresenter.SelectItemViewHolderTask(0)
            task.setSmoothScroll(false)
            setSelectedPosition(targetRow, false, task)
            val requested = grid != null && grid.requestFocus()
            view?.postDelayed(ResetFlagRunnable(this, 1), 300L)
            val headerName = firstEntry?.headerItem?.name ?: "none"
            Timber.i("[HomeFocusPilot][L1] request default entry result=$requested reason=$reason entry=home.default row=$targetRow item=0 rows=${rowsAdapter.size()} itemCount=$itemCount headerId=${firstEntry?.headerItem?.id} headerName=$headerName gridReady=${grid != null}")
            return requested
        }
        Timber.i("[HomeFocusPilot][L1] request default entry result=false reason=$reason entry=home.default reject=rows_empty_or_uninitialized")
        return false
    }

    /**
     * Handles three cases. A rail_right_key return with a pending rail return and a saved snapshot
     * restores the saved row and item, clearing railReturnPending only if the grid takes focus.
     * With no rows yet, a retry is posted. Otherwise the default entry runs, with a posted retry
     * if it fails. It returns true whenever a retry is scheduled and false only when the view or
     * adapter is not ready.
     */
    fun requestContentFocus(reason: String): Boolean {
        val view = view
        val rowsReady = ::rowsAdapter.isInitialized
        val rowCount = if (rowsReady) rowsAdapter.size() else -1
        Timber.i("[HomeFocusPilot][L1] request content focus reason=$reason rowsReady=$rowsReady rows=$rowCount viewReady=${view != null} selectedPosition=$selectedPosition")

        if (view != null && ::rowsAdapter.isInitialized) {
            if (reason == "rail_right_key" && railReturnPending && rowsAdapter.size() > 0) {
                val snap = savedFocusSnapshot
                if (snap != null) {
                    val rowIndex = findRowIndexByHeaderId(snap)
                    // A restored row with no items falls through to the default-entry path below
                    // instead of focusing an empty row.
                    val rowEntry = rowsAdapter.get(rowIndex) as? ListRow
                    val itemCount = rowEntry?.adapter?.size() ?: 0
                    if (itemCount > 0) {
                        val targetItem = resolveFocusItemIndex(rowEntry, snap).coerceIn(0, itemCount - 1)
                        val task = ListRowPresenter.SelectItemViewHolderTask(targetItem)
                        task.setSmoothScroll(false)
                        setSelectedPosition(rowIndex, false, task)
                        val grid = verticalGridView
                        val accepted = grid != null && grid.requestFocus()
                        if (accepted) railReturnPending = false
                        Timber.i("[HomeRowFocus] return from rail row=%d item=%d accepted=%s", rowIndex, targetItem, accepted)
                        return accepted
                    }
                }
            }
            if (rowsAdapter.size() == 0) {
                view.post(HomeFocusRunnable(this, reason, 0))
                Timber.i("[HomeFocusPilot][L1] request default entry scheduled reason=$reason entry=home.default reject=rows_empty")
                return true
            }
            if (!requestDefaultFocusEntry(reason)) {
                view.post(HomeFocusRunnable(this, reason, 1))
            }
            return true
        }
        Timber.i("[HomeFocusPilot][L1] request default entry result=false reason=$reason entry=home.default reject=view_or_adapter_not_ready")
        return false
    }

    /**
     * Does nothing unless a restore is pending and a snapshot exists. With no rows yet the pending
     * flag is kept, so a later call can still restore. The item index is clamped into the row: a
     * saved index of 7 in a 5-item row becomes 4, and an empty row gives 0. The actual selection
     * runs in a posted FocusRestoreTask, and only consume=true clears the pending flag.
     */
    fun restoreFocus(reason: String, consume: Boolean) {
        if (!pendingFocusRestore) return
        val snap = savedFocusSnapshot ?: return
        if (rowsAdapter.size() == 0) {
            Timber.d("[Home][FocusRestore] defer reason=%s rows empty snapshot=%s", reason, snap)
            return
        }
        val rowIndex = findRowIndexByHeaderId(snap)
        if (rowIndex >= 0 && rowIndex < rowsAdapter.size()) {
            val rowEntry = rowsAdapter.get(rowIndex) as? ListRow
            val itemIndex = resolveFocusItemIndex(rowEntry, snap)
            val itemCount = rowEntry?.adapter?.size() ?: 0
            val lastIndex = itemCount - 1
            val targetItem = itemIndex.coerceIn(0, if (lastIndex < 0) 0 else lastIndex)
            view?.post(FocusRestoreTask(this, targetItem, rowIndex, reason, consume, rowEntry, itemCount, snap))
            if (consume) {
                pendingFocusRestore = false
            }
            return
        }
        Timber.w("[Home][FocusRestore] abort reason=%s row not found snapshot=%s rows=%d", reason, snap, rowsAdapter.size())
    }

    /**
     * The item a row keeps selected (its own row view's selection), or -1 when the row has no
     * view or selection; the grid's key interceptor (KeyInterceptorOrOptionsDelegate kind 18) carries it across rows.
     */
    fun rememberedItem(row: Int): Int = getSelectedItemPosition(row)

    /**
     * Whether moving into this row starts at its first item instead of keeping the column: the
     * My Media row (header 2999), whose library tiles don't line up with the poster columns.
     */
    fun isResetRow(row: Int): Boolean {
        // Returns false when the adapter is not created yet or the index is out of range, so key
        // handling can call it with any row number.
        if (!::rowsAdapter.isInitialized || row < 0 || row >= rowsAdapter.size()) return false
        return (rowsAdapter.get(row) as? ListRow)?.headerItem?.id == 2999L
    }

    /**
     * Returns -1 for a negative index, or when the row's view holder is not a bound
     * ListRowPresenter.ViewHolder with a grid. Otherwise it reads the inner row grid's selected
     * position.
     */
    fun getSelectedItemPosition(rowIndex: Int): Int {
        if (rowIndex < 0) return -1
        val rowView = getRowViewHolder(rowIndex) as? ListRowPresenter.ViewHolder
        return rowView?.gridView?.selectedPosition ?: -1
    }

    /**
     * Installs the selection and click listeners and creates the hero controller. It registers the
     * two focus listeners on the root's observer, which onDestroyView removes, then configures the
     * rows grid. Finally it starts binding the view model in the view lifecycle scope, so that
     * coroutine ends when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnItemViewSelectedListener(ItemSelectedListener(5, this))
        setOnItemViewClickedListener(ItemClickHandler(5, this))

        // Hero backdrop controller
        if (view.isLaidOut && !view.isLayoutRequested) {
            if (heroLifecycle == null) {
                val bg = heroRail
                if (bg != null) {
                    val imageLoader = get<ImageLoader>()
                    val apiSession = get<ApiClient>()
                    val coverLoader = get<CoverLoader>()
                    val scope = viewLifecycleOwner.lifecycleScope
                    val controller = HeroImageController(bg, homeViewModel, imageLoader, apiSession, coverLoader, scope)
                    controller.job = scope.launch { controller.bind() }
                    heroLifecycle = controller
                }
            }
        } else {
            view.addOnLayoutChangeListener(HeroLayoutListener(1, this))
        }

        val focusListener = HomeFocusChangeListener(this)
        view.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        globalFocusListener = focusListener

        val overlayListener = OverlayFocusListener(this)
        view.viewTreeObserver.addOnWindowFocusChangeListener(overlayListener)
        windowFocusListener = overlayListener

        // Grid alignment
        (view as? ViewGroup)?.apply {
            clipChildren = false
            clipToPadding = false
            setPadding(0, 0, 0, 0)
        }
        val grid = verticalGridView
        if (grid != null) {
            grid.setPadding(0, 0, 0, 0)
            grid.clipChildren = false
            grid.clipToPadding = false
            grid.setFocusDrawingOrderEnabled(false)
            grid.windowAlignmentOffset = 0
            grid.windowAlignmentOffsetPercent = 0f
            // Uses the host content area's height when it is laid out (greater than 0), otherwise
            // the display height. For example, 1080 px gives heroBoundary = 669 (from 669.6) and
            // listReadingOffset = 162. Both are passed to HeroRowSelectedListener.
            val screenHeight = activity?.findViewById<View>(R.id.main_content_area)?.height
                ?.takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
            val heroBoundary = (screenHeight * 0.62f).toInt()
            val listReadingOffset = (screenHeight * 0.15f).toInt()

            Timber.i("[HomeHeroLayout] gridAlignment screenHeight=$screenHeight heroPhysicalRatio=0.62 heroBoundary=$heroBoundary listReadingRatio=0.15 listReadingOffset=$listReadingOffset")
            grid.itemAlignmentOffset = 0
            grid.itemAlignmentOffsetPercent = 0f
            // Key interception before Leanback handles the key
            grid.setOnKeyInterceptListener(KeyInterceptorOrOptionsDelegate(18, grid, this))
            Timber.i(
                "[HomeFocusGraph][L1] stable vertical navigation installed gridId=%d; UP/DOWN=explicit row graph LEFT/RIGHT=Leanback",
                grid.id
            )
            grid.setOnChildViewHolderSelectedListener(HeroRowSelectedListener(heroBoundary, listReadingOffset, grid, this))
        }

        viewLifecycleOwner.lifecycleScope.launch { homeViewModel.bindTo(this@HomeFragment) }
    }

    /**
     * Sends the request to requestContentFocus. Only when that returns false, meaning the view or
     * adapter is not ready, does it post ViewFocusRunnable on the view, if there is one.
     */
    override fun requestInitialFocus() {
        val rowsReady = ::rowsAdapter.isInitialized
        val rowCount = if (rowsReady) rowsAdapter.size() else -1
        Timber.i("[HomeFocusPilot][L1] legacy initial focus requested savedItemId=null rowsReady=$rowsReady rows=$rowCount")
        // Delegates to the content focus entry point; falls back to a posted action
        if (!requestContentFocus("legacy_initial_focus")) {
            val v = view
            if (v != null) {
                v.post(ViewFocusRunnable(v, 3))
            }
        }
    }
}
