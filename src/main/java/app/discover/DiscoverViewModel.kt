package app.discover

import androidx.lifecycle.ViewModel
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.DiscoverRankingLoader
import com.garretec.tv.ui.browsing.discover.DiscoverRankingPage

/**
 * The Discover tab's view model (TMDB rankings only): [repository] loads the ranking pages the
 * Discover rows and the ranking grids show.
 */
class DiscoverViewModel(val repository: DiscoverRankingLoader) : ViewModel() {

    /** Page [page] of [ranking] in [language]. */
    suspend fun loadRanking(ranking: DiscoverRanking, page: Int, language: String): DiscoverRankingPage =
        repository.loadPage(ranking, page, language)
}
