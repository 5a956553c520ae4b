/*
 * Refreshes the given rankings for one language and counts how many succeed. When
 * backgroundRefresh is set, cached rows for those rankings are first read from the disk cache and
 * published with the flag true. Each ranking then gets its own RankingRefreshJob, started in the
 * caller's scope and sharing one semaphore. The method waits for all of them before tallying the
 * results.
 */
package com.garretec.tv.ui.browsing.discover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import app.tasks.DiscoverRankingUpdater
import timber.log.Timber

/** Refreshes the given discover rankings for one language, at most four at a time. */
internal class LanguageRefreshJob(
    private val backgroundRefresh: Boolean,
    private val cache: DiscoverLoaderConfig,
    private val language: String,
    private val rankings: List<DiscoverRanking>,
    private val writerInit: DiscoverRankingUpdater
) {
    suspend fun run(scope: CoroutineScope): RefreshResult {
        val startMs = System.currentTimeMillis()
        if (backgroundRefresh) {
            val diskCache = cache.diskCache
            val cachedItems = withContext(Dispatchers.IO) { diskCache.read(language) }
            // Keeps only cached items whose ranking is being refreshed, so other rankings cached
            // for this language are not republished.
            val publishedItems = cachedItems.filter { it.ranking in rankings }
            publishedItems.forEach { writerInit(it, true) }
            Timber.i(
                "[DiscoverCache] cache published language=%s rows=%d costMs=%d backgroundRefresh=true",
                language,
                publishedItems.size,
                System.currentTimeMillis() - startMs
            )
        }

        // This one lease is shared by every job of this run, capping concurrent fetches at four:
        // ten rankings start ten coroutines, but six wait for a permit.
        val lease = Semaphore(4)
        val results = rankings.map { ranking ->
            scope.async { RankingRefreshJob(lease, cache, ranking, language, writerInit).run() }
        }.awaitAll()
        // Each job returns true only after publishing, so 5 rankings with 3 true results give 3
        // successes and 2 failures.
        val successes = results.count { it }
        val result = RefreshResult(successCount = successes, failureCount = results.size - successes)
        val costMs = System.currentTimeMillis() - startMs
        Timber.i(
            "[DiscoverCache] refresh complete language=%s successful=%d failed=%d costMs=%d",
            language,
            result.successCount,
            result.failureCount,
            costMs
        )
        return result
    }
}
