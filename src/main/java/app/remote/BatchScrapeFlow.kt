/*
 * Applies one scrape result to the media rows stored for a path. The rows are looked up through
 * the repository and each one is updated. The outcome for that path is then merged into the shared
 * pendingCallbacks map.
 */
package app.remote

import timber.log.Timber
import app.scraper.ScrapeResult
import com.garretec.tv.data.database.entity.MediaEntity
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

internal class BatchScrapeFlow internal constructor(
    private val repository: LocalMediaRepositoryImpl,
    private val sourceIdArg: String,
    private val pending: Map<String, MediaEntity>,
    private val pendingCallbacks: ConcurrentHashMap<String, Boolean>,
) {
    suspend operator fun invoke(path: String, tm: ScrapeResult): Boolean {
        // Rows are matched on the path without its query string.
        val key = path.substringBefore("?", path)
        val rows = repository.lookupWithRetry(key, sourceIdArg, pending)
        // When no rows match, the key is still recorded, as false, and the call returns false.
        if (rows.isEmpty()) {
            Timber.w("[BatchScrapeFlow] callback row missing sourceId=%s path=%s", sourceIdArg, key)
            // Merging with OR means a key that already had a result with a tmdbId stays true.
            pendingCallbacks.merge(key, false) { previous, current -> previous || current }
            return false
        }

        var persisted = true
        for (row in rows) {
            val saved = try {
                repository.updateFromScrapeResult(row, tm)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "[BatchScrapeFlow] result persist failed sourceId=%s path=%s", sourceIdArg, row.localPath)
                false
            }
            if (!saved) {
                // When the normal update returns false or throws, the row's status is forced
                // instead. The call reports false only if that also fails.
                val forced = repository.forceScrapeStatus(row, tm.tmdbId != null)
                if (!forced) persisted = false
            }
        }
        pendingCallbacks.merge(key, tm.tmdbId != null) { previous, current -> previous || current }
        Timber.i(
            "[BatchScrapeFlow] callback sourceId=%s path=%s tmdbId=%s rows=%d persisted=%s",
            sourceIdArg,
            key,
            tm.tmdbId,
            rows.size,
            persisted,
        )
        // This is true only when every row was saved by either the normal update or the forced
        // status.
        return persisted
    }

}
