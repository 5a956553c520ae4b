/*
 * Shows Discover rows in a leanback rows list and loads them through a debounced coroutine started
 * on resume. scheduleLoad and stopLoading share loadJob and loadGeneration: each of them cancels
 * the running job and bumps the generation, and each new DiscoverCacheCoroutine is given the
 * generation. The rows grid gets key listeners, and the companion's depth-first searches find a
 * focusable view inside the row content.
 */
package com.garretec.tv.ui.browsing

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.DiscoverCacheCoroutine
import app.task.ItemClickHandler
import app.task.ItemSelectedListener
import org.koin.android.ext.android.inject
import app.cards.CustomListRowPresenter
import app.cards.CustomRowHeaderPresenter
import app.discover.DiscoverViewModel
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import org.koin.android.ext.android.get
import tmdb.TmdbService
import timber.log.Timber

/**
 * TV-native "Discover" screen — shows rows from TMDB only.
 */
class DiscoverFragment : RowsSupportFragment() {

    private val viewModel: DiscoverViewModel by inject()
    /**
     * Set in onCreate, so reading it before then throws.
     */
    lateinit var rowsLazy: Lazy<Any>
    lateinit var rowsAdapter: ArrayObjectAdapter
    /**
     * A LinkedHashMap, so rows keep their insertion order; its size is logged on every schedule
     * and stop.
     */
    @JvmField val retainedRows = LinkedHashMap<Any, ListRow>()

    /**
     * The currently running load; a new load cancels it, so at most one runs at a time.
     */
    @JvmField var loadJob: Job? = null

    private var pendingFocusKey: String? = null
    @JvmField var pendingLoad: Boolean = false
    @JvmField var loadStartTime: Long = 0L
    @JvmField var stopCount: Long = 0L
    /**
     * Bumped by each scheduled load and each stop, so after a stop the generation handed to any
     * earlier load is no longer the current one.
     */
    @JvmField var loadGeneration: Long = 0L

    /** The language the retained rows were loaded in; a change of language drops them (DiscoverCacheCoroutine). */
    @JvmField var lastReason: String? = null

    @JvmField var focusedRowIndex: Int = 0
    @JvmField var pendingRowIndex: Int = 0

    @JvmField var hasFocusedRow: Boolean = false

    @JvmField val focusController = app.task.PendingFocusState(8)

