package app.scrape

import timber.log.Timber
import app.match.findBestMatch
import app.match.scoreCandidate
import app.media5.ParsedInfo
import java.time.Year
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import tmdb.TmdbMovieResult
import tmdb.TmdbSearchResponse

/**
 * Year tolerance search for improving match accuracy when the parsed year may be wrong.
 *
 * - Triggers retry when confidence is not HIGH
 * - Only triggers when year is parsed
 * - Uses a short-lived cache with a size limit
 */
object YearToleranceSearch {

    private const val MIN_YEAR = 1900
    private const val CACHE_TTL_MS = 600_000L
    private const val CACHE_MAX_SIZE = 100

    // Short-term search result cache
    // key: "title:year:type" value: (timestamp, results_list)
    private val cache = ConcurrentHashMap<String, ResultsCacheEntry>()

    /**
     * Merged search result with year offset info.
     * Includes yearOffset to track which year was used.
     */
    data class MergedSearchResult(
        val result: TmdbMovieResult,
        val scoredResult: ScoredResult,
        val releaseYear: Int?, // Extracted year from release_date/first_air_date
        val yearOffset: Int // Offset from original year (0=initial, ±1=adjusted, 999=no year)
    )

    /**
     * Check if year retry should be triggered.
     * - Only triggers if year is parsed
     * - Triggers when confidence is not HIGH
     */
    fun needsYearRetry(
        parsedInfo: ParsedInfo,
        result: ScoredResult?
    ): Boolean {
        val parsedYear = parsedInfo.year

        // Must have a valid year to do year-offset search
        if (parsedYear == null || parsedYear < MIN_YEAR) {
            Timber.d("[YearTolerance] No valid year ($parsedYear), skip retry")
            return false
        }

        // Title too short to search reliably
        if (parsedInfo.title.length < 2) {
            Timber.d("[YearTolerance] Title too short, skip retry")
            return false
        }

        // Retry when result is null OR confidence is not HIGH
        return when {
            result == null -> {
                Timber.i("[YearTolerance] No confident match found (result is null), triggering year retry")
                true
            }
            result.confidence != Confidence.HIGH -> {
                Timber.i("[YearTolerance] ${result.confidence} confidence (not HIGH), triggering year retry")
                true
            }
            else -> {
                Timber.d("[YearTolerance] HIGH confidence, no retry needed")
                false
            }
        }
    }

    /**
     * Search with specific year parameter.
     * Returns raw results list for merging multiple searches.
     */
    private suspend fun searchByYear(
        title: String,
        year: Int?,
        isTvShow: Boolean,
        searchMovie: suspend (String, Int?) -> TmdbSearchResponse?,
        searchTv: suspend (String, Int?) -> TmdbSearchResponse?
    ): List<TmdbMovieResult> {
        return try {
            val response = if (isTvShow) {
                searchTv(title, year)
            } else {
                searchMovie(title, year)
            }
            // A null response is treated as no results.
            response?.results ?: emptyList()
        } catch (e: CancellationException) {
            // Coroutine cancellation must propagate; the generic catch below would otherwise
            // swallow it and keep the loop running.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[YearTolerance] Search failed for year=$year")
            emptyList()
        }
    }

