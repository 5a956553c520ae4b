/*
 * Loads one page of a ranking into a grid fragment's state. It fetches through lazyLoader, drops
 * nameless items and repeats, stores the paging counters, then either appends the new cards to the
 * adapter or re-sorts. If filtering leaves nothing and more pages remain, it moves straight on to
 * the next page. Cancellation is logged and rethrown; any other failure is logged, and only a
 * failure on page 1 shows a toast.
 */
package com.garretec.tv.ui.browsing

import android.widget.Toast
import cards.CardData
import com.garretec.tv.R
import java.util.concurrent.CancellationException
import sorting.SortOrder
import timber.log.Timber

/**
 * loadPage — 加载指定页；过滤后为空且还有下一页时继续翻页。
 */
suspend fun loadPage(
    fragment: DiscoverRankingGridActivity.GridFragment,
    page: Int,
    query: String?
) {
    try {
        // The page counters stored below come from this response, not from the requested page
        // argument.
        val response = fragment.lazyLoader.loadPage(fragment.ranking, page, query)
        val newItems = mutableListOf<CardData>()
        // Duplicates are keyed by type and id, for example tv item 42 gives "tv_42". A movie and a
        // show with the same id are both kept. seenIds spans pages, so repeats on later pages
        // are dropped.
        response.items.forEachIndexed { _, item ->
            // Skip items without a name
            if (item.item.name.isNullOrBlank())
                return@forEachIndexed

            val key = "${if (item.isTv) "tv" else "movie"}_${item.item.id}"
            // add returns false when the key is already in the set, so only the first occurrence
            // is kept.
            if (fragment.seenIds.add(key)) {
                newItems.add(item)
            }
        }
        fragment.loadedPage = response.page
        fragment.totalPages = response.totalPages

        // items is extended before the sort branch runs, so applySort already has the new cards to
        // work with.
        fragment.items.addAll(newItems)
        when (fragment.sortOrder) {
            SortOrder.original -> {
                val adapter = fragment.gridAdapter
                val before = adapter.size()
                // Inserting at the current size appends at the end; for example, with 20 cards
                // shown the new ones start at index 20.
                adapter.addAll(before, newItems)
            }

            else -> {
                // Re-sort needed — fallback to full sort
                fragment.applySort()
            }
        }
        Timber.d(
            "[DiscoverGrid][L1] page loaded ranking=%s page=%d/%d received=%d added=%d total=%d",
            fragment.ranking.id,
            response.page,
            response.totalPages,
            response.items.size,
            newItems.size,
            fragment.gridAdapter.size()
        )

        // 过滤为 0 且还有下一页，继续翻页不强行显示空状态
        if (newItems.isEmpty() && response.page < fragment.totalPages) {
            Timber.d(
                "[DiscoverGrid][L2] page empty after filter, continue ranking=%s page=%d",
                fragment.ranking.id,
                response.page
            )
            // Example: page 3 of 5 yields only repeats, so page 4 is requested. loadJob is set to
            // null first, while this call is still running.
            fragment.loadJob = null
            fragment.loadNextPage()
        }
    } catch (e: CancellationException) {
        Timber.d(
            "[DiscoverGrid][L2] load cancelled ranking=%s page=%d",
            fragment.ranking.id,
            page
        )
        // CancellationException is a subclass of Exception, so it must be caught first and
        // rethrown; otherwise the generic catch below would swallow the cancellation.
        throw e
    } catch (e: Exception) {
        Timber.e(
            e,
            "[DiscoverGrid][L1] load failed ranking=%s page=%d",
            fragment.ranking.id,
            page
        )
        // Failures on later pages are only logged. isAdded is checked first because requireContext
        // throws when the fragment is not attached.
        if (page == 1) {
            if (!fragment.isAdded) return
            Toast.makeText(
                fragment.requireContext(),
                R.string.discover_ranking_load_failed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
