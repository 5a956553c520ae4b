package app.di4

import app.emby.library.EmbyHeroFetcher
import app.logging.AppLog
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

// Mode 0 fetches the hero candidates of one source. Any other mode runs that fetch under a
// timeout, logs the outcome and yields an empty list on timeout or failure.
class SourceFetch(
    private val mode: Int,
    private val entity: MediaSourceEntity,
    private val fetcher: EmbyHeroFetcher,
    private val limit: Int,
) {
    /**
     * Mode 0 lets any exception or cancellation reach the caller; only the other branch catches.
     */
    suspend operator fun invoke(): Any? = if (mode == 0) {
        fetcher.getHeroCandidates(limit, entity.id)
    } else {
        // A slow or failing source is skipped instead of being waited on.
        val heroes = try {
            // After 3.5 seconds withTimeoutOrNull returns null rather than throwing, so a timeout
            // and a caught failure both end as null.
            withTimeoutOrNull(3_500) {
                fetcher.getHeroCandidates(limit, entity.id)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            AppLog.e(e, "[EmbyHero] source failed sourceId=%s", entity.id)
            null
        }
        if (heroes == null) {
            AppLog.w(
                "[EmbyHero] source skipped (timeout/failure) sourceId=%s",
                entity.id
            )
        } else {
            AppLog.i(
                "[EmbyHero] source ok sourceId=%s items=%d",
                entity.id,
                heroes.size
            )
        }
        // An empty list means a skipped source adds nothing instead of failing the whole result.
        heroes ?: emptyList()
    }
}
