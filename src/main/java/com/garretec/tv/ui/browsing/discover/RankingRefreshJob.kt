/*
 * Refreshes one ranking while holding a permit from a semaphore shared with other jobs. The fetch
 * is limited to 15 seconds. A timeout, any other exception, or rows with no entries logs a warning
 * and returns false, leaving the disk cache and published rows untouched. Non-empty rows are
 * written to disk, then passed to the writer with the flag false.
 */
package com.garretec.tv.ui.browsing.discover

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.tasks.DiscoverRankingUpdater
import timber.log.Timber
import util.rankingEntries
import java.util.concurrent.CancellationException

/** Fetches one ranking and publishes it only when the fetch returns entries; otherwise the old cache is kept. */
internal class RankingRefreshJob(
    private val lease: Semaphore,
    private val cache: DiscoverLoaderConfig,
    private val ranking: DiscoverRanking,
    private val language: String,
    private val writer: DiscoverRankingUpdater
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run(): Boolean {
        // withPermit is inline, so the early returns below exit run directly, and the permit is
        // released on every path.
        return lease.withPermit {
            val rows = try {
                withTimeout(15000L) {
                    cache.fetchRanking(ranking, language)
                }
            } catch (timeout: TimeoutCancellationException) {
                Timber.w(
                    "[DiscoverCache] refresh timeout ranking=%s language=%s timeoutMs=%d keepOld=true",
                    ranking.id,
                    language,
                    15000L
                )
                return false
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                Timber.w(error, "[DiscoverCache] refresh failed ranking=%s language=%s keepOld=true", ranking.id, language)
                return false
            }

            if (rankingEntries(rows).isEmpty()) {
                Timber.w(
                    "[DiscoverCache] refresh empty ranking=%s language=%s keepOld=true",
                    ranking.id,
                    language
                )
                return false
            }

            val diskCache = cache.diskCache
            // The disk is written before the writer is called, so published rows are already
            // persisted.
            withContext(Dispatchers.IO) { diskCache.write(rows, language) }
            writer(rows, false)
            true
        }
    }

}