    /**
     * Perform year tolerance search.
     *
     * - Takes initialResults from the first search
     * - Performs search with year+1, year-1 and without year
     * - Merges all results, taking higher popularity for duplicates
     * - Scores merged candidates
     * - Replaces the first result only if HIGH confidence is reached, or the score improved
     *   by at least 0.08 without the title similarity degrading
     *
     * @param parsedInfo Parsed media info
     * @param searchMovie Function to search movies
     * @param searchTv Function to search TV shows
     * @param initialResults Results from first search
     * @param config Year tolerance settings (search is skipped when disabled)
     * @return Pair of merged result and RetryStats
     */
    @Suppress("ReturnCount", "LongParameterList", "LongMethod") // Retry logic requires multiple checks
    suspend fun searchWithYearTolerance(
        parsedInfo: ParsedInfo,
        searchMovie: suspend (String, Int?) -> TmdbSearchResponse?,
        searchTv: suspend (String, Int?) -> TmdbSearchResponse?,
        initialResults: List<TmdbMovieResult>,
        config: YearRetryConfig
    ): Pair<MergedSearchResult?, RetryStats> {
        // Without a parsed year nothing is searched and the stats report not triggered.
        val parsedYear = parsedInfo.year ?: return Pair(
            null,
            RetryStats(
                false,
                0,
                false,
                false,
                0,
                0.0f
            )
        )

        // Early exit if year tolerance search is disabled
        if (!config.enabled) {
            // A disabled config returns the same not-triggered stats as a missing year.
            @Suppress("ReturnCount") // Retry logic requires checking state at each step
            return Pair(
                null,
                RetryStats(
                    false,
                    0,
                    false,
                    false,
                    0,
                    0.0f
                )
            )
        }

        Timber.i("[YearTolerance] Starting year tolerance search for: '${parsedInfo.title}', year=$parsedYear")

        // Track all search results with their year offsets
        val searchResults = mutableListOf<YearSearchAttempt>()

        // Add initial results (year_offset=0, represents the original search)
        if (initialResults.isNotEmpty()) {
            // With empty initial results no offset-0 attempt exists, so firstResult stays null and
            // the best merged candidate is taken as is.
            searchResults.add(YearSearchAttempt(initialResults, 0, parsedYear))
        }

        // Calculate year range (±1)
        val currentYear = Year.now().value
        val yearsToTry = mutableListOf<Int?>()

        // This holds whenever parsedYear <= currentYear, so a file dated this year still tries
        // next year's releases, but a future parsed year skips +1.
        if (parsedYear + 1 <= currentYear + 1) {
            yearsToTry.add(1)
        }
        // A parsed year of 1900 skips 1899, keeping every searched year at or above MIN_YEAR.
        if (parsedYear - 1 >= MIN_YEAR) {
            yearsToTry.add(-1)
        }
        // The no-year search is always queued, so every triggered run makes at least one extra
        // lookup unless it is cached.
        yearsToTry.add(null) // Search without year

        var searchCount = 0
        var i = 0
        while (i < yearsToTry.size) {
            val offset = yearsToTry[i]
            val yearToSearch = if (offset != null) parsedYear + offset else null

            // Check cache, dropping an expired entry
            val cacheKey = "${parsedInfo.title.lowercase()}:${yearToSearch ?: -1}:${if (parsedInfo.isTvShow) "tv" else "movie"}"
            val cachedEntry = cache[cacheKey]
            val cachedResult = when {
                cachedEntry == null -> null
                // Entries live up to CACHE_TTL_MS (10 minutes). A stale entry is removed on read
                // and counts as a miss.
                System.currentTimeMillis() - cachedEntry.savedAt <= CACHE_TTL_MS -> cachedEntry.results
                else -> {
                    cache.remove(cacheKey)
                    null
                }
            }

            val results = if (cachedResult != null) {
                Timber.d("[YearTolerance] Cache hit for year=$yearToSearch")
                cachedResult
            } else {
                searchCount++
                Timber.d("[YearTolerance] Searching with year=$yearToSearch")
                val searchResults2 = searchByYear(parsedInfo.title, yearToSearch, parsedInfo.isTvShow, searchMovie, searchTv)
                // Empty lists are cached too, including the empty list returned after a failed
                // search, so a failing year is not retried until its entry expires or is evicted.
                cache[cacheKey] = ResultsCacheEntry(System.currentTimeMillis(), searchResults2)

                // Clean cache if exceeding limit
                if (cache.size > CACHE_MAX_SIZE) {
                    val now = System.currentTimeMillis()

                    // Try to remove expired entries first
                    val expiredKeys = cache.filter { now - it.value.savedAt > CACHE_TTL_MS }.keys
                    expiredKeys.forEach { cache.remove(it) }

                    // If still over limit after removing expired, remove oldest entries
                    if (cache.size > CACHE_MAX_SIZE) {
                        // With 103 entries still live after expiry cleanup, the 3 with the oldest
                        // savedAt are dropped.
                        val entriesToRemove = cache.size - CACHE_MAX_SIZE
                        val oldestKeys = cache.entries
                            .sortedBy { it.value.savedAt }
                            .take(entriesToRemove)
                            .map { it.key }
                        oldestKeys.forEach { cache.remove(it) }
                    }
                }

                searchResults2
            }

            if (results.isNotEmpty()) {
                // 999 marks the no-year search so it never equals 0. The attempt records
                // parsedYear as its year when none was searched.
                searchResults.add(YearSearchAttempt(results, offset ?: 999, yearToSearch ?: parsedYear))
            }

            i++
        }

        // The first count includes the initial results when they are non-empty and counts only
        // attempts that returned something. The extra-call count excludes cache hits.
        Timber.i("[YearTolerance] Completed ${searchResults.size} searches (extra calls: $searchCount)")

        // Handle cross-year duplicates by keeping higher popularity
        var mergedResult: MergedSearchResult? = null

        if (searchResults.isNotEmpty()) {
            // Merge all results, keep higher popularity for duplicates
            val mergedById = mutableMapOf<Int, TmdbMovieResult>()
            val yearOffsetById = mutableMapOf<Int, Int>()

            for (search in searchResults) {
                for (result in search.candidates as List<TmdbMovieResult>) {
                    val existing = mergedById[result.id]
                    if (existing == null) {
                        mergedById[result.id] = result
                        yearOffsetById[result.id] = search.yearOffset
                    } else {
                        // Keep higher popularity
                        val newPopularity = result.popularity ?: 0.0
                        val existingPopularity = existing.popularity ?: 0.0
                        // Only a strictly higher popularity wins. Ties keep the earlier attempt,
                        // and attempts run initial, +1, -1, then no-year, so ties favour the
                        // initial results.
                        if (newPopularity > existingPopularity) {
                            mergedById[result.id] = result
                            yearOffsetById[result.id] = search.yearOffset
                        }
                    }
                }
            }

            val allCandidates = mergedById.values.toList()
            Timber.i("[YearTolerance] Merged ${searchResults.size} searches into ${allCandidates.size} unique candidates")

            // Get first attempt result for comparison (year_offset=0)
            val firstCandidates = searchResults.firstOrNull { it.yearOffset == 0 }?.candidates as List<TmdbMovieResult>? ?: emptyList()
            val firstResult = if (firstCandidates.isNotEmpty()) {
                findBestMatch(parsedInfo, firstCandidates)
            } else {
                null
            }

            // Score merged candidates and create MergedSearchResult list
            val mergedSearchResults = allCandidates.map { result ->
                val scored = scoreCandidate(parsedInfo, result)
                val yearOffset = yearOffsetById[result.id] ?: 0
                val releaseDate = result.releaseDate ?: result.firstAirDate
                // "2010-05-01" gives 2010. A date shorter than four characters or with a
                // non-numeric prefix gives null.
                val releaseYear = releaseDate?.takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull()
                MergedSearchResult(
                    result = result,
                    scoredResult = scored,
                    releaseYear = releaseYear,
                    yearOffset = yearOffset
                )
            }

            // Get best match
            val bestResult = mergedSearchResults.maxByOrNull { it.scoredResult.score }

            if (bestResult != null) {
                val fr = firstResult
                if (fr == null) {
                    // No first result, use best
                    mergedResult = bestResult
                    Timber.i("[YearTolerance] No first attempt result, using best from retry: ${bestResult.result.displayTitle}")
                } else {
                    // Compare with significance threshold (0.08 improvement required)
                    val scoreImprovement = bestResult.scoredResult.score - fr.score
                    // Example: first 0.70, best 0.78 gives 0.08, which is enough. 0.77 is not.
                    val isSignificant = scoreImprovement >= 0.08f

                    // Also check title similarity didn't degrade significantly
                    val titleNotDegraded = bestResult.scoredResult.titleSimilarity >=
                        fr.titleSimilarity - 0.05f

                    when {
                        // HIGH confidence replaces the first result even when the gain is below
                        // 0.08 or the title similarity dropped.
                        bestResult.scoredResult.confidence == Confidence.HIGH -> {
                            // HIGH achieved - always use improved result
                            mergedResult = bestResult
                            Timber.i("[YearTolerance] Upgraded to HIGH confidence, replacing result")
                        }
                        // The kept result reports the year parsed from its own date as its
                        // release year.
                        !isSignificant || !titleNotDegraded -> {
                            // Keep first attempt result
                            mergedResult = MergedSearchResult(
                                result = fr.result,
                                scoredResult = fr,
                                releaseYear = (fr.result.releaseDate ?: fr.result.firstAirDate)
                                    ?.takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull(),
                                yearOffset = 0
                            )
                            Timber.d(
                                "[YearTolerance] Score improvement ${"%.2f".format(scoreImprovement)} below threshold, " +
                                "keeping first result"
                            )
                        }
                        else -> {
                            mergedResult = bestResult
                            Timber.i("[YearTolerance] Score improved by ${"%.2f".format(scoreImprovement)} (>= 0.08), replacing result")
                        }
                    }
                }
            }
        }

        // Calculate stats for log output
        val stats = RetryStats(
            true,
            searchResults.size,
            mergedResult?.scoredResult?.confidence == Confidence.HIGH,
            mergedResult != null && mergedResult!!.yearOffset != 0,
            mergedResult?.yearOffset ?: 0,
            run {
                // Recomputed against the full initial list. It stays 0 when there were no initial
                // results or nothing was chosen.
                if (initialResults.isNotEmpty() && mergedResult != null) {
                    val initialBest = findBestMatch(parsedInfo, initialResults)
                    initialBest?.let { fr -> mergedResult!!.scoredResult.score - fr.score } ?: 0.0f
                } else 0.0f
            }
        )
        Timber.i(
            "[YearTolerance] Stats for '${parsedInfo.title}': triggered=true, " +
            "attempts=${stats.attempts}, upgradedToHigh=${stats.upgradedToHigh}, " +
            "replaced=${stats.replacedResult}, yearOffset=${stats.finalYearOffset}, " +
            "scoreImprovement=${"%.2f".format(stats.scoreImprovement)}"
        )

        return Pair(mergedResult, stats)
    }
}
