/*
 * Shows a six-column poster grid for one discover ranking, picked by the "ranking_id" intent
 * extra, over a Compose background, and opens a sort dialog when MENU is released. The activity
 * stacks the background under a fragment container, resolves the ranking and adds GridFragment
 * only on a fresh start. The fragment's state (loadedPage, totalPages, loadJob, sortOrder, items)
 * is read by loadNextPage, which launches a coroutine for the next page number, and by applySort,
 * which refills the adapter from items. The dialog reads the fragment's sortOrder to choose its
 * checked row.
 */
package com.garretec.tv.ui.browsing

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.MergedTaskRunnable
import app.cards.PosterCardPresenter
import com.garretec.tv.R
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import sorting.MediaSortSelection
import app.source.DialogActionListener
import app.source.TvDialogBuilder
import app.tv.layout.UiConfig
import app.tv.layout.CardSpec
import app.ui.callbacks.ValueProvider
import java.text.Collator
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.task.ItemClickHandler
import app.task.ItemSelectedListener
import app.task.DependencyFactory
import selectors.ItemKeySelector
import app.media5.AppConfig
import sorting.SortComparator
import sorting.SortField
import sorting.SortDirection
import sorting.SortOrder
import theme.applyAppTheme
import app.util3.UiDataHelpers

