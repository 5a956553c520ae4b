/*
 * Reloads the Discover fragment's row cache for one language by running a LanguageRefreshJob over
 * every DiscoverRanking entry. The job gets a DiscoverRankingUpdater built from the caller's
 * scope, generation, fragment and language. The load time and the cache lifetime flag are recorded
 * only when the job finishes normally. Elapsed time is measured from a start time the caller
 * supplies.
 */
package app.tasks

import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.LanguageRefreshJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import java.util.concurrent.CancellationException

class DiscoverCacheLoad(
    private val language: String,
    private val fragment: DiscoverFragment,
    private val force: Boolean,
    private val generation: Long,
    private val startTimeMillis: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Timber.i(
            "[DiscoverCache] load start language=%s visibleRows=%d force=%s generation=%d",
            language,
            fragment.rowCache.size,
            force,
            generation
        )
        try {
            // coroutineScope returns only after the job and every child it launches complete.
            // emptyState tells the job whether any rows were cached before this load.
            val result = coroutineScope(
                LanguageRefreshJob(
                    emptyState = fragment.rowCache.isEmpty(),
                    discoverRepository = fragment.discoverLazy.value,
                    language = language,
                    discoverRankings = DiscoverRanking.entries,
                    rankingUpdater = DiscoverRankingUpdater(scope, generation, fragment, language)
                )
            )
            fragment.lastLoadedAt = System.currentTimeMillis()
            // Any failed ranking selects the shorter cache lifetime. For example, 5 successful and
            // 1 failed gives true, and all successful gives false.
            fragment.useShortCacheTtl = result.failed > 0

            Timber.i(
                "[DiscoverCache] load settled language=%s rows=%d successful=%d failed=%d costMs=%d",
                language,
                fragment.rowCache.size,
                result.successful,
                result.failed,
                System.currentTimeMillis() - startTimeMillis
            )
        } catch (e: CancellationException) {
            Timber.i(
                "[DiscoverCache] load cancelled language=%s generation=%d keepRows=%d",
                language,
                generation,
                fragment.rowCache.size
            )
            // Rethrowing lets cancellation reach the caller. This method never clears the rows
            // already cached, so they stay visible.
            throw e
        }
    }
}
