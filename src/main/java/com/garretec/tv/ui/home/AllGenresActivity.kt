/*
 * Builds a genre browsing page entirely in code: an ambient Compose background sits beneath a
 * vertical column that holds a title text and a frame hosting a Leanback grid fragment. The
 * activity adds GenreGridFragment to that frame only on first creation. The fragment sets up a
 * 4-column presenter and fills an ArrayObjectAdapter from Genre.all during its onCreate. Once its
 * view exists, it adjusts the grid's spacing, padding and clipping. It swaps its own title for an
 * empty view, since the activity draws the title.
 */
package com.garretec.tv.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import app.cards.GenreCardPresenter
import sorting.Genre
import com.garretec.tv.R
import app.tv.layout.CardSpec
import app.tv.layout.UiConfig
import app.task.ItemClickHandler
import timber.log.Timber
import theme.applyAppTheme

/**
 * Shows all genres in a 4-column vertical grid below a page title.
 */
class AllGenresActivity : FragmentActivity() {

    /**
     * The base context is wrapped before super receives it, so resource lookups in this activity
     * go through the wrapped context, including the density read in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "AllGenresActivity"))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate and of every view built below.
        applyAppTheme()
        super.onCreate(savedInstanceState)

        val rootLayout = FrameLayout(this)
        val backgroundComposeView = ComposeView(this)
        // The composition is released when the view tree's lifecycle is destroyed, rather than
        // when the view detaches from its window.
        backgroundComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        backgroundComposeView.setContent {
            com.garretec.tv.ui.background.AmbientBackground()
        }

        // Converts the dp values below to pixels; for example, a density of 2.0 gives a topMargin
        // of 48px and a marginStart of 96px.
        val density = resources.displayMetrics.density
        val titleView = TextView(this).apply {
            text = getString(R.string.all_genres_title)
            textSize = 28f
            setTextColor(android.graphics.Color.WHITE)
            // The title takes no D-pad focus, so focus lands on the grid cards.
            isFocusable = false
            isFocusableInTouchMode = false
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(0, 0, 0, 0)
        }
        val contentHost = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            clipChildren = false
            clipToPadding = false
        }
        contentHost.addView(
            titleView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = (24 * density).toInt()
                marginStart = (48 * density).toInt()
            }
        )
        val gridHost = FrameLayout(this).apply {
            // The fixed id lets the fragment transaction below target this frame, and lets the
            // fragment manager put a restored fragment back into it after recreation.
            id = R.id.all_genres_grid_container
            clipChildren = false
            clipToPadding = false
        }
        // A height of 0 with weight 1 gives the grid frame all the height left below the title.
        contentHost.addView(
            gridHost,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
        )
        // Views are added in draw order, so the background goes first and is drawn beneath the
        // content column.
        rootLayout.addView(
            backgroundComposeView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        rootLayout.addView(
            contentHost,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        setContentView(rootLayout)

        val logger = Timber.Forest
        // Timber's tag applies only to the next log call on this thread, which is why it is set
        // again before each log in this file.
        logger.tag("AllGenresActivity")
        logger.d("[TitleFix] page title bar built: text=%s textSize=%.0fsp margins(top=%ddp,start=%ddp), grid container below title", getString(R.string.all_genres_title), 28f, 24, 48)

        // On recreation the fragment manager restores the existing fragment, so adding one here as
        // well would stack a second grid.
        if (savedInstanceState == null) {
            val fragment = GenreGridFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(gridHost.id, fragment, null)
            transaction.commit()
        }

    }

    /**
     * Fragment showing all genres in a 4-column vertical grid.
     */
    class GenreGridFragment : VerticalGridSupportFragment() {

        /**
         * Assigned in onCreate before loadGenres reads it; any access before onCreate throws.
         */
        lateinit var mAdapter: androidx.leanback.widget.ArrayObjectAdapter

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val gridPresenter = VerticalGridPresenter().apply {
                // The column count matches the 4 passed to GenreCardPresenter and the 4 written to
                // the log.
                setNumberOfColumns(4)
                keepChildForeground = false
                enableChildRoundedCorners(false)
            }
            val logger = Timber.Forest
            logger.tag("AllGenresActivity")
            logger.d(
                "[CardSpec] AllGenres grid zoom=NONE roundedClip=%s columns=%d card=%dx%ddp",
                gridPresenter.areChildRoundedCornersEnabled(),
                4,
                260,
                156
            )
            setGridPresenter(gridPresenter)

            mAdapter = androidx.leanback.widget.ArrayObjectAdapter(
                GenreCardPresenter(
                    260,
                    156,
                    4,
                    24
                )
            )
            // Attach the adapter and rebind the grid if its view holder already exists
            adapter = mAdapter

            // Must follow the assignment of mAdapter, because loadGenres writes into it.
            loadGenres()

            onItemViewClickedListener = ItemClickHandler(3, this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (view as? ViewGroup)?.let {
                it.clipChildren = false
                it.clipToPadding = false
            }
            // If the inflated layout has no view with this id, the else branch only logs a warning
            // and the spacing stays at its defaults.
            val gridView = view.findViewById<VerticalGridView>(R.id.browse_grid)
            if (gridView != null) {
                gridView.clipChildren = false
                gridView.clipToPadding = false
                // The 24dp gap used in both directions is the same value passed to checkOverlap
                // and to GenreCardPresenter.
                gridView.setHorizontalSpacing(CardSpec.dpToPx(requireContext(), 24))
                gridView.setVerticalSpacing(CardSpec.dpToPx(requireContext(), 24))
                // Only the top padding changes, to 16dp; the other three sides keep their current
                // values.
                gridView.setPadding(
                    gridView.paddingLeft,
                    CardSpec.dpToPx(requireContext(), 16),
                    gridView.paddingRight,
                    gridView.paddingBottom
                )
                CardSpec.checkOverlap(
                    260,
                    "AllGenres",
                    24
                )
                gridView.post(androidx.work.impl.MergedTaskRunnable(20, this, gridView))
            } else {
                val logger = Timber.Forest
                logger.tag("AllGenresActivity")
                logger.w("[CardSpec] AllGenres browse_grid not found, spacing not applied")
            }
        }

        override fun onInflateTitleView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The page title is part of the activity layout, so the fragment gets an empty title view.
            val logger = Timber.Forest
            logger.tag("AllGenresActivity")
            logger.d("[TitleFix] onInflateTitleView -> EmptyTitleView(id=browse_title_group, Provider, 0x0, GONE, non-focusable); TitleHelper will be created in onViewCreated, onStart setupFocusSearchListener NPE eliminated")
            // Returned in place of the inflated title, so the fragment shows no title of its own
            // above the grid.
            return EmptyTitleView(inflater.context)
        }

        /**
         * Loads all available genres into the adapter.
         */
        private fun loadGenres() {
            val genres = Genre.all

            // Clearing first means a repeated call replaces the items instead of appending
            // duplicates; an empty Genre.all leaves the grid empty.
            mAdapter.clear()
            genres.forEach { genre ->
                mAdapter.add(genre)
            }

            val logger = Timber.Forest
            logger.tag("AllGenresActivity")
            logger.d("loadGenres: loaded ${genres.size} genres")
        }
    }
}