    fun scheduleLoad(forceNow: Boolean) {
        // No load starts without a view, or when that view is no longer this fragment's view while
        // it is added and not being removed.
        val row = view ?: return
        if (!isCurrentFocus(row)) return
        // A call that is not forced is ignored while a load is active; a forced call cancels that
        // load.
        if (!forceNow && loadJob?.isActive == true) return
        // Supersede, don't queue — exactly one load coroutine exists at a time.
        loadJob?.cancel()
        // Example: two schedules and one stop leave the generation at 3, so the next load gets 4.
        val generation = ++loadGeneration
        val startedAt = SystemClock.uptimeMillis()
        // A forced load starts immediately; otherwise it is debounced.
        val debounceMillis = if (forceNow) 0L else PRESENTATION_STABLE_DEBOUNCE_MS
        Timber.i(
            "[DiscoverNavigation] load scheduled generation=%d force=%s delayMs=%d retainedRows=%d",
            generation, forceNow, debounceMillis, retainedRows.size,
        )

        // Launched on Main in the view lifecycle scope, so the job is also cancelled when the view
        // is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main,
            block = DiscoverCacheCoroutine(debounceMillis, this, row, generation, forceNow, startedAt),
        )
    }

    /**
     * A stale view from an earlier onViewCreated fails the first test.
     */
    fun isCurrentFocus(view: View): Boolean = this.view == view && isAdded && !isRemoving

    /**
     * Returns the first focusable view inside the row content of the rows list,
     * or inside the list itself when no row content is found.
     */
    fun findCurrentFocusView(): View? {
        val row = view ?: return null
        val containerList = row.findViewById<ViewGroup>(R.id.container_list) ?: return null
        val rowContent = findRowContent(containerList) as? ViewGroup
        return findFocusableView(rowContent ?: containerList)
    }

    fun stopLoading(cause: String) {
        // Read before cancelling, so the log shows whether a load was actually running.
        val wasWorking = loadJob?.isActive == true
        loadJob?.cancel()
        loadJob = null
        ++loadGeneration
        ++stopCount
        // Pending focus work is cleared together with the load, on pause and on view destruction.
        focusController.reset()
        Timber.i(
            "[DiscoverNavigation] load stopped reason=%s active=%s generation=%d retainedRows=%d",
            cause, wasWorking, loadGeneration, retainedRows.size,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = requireContext().applicationContext
        // The ranking loader (on the TMDB service) is built only on first use.
        rowsLazy = lazy { DiscoverRankingLoader(get<TmdbService>()) }

        Timber.i("[DiscoverTV][L1] fragment created; source=TMDB only; search=false localSources=false")

        // One presenter serves every row; rowsAdapter starts empty and becomes the fragment's
        // adapter.
        val progressRowPresenter = CustomListRowPresenter(1, null)
        progressRowPresenter.headerPresenter = CustomRowHeaderPresenter(false)
        rowsAdapter = ArrayObjectAdapter(progressRowPresenter)
        adapter = rowsAdapter

        onItemViewSelectedListener = ItemSelectedListener(1, this)
        onItemViewClickedListener = ItemClickHandler(1, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val grid = view.findViewById<VerticalGridView>(R.id.container_list)
        // The grid must carry the id container_list, which is also the id findCurrentFocusView
        // searches for.
        grid.setOnKeyInterceptListener(GridKeyInterceptListener(this, grid))
        grid.setOnUnhandledKeyListener(GridUnhandledKeyListener(grid, this))
        Timber.i(
            "[DiscoverFocusPilot][L1] top-row unhandled UP guard installed gridId=%d; UP/DOWN preserve column; LEFT/RIGHT and rail navigation preserved",
            grid.id,
        )

        // A view without a ViewGroup parent only skips the clipping log.
        val parent = view.parent as? ViewGroup ?: return
        Timber.i(
            "[DiscoverTV][L1] view created; parent=%s clipChildren=%s clipToPadding=%s (Activity controls clipping; rail draws above the rows)",
            parent.javaClass.simpleName,
            parent.clipChildren,
            parent.clipToPadding,
        )
    }

    override fun onDestroyView() {
        // Stopped before the view is torn down, so no load outlives it.
        stopLoading("destroy_view")
        super.onDestroyView()
    }

    override fun onPause() {
        stopLoading("pause")
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: pause stops loading, and resume schedules a load again after the
        // 120 ms debounce.
        scheduleLoad(false)
    }

    companion object {
        private const val PRESENTATION_STABLE_DEBOUNCE_MS = 120L

        @JvmStatic
        fun describeView(view: View?): String =
            if (view == null) {
                "null"
            } else {
                "${view.javaClass.simpleName}{id=${view.id}, visible=${view.visibility}, " +
                    "size=${view.width}x${view.height}}"
            }

        /** Depth-first search for a visible, sized, focusable view other than the list or row content. */
        fun findFocusableView(view: View): View? {
            // Children are checked before the view itself, so the first match in child order wins,
            // and a focusable parent is returned only when none of its descendants qualifies.
            val group = view as? ViewGroup
            if (group != null) {
                for (index in 0 until group.childCount) {
                    findFocusableView(group.getChildAt(index))?.let { return it }
                }
            }
            return view.takeIf {
                it.isFocusable && it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 &&
                    it.id != R.id.container_list && it.id != R.id.row_content
            }
        }

        /** Depth-first search for the first view with the `row_content` id. */
        fun findRowContent(view: View): View? {
            // The view itself is checked before any of its children.
            if (view.id == R.id.row_content) return view
            val group = view as? ViewGroup ?: return null
            for (index in 0 until group.childCount) {
                findRowContent(group.getChildAt(index))?.let { return it }
            }
            return null
        }
    }
}
