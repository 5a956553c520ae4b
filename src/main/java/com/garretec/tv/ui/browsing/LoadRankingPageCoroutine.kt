/*
 * Loads one page of a discover ranking for a grid fragment, as a suspend function over a coroutine
 * scope. It writes the filtered items, page counters and adapter contents back into the fragment's
 * shared state. If filtering leaves nothing and pages remain, it chains the next load.
 */
package com.garretec.tv.ui.browsing

import android.widget.Toast
import com.garretec.tv.R
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import sorting.SortOrder
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import tmdb.TmdbService
import kotlin.coroutines.cancellation.CancellationException

class LoadRankingPageCoroutine(
    private val fragment: DiscoverRankingGridActivity.GridFragment,
    private val page: Int,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The grid's lazy holds the TMDB service (DependencyFactory kind 6) the ranking loader fetches with.
            val result = DiscoverRankingLoader(fragment.rowsLazy.value as TmdbService).loadPage(fragment.ranking, page, query)

            // Keep only items with a poster that were not shown before
            val added = result.items.filter { item ->
                val posterPath = item.item.posterPath
                // The key joins media type and id, so a TV item 42 gives "tv_42" and never
                // collides with movie 42; add returns false for repeats.
                !posterPath.isNullOrBlank() && fragment.seenIds.add((if (item.isTv) "tv" else "movie") + "_" + item.item.id)
            }

            fragment.loadedPage = result.page
            fragment.totalPages = result.totalPages
            fragment.items.addAll(added)
            // Appending at the adapter's current size keeps server order; any other sort re-sorts
            // the whole list.
            if (fragment.sortOrder == SortOrder.original) {
                fragment.gridAdapter.addAll(fragment.gridAdapter.size(), added)
            } else {
                fragment.applySort()
            }

            Timber.d("[DiscoverGrid][L1] page loaded ranking=%s page=%d/%d received=%d added=%d total=%d",
                fragment.ranking.id, result.page, result.totalPages, result.items.size, added.size, fragment.gridAdapter.size())
            if (added.isEmpty() && result.page < fragment.totalPages) {
                Timber.d("[DiscoverGrid][L2] page empty after filter, continue ranking=%s page=%d",
                    fragment.ranking.id, result.page)
                fragment.loadJob = null
                fragment.loadNextPage()
            }
        } catch (e: CancellationException) {
            Timber.d("[DiscoverGrid][L2] load cancelled ranking=%s page=%d", fragment.ranking.id, page)
            // Rethrown so cancellation still propagates instead of being swallowed by the generic
            // catch below.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[DiscoverGrid][L1] load failed ranking=%s page=%d", fragment.ranking.id, page)
            // requireContext throws once the fragment is detached, hence the isAdded check.
            if (page == 1 && fragment.isAdded) {
                Toast.makeText(fragment.requireContext(), R.string.discover_ranking_load_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
