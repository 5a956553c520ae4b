/*
 * Fetches a localized overview for a TMDB id with a time limit and writes it into a hero card's
 * overview view. The result is applied only if the card is still ready and still shows the same
 * title and request generation once the lookup finishes. Instances are launched as suspend
 * functions that take a LaunchScope.
 */
package app.cards

import android.view.View
import timber.log.Timber
import concurrency.CoroutineLauncher
import concurrency.LaunchScope
import java.util.concurrent.CancellationException

class HeroOverviewLookup(
    private val tmdbId: Int,
    private val language: String,
    private val generation: Long,
    private val host: HeroViewHolder,
    private val title: String,
    private val homeHeroPresenter: HomeHeroPresenter,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val view = host.heroOverview
        Timber.d("[HomeHeroOverview] request tmdb=%s language=%s generation=%s", tmdbId, language, generation)
        val overview: String? = try {
            // The lookup is bounded by an 8000 ms limit passed to the launcher. Any
            // non-cancellation exception is logged and becomes a null overview, so the staleness
            // check still runs.
            CoroutineLauncher.runWithTimeout(8000L) {
                homeHeroPresenter.getLocalizedOverviewForTmdb(tmdbId, language)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope ends this coroutine instead of being logged as
            // a failed lookup.
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[HomeHeroOverview] lookup failed tmdb=%s language=%s", tmdbId, language)
            null
        }
        // Apply only if the host still shows the same title and request generation.
        if (!host.isReady || host.lastTitle != title || host.requestId != generation) {
            Timber.d("[HomeHeroOverview] stale result discarded tmdb=%s generation=%s", tmdbId, generation)
            return
        }
        // A null result leaves the view's current text and visibility untouched rather than
        // clearing them.
        if (overview != null) {
            view.text = overview
            view.visibility = View.VISIBLE
        }
        Timber.i(
            "[HomeHeroOverview] resolved tmdb=%s language=%s available=%s length=%s",
            tmdbId,
            language,
            overview != null,
            overview?.length ?: 0,
        )
    }
}
