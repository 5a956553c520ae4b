package app.scrape

import app.log.Loggers
import app.media5.AppConfig
import app.media5.ParsedInfo
import app.media5.StringResources
import app.metadata2.MediaUtils
import androidx.appcompat.widget.e0_2
import concurrent.ConcurrencyUtils
import gate.ArtworkGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import net.CloseUtils
import tmdb.TmdbService

class CloudScraper(
    val api: TmdbService,
    val formatter: e0_2,
    val ioContext: ArtworkGate,
    val defaultContext: ArtworkGate,
    val tvCache: ScrapeCache
) {

    suspend fun searchMovie(
        info: ParsedInfo,
        isPreciseTitle: Boolean,
        originalLanguage: String?
    ): SearchResultWithCandidates {
        return try {
            var year = info.year
            if (year != null && year < 1900) year = null

            val queryString = if (isPreciseTitle && !AppConfig.containsYear(info.title)) {
                "${info.title} ${AppConfig.currentYear()}"
            } else {
                info.title
            }

            Loggers.NOP.info("🎬 [TMDB] SearchMovie Query: '$queryString', Year: $year, Lang: $originalLanguage")

            val apiKey = StringResources.getString("tmdb")
            val response = api.searchMovie(
                apiKey = apiKey,
                query = queryString,
                year = year,
                language = originalLanguage,
                page = 1
            )
            // The lock makes both writes happen as one step, since scrapeBatchConcurrently can run
            // up to three searches at once on the same formatter. It runs before the empty check,
            // so it happens even when nothing matched.
            synchronized(formatter) {
                formatter.z = 0
                formatter.B = null
            }
            if (response.results.isEmpty()) { return SearchResultWithCandidates(null, emptyList(), null) }

            val best = MediaUtils.pickBestScoreWithLanguageHint(
                info, response.results
            )
            // A null best counts as score 0, so it still goes through the Latin-dominant
            // enhancement check.
            val bestScore = best?.score ?: 0f

            // A weak best match on Latin-dominant results triggers an enhanced search.
            if (bestScore < 0.7f) {
                if (isLatinDominant(info, response.results)) {
                    Loggers.NOP.info(
                        "[Enhance] Initial score=${"%.2f".format(bestScore)}, triggering enhancement"
                    )
                    val enhanced = enhanceCandidates(
                        info, response.results, false
                    )
                    val enhancedBest = MediaUtils.pickBestEnhancedScore(
                        info, enhanced
                    )
                    // allCandidates keeps the raw search results, not the enhanced list. The
                    // result may end up null here even when the initial pick found something.
                    return SearchResultWithCandidates(
                        result = enhancedBest?.result,
                        allCandidates = response.results,
                        candidatesWithScores = enhancedBest
                    )
                }
            }

            SearchResultWithCandidates(best?.result, response.results, best)
        } catch (e: Exception) {
            CloseUtils.logError(e)
            RetryPolicy.markTransientFailure(e)
            Loggers.NOP.error(e, "Error searching for movie: ${info.title}")
            SearchResultWithCandidates(null, emptyList(), null)
        }
    }

    suspend fun searchTvShow(
        info: ParsedInfo,
        isPreciseTitle: Boolean,
        originalLanguage: String?
    ): SearchResultWithCandidates {
        return try {
            // Years before 1900 are dropped so the search runs without a year filter rather than
            // with an implausible one.
            var year = info.year
            if (year != null && year < 1900) year = null

            // A precise title without a year gets the current year appended, so "Dune" becomes
            // "Dune" followed by a space and the current year.
            val queryString = if (isPreciseTitle && !AppConfig.containsYear(info.title)) {
                "${info.title} ${AppConfig.currentYear()}"
            } else {
                info.title
            }

            Loggers.NOP.info("🎬 [TMDB] SearchTV Query: '$queryString', Year: $year, Lang: $originalLanguage")

            val apiKey = StringResources.getString("tmdb")
            val response = api.searchTv(
                apiKey = apiKey,
                query = queryString,
                year = year,
                language = originalLanguage,
                page = 1
            )
            synchronized(formatter) {
                formatter.z = 0
                formatter.B = null
            }
            // No matches returns an empty candidate list, the same shape as the failure path
            // below.
            if (response.results.isEmpty()) { return SearchResultWithCandidates(null, emptyList(), null) }

            val best = MediaUtils.pickBestScoreWithLanguageHint(
                info, response.results
            )
            val bestScore = best?.score ?: 0f

            if (bestScore < 0.7f) {
                if (isLatinDominant(info, response.results)) {
                    Loggers.NOP.info(
                        "[Enhance] Initial score=${"%.2f".format(bestScore)}, triggering enhancement"
                    )
                    // The third argument is true for TV searches and false in searchMovie.
                    val enhanced = enhanceCandidates(
                        info, response.results, true
                    )
                    val enhancedBest = MediaUtils.pickBestEnhancedScore(
                        info, enhanced
                    )
                    return SearchResultWithCandidates(
                        result = enhancedBest?.result,
                        allCandidates = response.results,
                        candidatesWithScores = enhancedBest
                    )
                }
            }

            SearchResultWithCandidates(best?.result, response.results, best)
        } catch (e: Exception) {
            // Any failure is marked as transient and then returns the same empty shape as "no
            // results", so callers cannot tell the two apart.
            CloseUtils.logError(e)
            RetryPolicy.markTransientFailure(e)
            Loggers.NOP.error(e, "Error searching for TV show: ${info.title}")
            SearchResultWithCandidates(null, emptyList(), null)
        }
    }

    suspend fun scrapeBatch(
        paths: java.util.ArrayList<String>,
        scrapeOption: String
    ): MutableList<ScrapeResult> {
        Loggers.NOP.debug("\uD83D\uDE80 [BatchScrape] Starting optimized batch scraping of ${paths.size} files")
        val results = ArrayList<ScrapeResult>()

        // The index is needed only for the last-item check that skips the delay.
        for ((index, path) in paths.withIndex()) {
            // Acquire slot before scraping — suspend until one is free.
            formatter.g()
            try {
                val result = runEnhance { scrapeFileInternal(path, scrapeOption) }
                // A deferred result gives its slot back right away.
                if (result.tmdbDeferred) {
                    formatter.D()
                }
                results.add(result)
            } catch (e: Exception) {
                CloseUtils.logError(e)
                Loggers.NOP.error(e, "\uD83D\uDE80 [BatchScrape] scrape failed for path: $path")
                // Graceful failure: add a result built from the path
                results.add(CloudScraper.fromFileName(path))
            }
            // Only apply delay between requests, not after the last one.
            if (index < paths.size - 1) {
                // This adds 50 ms for each gap between items, so 10 paths add 450 ms.
                delay(50L)
            }
        }

        return results
    }

    suspend fun scrapeBatchConcurrently(
        paths: MutableList<String>,
        scrapeOption: String,
        onResult: (Int, ScrapeResult, String) -> Unit
    ) {
        if (paths.isEmpty()) {
            Loggers.NOP.debug("[BatchScrape] Empty path list, skipping")
            return
        }

        Loggers.NOP.debug("🚀 [BatchScrape] Starting CONCURRENT scraping of ${paths.size} files (concurrency=3)")

        val startTime = System.currentTimeMillis()
        val concurrency = 3  // 3 concurrent requests

        val results = ConcurrencyUtils.mapConcurrently(
            items          = paths,
            concurrency    = concurrency,
            context        = Dispatchers.IO,
            transform = { index, path ->
                try {
                    // A throw from onResult is caught here too and counted as a failure.
                    val r = runEnhance { scrapeFileInternal(path, scrapeOption) }
                    // This runs inside the concurrent transform on Dispatchers.IO, so it must be
                    // callable from worker threads. The index tells the caller which path the
                    // result belongs to.
                    onResult(index, r, path)
                    true
                } catch (e: Exception) {
                    CloseUtils.logError(e)
                    false
                }
            }
        )

        val successCount = results.count { it }
        // Every transform returns true or false, so failures are whatever is not a success.
        val failCount    = results.size - successCount
        val duration     = System.currentTimeMillis() - startTime
        Loggers.NOP.info(buildString {
            append("🚀 [BatchScrape] Completed: ")
            append(successCount); append(" success, "); append(failCount); append(" failed, total ")
            append(paths.size); append(" files in "); append(duration); append("ms")
        })
    }
}
