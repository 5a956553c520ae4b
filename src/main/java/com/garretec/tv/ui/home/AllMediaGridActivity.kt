/*
 * Shows a full-screen grid of media cards for one category, one genre or the favourites list, with
 * a two-button toolbar layered over a Compose background. The activity builds the stacked view
 * tree and, on first creation only, passes the intent's category id, genre id and title to
 * GridFragment as arguments. GridFragment restores the saved sort choice for that grid, converting
 * an old int setting if one exists, then loads every aggregated item and calls populateItems.
 * populateItems filters by category or genre and by sourceFilter, sorts by sortSelection, sets the
 * title and background, and fills the adapter. For category 6 it also collects the favourites
 * table into FavoritesCollector.
 */
package com.garretec.tv.ui.home

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import java.text.Collator
import java.time.ZoneOffset
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import com.garretec.tv.data.database.dao.FavoritesDao
import app.ai.BackgroundService
import app.cards.CardPresenter
import app.detail.FocusChangeHandler
import app.home2.ViewClickHandler
import app.images.ImageKind
import app.items.LocalItem
import app.items.RemoteItem
import app.items.SeriesItem
import app.items.UnifiedItem
import app.home2.MediaKeys
import app.tv.layout.CardSpec
import app.tv.layout.UiConfig
import app.task.ItemClickHandler
import app.task.ItemSelectedListener
import timber.log.Timber
import net.CloseUtils
import app.player2.SwitchingKeyListener
import theme.applyAppTheme
import app.sorting.SortPreferenceStore
import app.di.factories.LocalRowItem
import sorting.Genre
import sorting.MediaSortSelection
import sorting.MediaSortValues
import sorting.SortComparator
import sorting.SortDirection
import sorting.SortField
import app.util3.UiDataHelpers
import app.home.HomeAggregator
import app.home2.HomeRowBuilder
import app.remote.MediaRepository
import app.remote.MediaSourceRepository
import org.koin.android.ext.android.get

class AllMediaGridActivity : FragmentActivity() {

