/*
 * Fetches hero items for one media source, bounding the call by a timeout and turning timeouts and
 * failures into a logged empty list.
 */
package app.di

import com.garretec.tv.data.database.entity.MediaSourceEntity
import hero.HeroFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import app.log.Loggers

class SourceFetchJob(
    private val source: MediaSourceEntity,
    private val fetcher: HeroFetcher,
    private val per: Int,
) {
    suspend fun fetchOne(): List<*> = fetcher.fetchHeroes(per, source.id)

    suspend fun fetchWithTimeout(): List<*> {
        val fetched =
            try {
                // Yields null after 3500 ms instead of throwing, so slow and failed sources both
                // reach the null branch.
                withTimeoutOrNull(3_500L) { fetchOne() }
            } catch (e: CancellationException) {
                // Rethrown before the Exception catch so the caller's cancellation is not
                // swallowed.
                throw e
            } catch (e: Exception) {
                Loggers.tree.error(e, "[EmbyHero] source failed sourceId=%s", source.id)
                null
            }
        if (fetched == null) {
            Loggers.tree.warn("[EmbyHero] source skipped (timeout/failure) sourceId=%s", source.id)
        } else {
            Loggers.tree.debug("[EmbyHero] source ok sourceId=%s items=%d", source.id, fetched.size)
        }
        // Timeouts and failures look like a source with no items to callers.
        return fetched ?: emptyList<Any?>()
    }
}
