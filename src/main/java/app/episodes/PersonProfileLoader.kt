/*
 * Fetches person data for personId through the activity's lazily created service. Variant 0 asks
 * for combined credits, and any other variant asks for person details. Both calls pass the "tmdb"
 * string resource and the query.
 */
package app.episodes

import timber.log.Timber
import app.media5.ProviderRegistry
import app.media5.StringResources
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import java.util.concurrent.CancellationException

class PersonProfileLoader(
    private val activity: PersonDetailsActivity,
    private val personId: Int,
    private val query: String,
    private val variant: Int,
) { suspend fun load(): Any? = if (variant == 0) {
    val service = activity.lazyValue.value
    ProviderRegistry.lazyFirst
    // This call has no try block, so any exception it throws reaches the caller.
    service.getPersonCombinedCredits(personId, StringResources.getString("tmdb"), query)
} else {
    val plan = try {
        val service = activity.lazyValue.value
        ProviderRegistry.lazyFirst
        service.getPersonDetails(personId, StringResources.getString("tmdb"), query)
    } catch (cause: CancellationException) {
        throw cause
    } catch (throwable: Exception) {
        Timber.e(throwable, "[PersonDetails] profile failed personId=%d", personId)
        null
    }
    plan
} }