    val mediaRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<HomeAggregator>() }
    val sourceRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<HomeRowBuilder>() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "AllMediaGridActivity"))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyAppTheme()
        super.onCreate(savedInstanceState)

        val rootLayout = FrameLayout(this)
        
        val composeView = ComposeView(this).apply {
            // The composition is disposed when the view tree's lifecycle owner, this activity, is
            // destroyed, not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { GridBackground() }
        }
        val container = FrameLayout(this).apply {
            id = R.id.all_media_grid_container
        }
        // FrameLayout draws later children on top, so the order is background first, then the
        // fragment container, then the toolbar added below.
        rootLayout.addView(
            composeView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        rootLayout.addView(
            container,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        val toolbar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        // Sizes are given in dp and multiplied by density; at density 2.0 the 48dp button height
        // becomes 96px.
        val density = toolbar.resources.displayMetrics.density
        listOf("排序", "筛选来源").forEachIndexed { index, label ->
            Button(this).apply {
                // A real id is needed because the focus loop below points nextFocus ids at sibling
                // buttons; with NO_ID those links would not work.
                id = View.generateViewId()
                text = label
                textSize = 16f
                isFocusable = true
                isFocusableInTouchMode = true
                minHeight = (48 * density).toInt()
                onFocusChangeListener = FocusChangeHandler(6, label)
                // The button's position in the list (0 or 1) is what ViewClickHandler receives, so
                // reordering the labels changes which action each button triggers.
                setOnClickListener(ViewClickHandler(this@AllMediaGridActivity, container, index))
                setOnKeyListener(SwitchingKeyListener(7, container))
            }.also { button ->
                toolbar.addView(
                    button,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        (48 * density).toInt()
                    )
                )
            }
        }
        rootLayout.addView(
            toolbar,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END
            ).apply {
                // The toolbar sits 8dp from the top and is 48dp tall, so its bottom edge is at
                // 56dp; the grid's 72dp top padding in onViewCreated keeps the first card row
                // below it.
                topMargin = (8 * resources.displayMetrics.density).toInt()
                rightMargin = (24 * resources.displayMetrics.density).toInt()
            }
        )
        // Keep D-pad focus inside the toolbar row
        for (index in 0 until toolbar.childCount) {
            val button = toolbar.getChildAt(index)
            // Edges are clamped, so with two buttons the first one's left neighbour is itself and
            // the last one's right neighbour is itself, and up always points to the button itself,
            // so D-pad presses in those directions keep focus where it is.
            button.nextFocusLeftId = toolbar.getChildAt((index - 1).coerceAtLeast(0)).id
            button.nextFocusRightId = toolbar.getChildAt((index + 1).coerceAtMost(toolbar.childCount - 1)).id
            button.nextFocusUpId = button.id
        }
        setContentView(rootLayout)

        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would stack a second grid in the container.
        if (savedInstanceState == null) {
            // A missing category id arrives as -1; GridFragment then uses the favourites sort key
            // and shows every item unfiltered.
            val categoryId = intent.getLongExtra("category_id", -1L)
            val genreId = intent.getStringExtra("genre_id")
            val title = intent.getStringExtra("title") ?: "全部"
            
            val gridFragment = GridFragment()
            val args = Bundle()
            args.putLong("id", categoryId)
            args.putString("genre_id", genreId)
            args.putString("title", title)
            gridFragment.arguments = args

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(container.id, gridFragment, null)
            transaction.commit()
        }
    }

    class GridFragment : VerticalGridSupportFragment() {
        /**
         * Null means no source filter; it is saved in onSaveInstanceState and read back in
         * onCreate, so it survives recreation.
         */
        var sourceFilter: String? = null
        private lateinit var mAdapter: ArrayObjectAdapter
        val prefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { requireContext().getSharedPreferences("media_grid_options", Context.MODE_PRIVATE) }
        val backgroundService: BackgroundService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BackgroundService>() }
        val cardInteractionController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MediaRepository>() }
        val mediaLoadController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<HomeAggregator>() }

        /**
         * Holds the last result of loadAggregatedRows; populateItems always filters from this full
         * list, so changing a filter never needs a reload.
         */
        var items: List<UnifiedItem> = emptyList()
        /**
         * Pairs of TMDB id and media type; only category 6 reads them, and an item counts as a
         * favourite when its pair is in this set.
         */
        var tmdbKeys: Set<Pair<Int, String>> = emptySet()
        var aliasMap: Map<String, String> = emptyMap()
        var sortSelection = MediaSortSelection()
        val spacings by lazy { get<MediaSourceRepository>() }
        val sortPreferences by lazy { SortPreferenceStore(requireContext()) }
        /**
         * A genre id takes priority over the category. With no genre, ids 2, 3 and 4 get their own
         * keys, and any other id (6, 0 or -1) shares the favourites key.
         */
        val sortKey: String
            get() = arguments?.getString("genre_id")?.let { "sort.genre.$it" }
                ?: when (arguments?.getLong("id")) {
                    2L -> "sort.all.movie"
                    3L -> "sort.all.tv"
                    4L -> "sort.all.documentary"
                    else -> "sort.all.favorites"
                }
        val sortIndex: Int
            get() = MediaSortSelection.options.indexOf(sortSelection)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val preferences = sortPreferences
            val key = sortKey
            // The legacy key defaults the id to -1, while sortKey reads id with getLong's default
            // of 0; both only matter when no id argument was given.
            val legacyKey = (arguments?.getString("genre_id")?.let { "sort_genre_$it" }
                ?: ("sort_category_" + (arguments?.getLong("id", -1L) ?: -1L)))
            val defaultSelection = MediaSortSelection()
            val sharedPreferences = preferences.preferences
            val preferredSelection = preferences.load(key)
            if (preferredSelection != null) {
                Timber.d("[MediaSort] restore key=%s value=%s", key, preferredSelection.encode())
                sortSelection = preferredSelection
            } else {
                // Converts an int sort mode stored under the legacy key into a selection
                val migratedSelection = if (sharedPreferences.contains(legacyKey)) {
                    // Unlisted stored values, such as 0 or 6, fall back to the default selection,
                    // so any existing legacy key always produces a non-null migrated selection.
                    // Example: a stored 3 becomes year, descending.
                    when (sharedPreferences.getInt(legacyKey, 0)) {
                        1 -> MediaSortSelection(SortField.title, SortDirection.ascending)
                        2 -> MediaSortSelection(SortField.title, SortDirection.descending)
                        3 -> MediaSortSelection(SortField.year, SortDirection.descending)
                        4 -> MediaSortSelection(SortField.year, SortDirection.ascending)
                        5 -> MediaSortSelection(SortField.rating, SortDirection.descending)
                        7 -> MediaSortSelection(SortField.lastUpdated, SortDirection.descending)
                        else -> MediaSortSelection()
                    }
                } else {
                    null
                }
                if (migratedSelection == null) {
                    Timber.d("[MediaSort] default key=%s value=%s", key, defaultSelection.encode())
                    sortSelection = defaultSelection
                } else {
                    // The new string goes in and the legacy int comes out in one apply, so this
                    // migration runs only once per key.
                    val editor = sharedPreferences.edit().putString(key, migratedSelection.encode())
                    editor.remove(legacyKey)
                    editor.apply()
                    Timber.d("[MediaSort] migrate key=%s value=%s", key, migratedSelection.encode())
                    sortSelection = migratedSelection
                }
            }
            sourceFilter = savedInstanceState?.getString("source_filter")
            // Paired with updateInterval(false) in onDestroy; the two calls must stay in step
            // across the fragment's lifetime.
            backgroundService.updateInterval(true)
            val categoryTitle = arguments?.getString("title")
            title = categoryTitle
            VerticalGridPresenter().also { presenterSelector ->
                presenterSelector.enableChildRoundedCorners(false)
                presenterSelector.numberOfColumns = 6
                presenterSelector.keepChildForeground = false
                gridPresenter = presenterSelector
            }
            // Cards are poster cards at 240, which matches the 240dp in the log line below.
            mAdapter = ArrayObjectAdapter(
                CardPresenter(true, ImageKind.POSTER, 240)
            )
            Timber.d("[CardSpec] AllMediaGrid presenter poster=%ddp columns=%d zoom=NONE", 240, 6)
            adapter = mAdapter
            // Starting with an empty list and a diff callback lets the later setItems calls in
            // populateItems diff against the current cards instead of replacing them all.
            mAdapter.setItems(Collections.EMPTY_LIST, MediaTitleDiffCallback())

            lifecycleScope.launch {
                items = mediaLoadController.loadAggregatedRows("all_media_grid")
                // For category 6 this first pass runs before any favourites emission is handled,
                // so unless tmdbKeys was already set it shows an empty grid until the favourites
                // flow emits.
                populateItems()
                // The favourites grid (category 6) follows the favourites table: each change hands
                // the items and the favourites' TMDB keys to FavoritesCollector, which rebuilds it.
                if (arguments?.getLong("id") == 6L) {
                    get<FavoritesDao>().getAllFlow()
                        .map { favorites -> Pair(items, favorites.map { Pair(it.tmdbId, it.mediaType) }.toSet()) }
                        .collect(FavoritesCollector(this@GridFragment))
                }
            }
            setOnItemViewSelectedListener(ItemSelectedListener(4, this))
            setOnItemViewClickedListener(ItemClickHandler(4, this))
        }

        override fun onSaveInstanceState(outState: Bundle) {
            outState.putString("source_filter", sourceFilter)
            super.onSaveInstanceState(outState)
        }

        override fun onDestroy() {
            backgroundService.updateInterval(false)
            super.onDestroy()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            (view as? ViewGroup)?.apply {
                // Turning off clipping lets card views draw outside the grid's bounds instead of
                // being cut at the edges.
                clipChildren = false
                clipToPadding = false
            }
            // If the leanback layout has no browse_grid, spacing and padding are skipped and only
            // a warning is logged; the header setup below still runs.
            view.findViewById<VerticalGridView?>(R.id.browse_grid)?.also { grid ->
                grid.horizontalSpacing = CardSpec.dpToPx(requireContext(), 8)
                grid.verticalSpacing = CardSpec.dpToPx(requireContext(), 8)
                grid.setPadding(
                    grid.paddingLeft,
                    CardSpec.dpToPx(requireContext(), 72),
                    grid.paddingRight,
                    grid.paddingBottom
                )
                CardSpec.checkOverlap(160, "AllMediaGrid", 24)
                // Posting defers the measurement log until after the next layout pass, when the
                // card views have real sizes.
                grid.post {
                    CardSpec.logMeasuredCards(this, grid)
                }
            } ?: Timber.w("[CardSpec] AllMediaGrid browse_grid not found, spacing not applied")
            UiDataHelpers.setupBrowseHeader(view)
        }

        fun populateItems() {
            val categoryId = arguments?.getLong("id") ?: -1L
            val genreId = arguments?.getString("genre_id")
            // Exactly one branch applies: category 6 wins over a genre id, a non-blank genre id
            // wins over the other categories, and unknown categories keep all items.
            val rawFiltered: List<UnifiedItem> = when {
                // Category 6 keeps items whose TMDB key is in tmdbKeys, one per source and id
                categoryId == 6L -> items.filter { item ->
                    val mediaEntity = when (item) {
                        is LocalItem -> item.entity
                        is SeriesItem -> item.entity
                        else -> null
                    }
                    // Items without an entity or a TMDB id are dropped. distinctBy keeps the first
                    // item for each source and id pair, so the same title from two sources stays
                    // twice.
                    mediaEntity != null && mediaEntity.tmdbId?.let { Pair(it.toInt(), MediaKeys.typeOf(mediaEntity)) }
                        ?.let { it in tmdbKeys } == true
                }.distinctBy { it.sourceId to it.id }
                // The genre id must equal a Genre name exactly; if nothing matches, the run block
                // below logs a warning and the grid is empty.
                !genreId.isNullOrBlank() -> Genre.all
                    .firstOrNull { it.name == genreId }
                    ?.let { genre ->
                        val genreAliases = genre.aliases
                        items.filter { item ->
                            val itemGenres = when (item) {
                                is LocalItem -> item.genres
                                is SeriesItem -> item.genres
                                is RemoteItem -> item.genres
                                else -> null
                            }
                            itemGenres?.any { rawGenre ->
                                val normalizedGenre = rawGenre.toString().trim()
                                // The alias must contain the item's trimmed genre, ignoring case,
                                // so an item genre of "fiction" matches an alias "Science
                                // Fiction", but not the other way round.
                                normalizedGenre.isNotEmpty() && genreAliases.any { it.contains(normalizedGenre, true) }
                            } == true
                        }.sortedWith(app.session2.SortComparator(10))
                            .also { sorted ->
                                val logger = Timber
                                logger.tag("AllMediaGrid")
                                val genreName = genre.name
                                val originalSize = items.size
                                val sortedSize = sorted.size
                                logger.d("filterByGenre: genre=$genreName, total=$originalSize, matched=$sortedSize")
                                if (sorted.isEmpty()) {
                                    logger.tag("AllMediaGrid")
                                    logger.w("filterByGenre: No items matched for genre=$genreName, aliases=$genreAliases")
                                }
                            }
                    }
                    ?: run {
                        val logger = Timber
                        logger.tag("AllMediaGrid")
                        logger.w("filterByGenre: Unknown genreId=${genreId}, returning empty list")
                        emptyList()
                    }
                else -> when (categoryId) {
                    // Null-safe equals on a failed cast gives false, so each check only matches
                    // its own item type; documentaries are always left out of movies and TV.
                    2L -> items.filter {
                        !it.isDocumentary && ((it as? LocalItem)?.mediaType.equals("movie", true)
                            || (it as? LocalItem)?.mediaType.equals("video", true)
                            || (it as? SeriesItem)?.mediaType.equals("movie", true))
                    }.sortedWith(app.session2.SortComparator(7))
                    3L -> items.filter {
                        !it.isDocumentary && ((it as? SeriesItem)?.mediaType.equals("tv", true)
                            || (it as? SeriesItem)?.mediaType.equals("series", true)
                            || (it as? LocalItem)?.mediaType.equals("series", true)
                            || (it as? LocalItem)?.mediaType.equals("tv", true))
                    }.sortedWith(app.session2.SortComparator(8))
                    4L -> items.filter { it.isDocumentary }
                        .sortedWith(app.session2.SortComparator(9))
                    else -> items
                }
            }
            // Runs after the category or genre filter; for example sourceFilter "s1" keeps only
            // items whose sourceId is "s1".
            val filtered = rawFiltered.filter { sourceFilter == null || sourceFilter == it.sourceId }
            // Titles are compared with a collator for Locale.CHINA, so title sorting follows that
            // locale's collation rules and not raw character codes.
            val comparator = SortComparator(sortSelection, Collator.getInstance(Locale.CHINA))
            val sorted = filtered
                .map { item ->
                    val entity = when (item) {
                        is LocalItem -> item.entity
                        is SeriesItem -> item.entity
                        else -> null
                    }
                    // A TMDB rating is used only when positive and finite, otherwise the IMDb
                    // rating under the same rule; a TMDB 0 with an IMDb 7.5 gives 7.5.
                    val rating = entity?.tmdbRating?.takeIf { it > 0f && it.isFinite() }
                        ?: entity?.imdbRating?.takeIf { it > 0f && it.isFinite() }
                    // Each item is paired with its sort values so that the comparator sees only
                    // MediaSortValues, and the items are recovered after sorting. The key joins
                    // source and id, as in "s1::42".
                    item to MediaSortValues(
                        sourceId = item.sourceId.orEmpty() + "::" + item.id,
                        title = item.title,
                        year = item.year,
                        rating = if (item is RemoteItem) {
                            // Remote items carry no entity, so their rating comes only from
                            // communityRating.
                            item.details.communityRating?.toDouble()
                        } else {
                            rating?.toDouble()
                        },
                        lastUpdated = when (item) {
                            is LocalItem -> item.lastUpdated
                            is SeriesItem -> item.lastUpdated
                            is RemoteItem -> item.details.dateCreated?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                            else -> entity?.dateAdded
                        },
                        dateAdded = when (item) {
                            is LocalItem -> item.dateAdded
                            is SeriesItem -> item.dateAdded
                            is RemoteItem -> null
                            else -> entity?.dateAdded
                        }
                    )
                }
                .sortedWith { first, second -> comparator.compare(first.second, second.second) }
                .map { it.first }
            // The count uses the sorted list before the type filter below; with 12 items and the
            // title "X", the header reads "X（12）".
            title = arguments?.getString("title").orEmpty() +
                if (sorted.isEmpty()) "（暂无内容）" else "（" + sorted.size + "）"
            Timber.d(
                "[MediaGridOptions] rendered category=%d count=%d sort=%d sourceFiltered=%s",
                categoryId, sorted.size, sortIndex, sourceFilter != null
            )
            // The first non-blank backdrop in the final sort order wins; failing that, the first
            // item with any thumbnail is taken, and if that thumbnail is blank no background is
            // set.
            val backdropUrl = sorted.firstNotNullOfOrNull { it.backdropPath?.takeIf(String::isNotBlank) }
            val posterUrl = sorted.firstOrNull { it.thumbnailUri != null }?.thumbnailUri?.toString()
            val backgroundUrl = backdropUrl ?: posterUrl?.takeIf(String::isNotBlank)
            val backgroundSource = when {
                !backdropUrl.isNullOrBlank() -> "backdrop"
                !posterUrl.isNullOrBlank() -> "poster"
                else -> "none"
            }
            Timber.tag("AllMediaGrid")
            Timber.d("initial background source=%s url=%s", backgroundSource, backgroundUrl ?: "null")
            if (!backgroundUrl.isNullOrBlank()) {
                backgroundService.setBackgroundUrls(listOf(backgroundUrl))
            }
            // Only LocalItem and SeriesItem become cards; any other type is skipped.
            mAdapter.setItems(sorted.mapNotNull { item ->
                when (item) {
                    is LocalItem -> LocalRowItem(CloseUtils.toMediaEntity(item))
                    is SeriesItem -> LocalRowItem(CloseUtils.toMediaEntity(item))
                    else -> {
                        Timber.w("Skipping UnifiedMediaItem type: ${item::class.simpleName}")
                        null
                    }
                }
            }, MediaTitleDiffCallback())
        }
    }
}
