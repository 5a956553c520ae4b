/*
 * Fetches overview text for tmdbId in a language and writes it into the hero's overview view,
 * unless the hero has moved on meanwhile. invoke waits up to 8 seconds on BackgroundTask. It then
 * checks the captured lookup key and generation against the holder's current values, and only a
 * match touches the view.
 */
package app.home

import android.view.View
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout

private class OverviewLookupCoroutine(
    private val tmdbId: Int,
    private val language: String,
    private val generation: Long,
    private val holder: DetailState,
    private val lookupKey: String,
    private val request: BackgroundTask,
) {
    suspend operator fun invoke() {
        val view = holder.overviewView
        Timber.d(
            "[HomeHeroOverview] request tmdb=%s language=%s generation=%s",
            tmdbId,
            language,
            generation,
        )
        val result = try {
            withTimeout(8_000L) { request.run(tmdbId, language) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(
                e,
                "[HomeHeroOverview] lookup failed tmdb=%s language=%s",
                tmdbId,
                language,
            )
            null
        }
        // Drop results that arrive after the hero item or its generation has changed
        if (!holder.active ||
            holder.currentLookupKey != lookupKey ||
            holder.currentGeneration != generation
        ) {
            Timber.d(
                "[HomeHeroOverview] stale result discarded tmdb=%s generation=%s",
                tmdbId,
                generation,
            )
            return
        }
        // A null result leaves the view's existing text and visibility unchanged.
        if (result != null) {
            view.text = result
            view.visibility = View.VISIBLE
        }
        Timber.i(
            "[HomeHeroOverview] resolved tmdb=%s language=%s available=%s length=%s",
            tmdbId,
            language,
            result != null,
            result?.length ?: 0,
        )
    }
}
