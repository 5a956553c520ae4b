/*
 * Applies one scrape result to every stored media row that matches a file path for a source, and
 * returns whether every row ended up persisted. The path is cut at its first "?", and that cut
 * path is the key for both the shared skippedPaths set and the caller's results map. A row whose
 * write returns false or throws is passed to reconcileScrapeStatus. Only a non-terminal reconcile
 * turns the returned value false.
 */
package app.media.sync

import app.scrape.ScrapeResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class BatchScrapeFlow(
    private val repository: MediaRepository,
    private val skippedPaths: MutableSet<String>,
) {
    suspend operator fun invoke(
        path: String,
        result: ScrapeResult,
        sourceId: String,
        cache: Map<String, Long>,
        results: ConcurrentHashMap<String, Boolean>,
    ): Boolean {
        // For example, "/a/b.mkv?x=1" becomes "/a/b.mkv", and a path with no "?" is kept whole.
        val normalizedPath = path.substringBefore("?")
        if (result.tmdbDeferred) {
            skippedPaths.add(normalizedPath)
            // A deferred result only records the path as skipped; it reads no rows and leaves
            // results untouched.
            return false
        }
        val rows = repository.findMediaWithRetry(normalizedPath, sourceId, cache)
        if (rows.isEmpty()) {
            qw.c_2.a.n("[BatchScrapeFlow] callback row missing sourceId=%s path=%s", sourceId, normalizedPath)
            // The merge ORs old and new values, so this false never replaces an earlier true for
            // the same path.
            return false.also { results.merge(normalizedPath, it) { current, incoming -> current || incoming } }
        }
        var allPersisted = true
        for (row in rows) {
            val persisted = try {
                repository.applyScrapeResult(row, result)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not counted as a failed write.
                throw e
            } catch (e: Exception) {
                qw.c_2.a.e(e, "[BatchScrapeFlow] result persist failed sourceId=%s path=%s", sourceId, row.localPath)
                false
            }
            if (!persisted) {
                val terminal = repository.reconcileScrapeStatus(
                    entity = row,
                    success = result.tmdbId != null,
                )
                if (!terminal) {
                    allPersisted = false
                }
            }
        }

        val success = result.tmdbId != null
        // A path becomes true once any call for it carries a tmdbId, whatever the persist outcome
        // was.
        results.merge(normalizedPath, success) { current, incoming -> current || incoming }
        qw.c_2.a.f(
            "[BatchScrapeFlow] callback sourceId=%s path=%s tmdbId=%s rows=%d persisted=%s",
            sourceId,
            normalizedPath,
            result.tmdbId,
            rows.size,
            allPersisted,
        )
        return allPersisted
    }
}