class DiscoverRankingGridActivity : FragmentActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The wrapped context is handed to super before any resources are loaded, so the whole
        // activity uses it from the start.
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "DiscoverRankingGridActivity"))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every MENU event, down and up, is consumed by the return true below, so the dialog opens
        // once on release, and a canceled press opens nothing.
        if (event.keyCode != KeyEvent.KEYCODE_MENU) return super.dispatchKeyEvent(event)

        if (event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
            // If the container holds no GridFragment, for example after onCreate finished early,
            // the key is still consumed and no dialog appears.
            val frag = supportFragmentManager.findFragmentById(R.id.discover_ranking_grid_container) as? GridFragment
            if (frag != null) {
                // The checked row is sortOrder's index in SortOrder.entries, so these labels must
                // follow the enum's declaration order for the right row to be checked.
                val axis = arrayOf<CharSequence>(
                    frag.getString(R.string.media_sort_original),
                    frag.getString(R.string.media_sort_rating_desc),
                    frag.getString(R.string.media_sort_year_desc),
                )
                TvDialogBuilder(frag.requireContext())
                    .setTitle(frag.getString(R.string.media_sort_title))
                    .setSingleChoiceItems(axis, SortOrder.entries.indexOf(frag.sortOrder), DialogActionListener(5, frag))
                    .setNegativeButton(frag.getString(R.string.media_sort_cancel), null)
                    .show()
            }
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views created during creation already
        // use it.
        applyAppTheme()
        super.onCreate(savedInstanceState)

        val root = FrameLayout(this)
        // The background is added to root first, so it draws beneath the grid container.
        val bg = ComposeView(this).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DiscoverGridBackground() }
        }
        val grid = FrameLayout(this).apply {
            // This id is how dispatchKeyEvent finds the fragment and where the transaction adds
            // it.
            id = R.id.discover_ranking_grid_container
        }
        root.addView(bg, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(grid, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        setContentView(root)

        val rankingId = intent.getStringExtra("ranking_id")
        val ranking = DiscoverRanking.fromId(rankingId)
        Timber.i(
            "[DiscoverGrid][L1] activity created rankingId=%s resolved=%s restored=%s",
            rankingId,
            ranking?.id,
            savedInstanceState != null,
        )
        // A missing or unknown id closes the activity before any fragment is added.
        if (ranking == null) {
            Timber.w("[DiscoverGrid][L1] unknown rankingId=%s, finish", rankingId)
            finish()
            return
        }
        // On restore the FragmentManager recreates the fragment with its arguments, so adding it
        // again would put a second grid on top.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                grid.id,
                GridFragment().apply {
                    // The resolved id is passed instead of the raw extra, so the fragment's fromId
                    // call yields the same ranking.
                    arguments = Bundle().apply { putString("ranking_id", ranking.id) }
                },
                null,
            )
            transaction.commit()
        }
    }

    class GridFragment : VerticalGridSupportFragment() {
        val rowsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(6, this))
        val gridConfig by lazy(ValueProvider(29, this))
        lateinit var ranking: DiscoverRanking
        lateinit var gridAdapter: ArrayObjectAdapter
        /**
         * Zero means no page has loaded yet.
         */
        @JvmField
        var loadedPage: Int = 0
        /**
         * Starting at 1 lets the first loadNextPage pass its guard (0 < 1) and request page 1.
         */
        @JvmField
        var totalPages: Int = 1
        @JvmField
        var loadJob: Job? = null
        val seenIds = HashSet<Any>()
        @JvmField
        var sortOrder = SortOrder.original
        /**
         * The items in loaded order, which applySort reads and shows unchanged for the original
         * order.
         */
        val items = ArrayList<Any>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val rankingId = arguments?.getString("ranking_id")
            // A missing or unknown argument falls back to TRENDING_ALL_DAY, so ranking is always
            // set before onDestroy reads it.
            ranking = DiscoverRanking.fromId(rankingId) ?: DiscoverRanking.TRENDING_ALL_DAY
            title = ranking.title

            gridPresenter = VerticalGridPresenter().apply {
                enableChildRoundedCorners(false)
                // Six columns, matching the count in the log below.
                numberOfColumns = 6
                keepChildForeground = false
            }

            gridAdapter = ArrayObjectAdapter(PosterCardPresenter(0))
            adapter = gridAdapter
            Timber.i(
                "[DiscoverGrid][L1] fragment created ranking=%s poster=%dx%ddp columns=%d zoom=NONE",
                ranking.id,
                160,
                240,
                6,
            )
            setOnItemViewSelectedListener(ItemSelectedListener(2, this))
            setOnItemViewClickedListener(ItemClickHandler(2, this))
            // The first load starts here, once per fragment instance, not in onViewCreated.
            loadNextPage()
        }

        override fun onDestroy() {
            Timber.i(
                "[DiscoverGrid][L1] fragment destroyed ranking=%s loadedPage=%d/%d items=%d",
                ranking.id,
                loadedPage,
                totalPages,
                gridAdapter.size(),
            )
            super.onDestroy()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            (view as? ViewGroup)?.let {
                it.clipChildren = false
                it.clipToPadding = false
            }

            val grid = view.findViewById<VerticalGridView>(R.id.browse_grid)
            if (grid != null) {
                val ctx = requireContext()
                // The spacing is 8dp each way; only the top padding changes (72dp), and the other
                // sides keep their values.
                grid.setHorizontalSpacing(CardSpec.dpToPx(ctx, 8))
                grid.setVerticalSpacing(CardSpec.dpToPx(ctx, 8))
                grid.setPadding(
                    grid.paddingLeft,
                    CardSpec.dpToPx(ctx, 72),
                    grid.paddingRight,
                    grid.paddingBottom,
                )
                CardSpec.checkOverlap(160, "DiscoverGrid", 24)
                // Posting delays the runnable to a later main-thread pass instead of running it
                // during onViewCreated.
                grid.post(MergedTaskRunnable(14, this, grid))
            } else {
                Timber.w("[DiscoverGrid][L2] browse_grid not found, spacing not applied")
            }
            UiDataHelpers.setupBrowseHeader(view)
        }

        fun loadNextPage() {
            // With loadedPage 3 and totalPages 3, or with a job still running, the call only logs,
            // so repeated triggers never start a parallel or past-the-end load.
            if (loadJob?.isActive == true || loadedPage >= totalPages) {
                Timber.d(
                    "[DiscoverGrid][L2] load skip ranking=%s loaded=%d total=%d active=%s",
                    ranking.id,
                    loadedPage,
                    totalPages,
                    loadJob?.isActive,
                )
                return
            }
            // loadedPage is not advanced here; the request only names the next page.
            val page = loadedPage + 1
            // The language is read at launch, so each page uses the one current when it was
            // requested.
            loadJob = lifecycleScope.launch(block = LoadRankingPageCoroutine(this, page, AppConfig.current().language))
        }

        // Original order keeps the loaded sequence; other orders sort by the item key with a Chinese collator.
        fun applySort() {
            // The mode is read once, so the whole pass uses a single order.
            val mode = sortOrder
            val selector = ItemKeySelector(11)
            var result: List<Any> = items
            // Rating and year both sort descending; any mode other than rating uses year.
            if (mode != SortOrder.original) {
                val fieldComparator = MediaSortSelection(if (mode == SortOrder.rating) SortField.rating else SortField.year, SortDirection.descending)
                val collator = Collator.getInstance(Locale.CHINA)
                val keyComparator = SortComparator(fieldComparator, collator)
                // Each item's key is computed once, and sortedWith is stable, so items with equal
                // keys keep their loaded order.
                result = items.map { Pair(it, selector(it)) }
                    .sortedWith(compareBy(keyComparator) { it.second })
                    .map { it.first }
            }
            // The adapter's whole content is replaced with the new list.
            gridAdapter.setItems(result, null)
        }

    }
}
