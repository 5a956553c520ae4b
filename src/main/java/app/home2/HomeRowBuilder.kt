package app.home2

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.recyclerview.widget.DiffUtil
import app.cards.CardPresenter
import app.cards.HomeHeroPresenter
import app.di.factories.HeroSwitcher
import app.cards.GenreCardPresenter
import app.cards.HomeViewAllCard
import app.cards.ViewAllCardPresenter
import app.di.factories.CardItem
import app.di.factories.CardItemWithFlag
import app.di.factories.LocalRowItem
import app.items.LocalItem
import app.items.RemoteItem
import app.items.SeriesItem
import app.items.UnifiedItem
import app.task.ItemDiffCallback
import com.garretec.tv.data.database.entity.MediaEntity
import app.images.ImageKind
import net.toMediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sorting.Genre
import timber.log.Timber

/**
 * Builds Leanback [ListRow] items for the home grid, caching rows by their ID.
 */
class HomeRowBuilder(
    private val repository: kotlinx.coroutines.CoroutineDispatcher,
) {
    /** The dispatcher the row mapping runs on (Koin's "io" dispatcher). */
    val mappingDispatcher: kotlinx.coroutines.CoroutineDispatcher get() = repository

    /**
     * Rows are cached by row ID and returned on later calls, so the same ListRow and adapter are
     * reused and only their items are refreshed.
     */
    private val rowCache = mutableMapOf<Long, ListRow>()
    private val limiter = ItemDiffCallback(2)

    /** Build genre category row. Returns null if no genres to display. */
    suspend fun buildGenreRow(): ListRow? {
        val genres = Genre.all
        if (genres.isEmpty()) {
            Timber.d("🎯 [Genre] No genres to display")
            return null
        }

        Timber.d("🎯 [Genre] Building genre row with ${genres.size} genres")

        // Cached under the fixed ID 5, which is also the header ID. This map is shared with
        // buildRows, so both methods draw on the same ID space.
        val list = rowCache.getOrPut(5L) {
            val presenter = ClassPresenterSelector().apply {
                addClassPresenter(Genre::class.java, GenreCardPresenter(220, 124, 0, 0))
                addClassPresenter(HomeViewAllCard::class.java, ViewAllCardPresenter(true, 220, 124))
            }
            val adapter = ArrayObjectAdapter(presenter)
            ListRow(HeaderItem(5L, "分类"), adapter)
        }

        // Refresh the genre cards on the main thread.
        withContext(Dispatchers.Main) {
            val adapter = list.adapter as ArrayObjectAdapter
            // Clearing and re-adding replaces the whole row each call. No view-all card is added
            // here, even though a presenter for it is registered.
            adapter.clear()
            adapter.addAll(0, genres)
        }

        return list
    }

    /**
     * Build category rows from a map of row ID -> display data.
     * Reuses cached rows by ID; their items are refreshed on the main thread.
     */
    suspend fun buildRows(rowMap: Map<Long, Pair<String, List<UnifiedItem>>>): List<ListRow> {
        val dataRows = mutableListOf<ListRow>()
        for ((rowId, rowData) in rowMap) {
            val (rowTitle, rawItems) = rowData
            // On first use, the items are also added inside this block. They are then replaced
            // again below, so the cache only decides whether the row and adapter are new.
            val list = rowCache.getOrPut(rowId) {
                val serverHeader = HeaderItem(rowId, rowTitle)
                val presenter = CardPresenter(true, ImageKind.POSTER, 240)

                val selector = ClassPresenterSelector().apply {
                    addClassPresenter(CardItemWithFlag::class.java, presenter)
                    addClassPresenter(LocalRowItem::class.java, presenter)
                    addClassPresenter(HomeViewAllCard::class.java, ViewAllCardPresenter(7, false))
                }

                val adapter = ArrayObjectAdapter(selector)

                val items = rawItems.map { item -> item.toRowItem() }
                adapter.addAll(0, items)

                if (ItemIdRangeFilter.isAllowedId(rowId)) {
                    adapter.add(HomeViewAllCard(rowId, rowTitle))
                }

                ListRow(serverHeader, adapter)
            }

            // A title mismatch on a cached row is currently ignored.
            if (list.headerItem.name != rowTitle) { }

            val adapter = list.adapter as ArrayObjectAdapter
            // Rebuilt on every call so a cached row follows the current rawItems. The list is
            // typed as Any so the HomeViewAllCard can sit after the CardItems.
            val itemsWithViewAll = rawItems.map { item -> item.toRowItem() }.toMutableList<Any>()
            // The view-all card is appended last, and only for row IDs accepted by
            // ItemIdRangeFilter.
            if (ItemIdRangeFilter.isAllowedId(rowId)) {
                itemsWithViewAll.add(HomeViewAllCard(rowId, rowTitle))
            }

            // Adapter changes notify the bound views, so they run on the main thread.
            withContext(Dispatchers.Main) {
                loadEnrichedRowItems(
                    adapter = adapter,
                    rawItems = itemsWithViewAll,
                    repository = repository,
                    rowId = rowId,
                    rowTitle = rowTitle,
                    rawTrailerItems = rawItems
                )
            }

            dataRows.add(list)
        }
        // Rows come back in rowMap iteration order. The genre row is never part of this list.
        return dataRows
    }

    /**
     * Maps the library items to the home rows: recently added (the first 15 in the given order),
     * movies, series and documentaries (15 each; documentaries are kept out of the movie and
     * series rows), empty groups dropped, after the hero row when the hero has at least three
     * candidates, and the genre row last. With [previousRows] a diff against them comes back too;
     * null means a fresh set.
     */
    suspend fun mapSourcesToRows(
        items: List<UnifiedItem>,
        heroSource: HeroSwitcher?,
        previousRows: List<ListRow>?,
    ): Pair<List<ListRow>, DiffUtil.DiffResult?> {
        Timber.d("\uD83D\uDCCA [Mapper] Mapping ${items.size} items to categorized rows")
        val special = items.filter { it.isDocumentary }
        if (special.isNotEmpty()) {
            Timber.d("\uD83D\uDCCC [Mapper] Found ${special.size} documentaries: ${special.joinToString { it.toString() }}")
        }
        val dynamicItems = items.filter { !it.isDocumentary }
        val movies = dynamicItems.filter { isMovie(it) }
        val series = dynamicItems.filter { isSeries(it) }

        val rawGroups = mutableMapOf<Long, Pair<String, List<UnifiedItem>>>()
        rawGroups[1L] = Pair("\u6700\u8fd1\u6dfb\u52a0", items.take(15))
        rawGroups[2L] = Pair("\u7535\u5f71", movies.take(15))
        rawGroups[3L] = Pair("\u5267\u96c6", series.take(15))
        rawGroups[4L] = Pair("\u7eaa\u5f55\u7247", special.take(15))
        // Insertion order is kept, so the rows follow ids 1 to 4 with empty groups dropped.
        val groups = rawGroups.filter { (_, value) -> value.second.isNotEmpty() }
        val rowList = mutableListOf<ListRow>()
        // The hero row needs at least three candidates; when present it is always first.
        if (heroSource != null && heroSource.stateFlow.value.candidates.size >= 3) {
            rowList.add(withContext(Dispatchers.Main) { buildHeroRow(heroSource) })
        }
        rowList.addAll(buildRows(groups))
        val genreRow = buildGenreRow()
        if (genreRow != null) {
            rowList.add(genreRow)
        }
        val diffResult = if (previousRows != null) {
            DiffUtil.calculateDiff(app.filebrowser.ItemDiffCallback(1, previousRows, rowList))
        } else {
            null
        }
        val hasHero = rowList.firstOrNull()?.headerItem?.id == -999L
        Timber.d("\uD83D\uDCCA [Mapper] Created ${rowList.size} rows (Hero: $hasHero). DiffResult: ${if (diffResult != null) "Available" else "Fresh"}")
        return Pair(rowList, diffResult)
    }

    /** The hero row (header id -999): one item, the hero switcher, shown by the hero presenter. */
    private fun buildHeroRow(heroSource: HeroSwitcher): ListRow =
        rowCache.getOrPut(-999L) {
            ListRow(HeaderItem(-999L, ""), ArrayObjectAdapter(HomeHeroPresenter()).apply { add(heroSource) })
        }

    /**
     * Puts a row's cards (and its view-all card) into the row's adapter, replacing what it held; the
     * cards already carry what they show. Runs on the main thread.
     */
    private fun loadEnrichedRowItems(
        adapter: ArrayObjectAdapter,
        rawItems: List<Any>,
        repository: kotlinx.coroutines.CoroutineDispatcher,
        rowId: Long,
        rowTitle: String,
        rawTrailerItems: List<UnifiedItem>,
    ) {
        adapter.setItems(rawItems, null)
        Timber.d("[Row] id=%d title=%s items=%d cards=%d", rowId, rowTitle, rawTrailerItems.size, rawItems.size)
    }

    /** "movie" or "video" in the type, case-insensitive; a type such as "tvmovie" also counts as series. */
    private fun isMovie(item: UnifiedItem): Boolean =
        item.mediaType?.let { it.contains("movie", ignoreCase = true) || it.contains("video", ignoreCase = true) } == true

    private fun isSeries(item: UnifiedItem): Boolean =
        item.mediaType?.let { it.contains("series", ignoreCase = true) || it.contains("tv", ignoreCase = true) } == true

    private companion object {
        /** Map UnifiedItem to the appropriate card item type for rendering. */
        fun UnifiedItem.toRowItem(): CardItem {
            return when (this) {
                is RemoteItem -> CardItemWithFlag(jellyfinItem, false, false, 0x1e)
                is LocalItem -> {
                    // An existing sourceEntity is preferred. Otherwise uuid falls back to "local",
                    // mediaType to "movie", and genres become a comma-joined string, or null.
                    val entity = sourceEntity ?: MediaEntity(
                        localPath = filePath,
                        sourceId = sourceId ?: "local",
                        title = title,
                        year = year,
                        backdropPath = backdropPath,
                        posterPath = thumbnailUri?.toString(),
                        overview = overview,
                        genres = genres?.joinToString(","),
                        mediaType = mediaType ?: "movie",
                        tmdbId = tmdbId,
                        isDocumentary = isDocumentary
                    )
                    LocalRowItem(entity)
                }
                is SeriesItem -> LocalRowItem(toMediaEntity())
                // The three item kinds are the only TrailerItems; what compiled Kotlin throws for an unmatched exhaustive when.
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
