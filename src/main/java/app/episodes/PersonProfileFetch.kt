/*
 * Runs one of two TMDB person lookups, chosen by variant: 0 fetches combined credits and any other
 * value fetches details. Both use the activity's lazily held TmdbApi, the key for "tmdb" and the
 * given language.
 */
package app.episodes

import app.config.ApiKeys
import app.log.AppLog
import tmdb.model.TmdbApi
import tmdb.model.TmdbPersonDetail
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import java.util.concurrent.CancellationException

class PersonProfileFetch(
    private val activity: PersonDetailsActivity,
    private val personId: Int,
    private val language: String,
    private val variant: Int,
) {
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> fetchCredits()
            else -> fetchDetails()
        }
    }

    /**
     * Unlike fetchDetails, this catches nothing, so any failure reaches the caller.
     */
    private suspend fun fetchCredits(): Any? {
        val api = (activity.tmdbApiLazy as Lazy<*>).value
        return (api as TmdbApi).getPersonCombinedCredits(personId, ApiKeys.forService("tmdb"), language)
    }

    // Failures other than cancellation are logged and reported as a missing profile.
    private suspend fun fetchDetails(): TmdbPersonDetail? {
        return try {
            val api = (activity.tmdbApiLazy as Lazy<*>).value
            val result = (api as TmdbApi).getPersonDetails(personId, ApiKeys.forService("tmdb"), language)
            result
        } catch (cancel: CancellationException) {
            // Cancellation is rethrown so it is not logged and turned into a null profile.
            throw cancel
        } catch (err: Exception) {
            AppLog.logger.error(err, "[PersonDetails] profile failed personId=%d", personId)
            null
        }
    }
}
