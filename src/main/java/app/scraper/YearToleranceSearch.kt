/*
 * Retries a title search at neighbouring years and with no year, then decides whether a result
 * from those retries should replace the best match from the first search. needsYearRetry decides
 * whether to retry, based on a usable year and a result below HIGH confidence.
 * searchWithYearTolerance then calls searchYear for year+1, year-1 and no year, reading and
 * filling a process-wide cache keyed by lowercase title, year and media kind. Candidates from all
 * attempts are merged by id, rescored against the query and compared with the first attempt's best
 * match, and the choice is returned with RetryStats.
 */
package app.scraper

import app.logging.AppLog
import app.media3.ParsedTitle
import tmdb.model.MediaItem
import java.time.Year
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * The timestamp is in epoch milliseconds and drives both expiry and eviction order.
 */
private class SearchCacheEntry(
    val timestamp: Long,
    val results: List<MediaItem>,
)

object YearToleranceSearch {
    private const val CACHE_TTL_MS = 600_000L
    /**
     * This is a soft cap: the map can go over it briefly after an insert, until the pruning that
     * follows.
     */
    private const val CACHE_MAX_SIZE = 100

    /**
     * Shared by every call and thread of this object, so results from one query are reused by
     * later queries with the same key.
     */
    private val searchCache = ConcurrentHashMap<String, SearchCacheEntry>()

    /**
     * Returns true only for a query year of at least 1900 and a title of two or more characters,
     * when the result is null or not HIGH. For example, year 2010 with MEDIUM gives true, while
     * year 1899 gives false whatever the result.
     */
    fun needsYearRetry(query: ParsedTitle, result: ScoredResult?): Boolean {
        if (query.year == null || query.year < 1900) {
            AppLog.debug("[YearTolerance] No valid year (${query.year}), skip retry")
            return false
        }
        if (query.title.length < 2) {
            AppLog.debug("[YearTolerance] Title too short, skip retry")
            return false
        }
        if (result == null) {
            AppLog.info("[YearTolerance] No confident match found (result is null), triggering year retry")
            return true
        }
        if (result.confidence != Confidence.HIGH) {
            AppLog.info("[YearTolerance] ${result.confidence} confidence (not HIGH), triggering year retry")
            return true
        }
        AppLog.debug("[YearTolerance] HIGH confidence, no retry needed")
        return false
    }

    /**
     * TV searches go to secondary and movies to primary. A null response or any non-cancellation
     * exception yields an empty list, so a failed year adds no attempt instead of aborting the
     * retry.
     */
    suspend fun searchYear(
        title: String,
        year: Int?,
        isTv: Boolean,
        primary: SearchFunction,
        secondary: SearchFunction,
    ): List<MediaItem> = try {
        val response = if (isTv) {
            secondary(title, year)
        } else {
            primary(title, year)
        }
        response?.results().orEmpty()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.error(e, "[YearTolerance] Search failed for year=$year")
        emptyList()
    }

    suspend fun searchWithYearTolerance(
        query: ParsedTitle,
        primary: SearchFunction,
        secondary: SearchFunction,
        initialCandidates: List<MediaItem>,
        config: YearRetryConfig,
    ): Pair<MergedSearchResult?, RetryStats> {
        // With no query year, or with retry disabled, nothing is searched, and stats report
        // triggered=false with zero counts.
        val year = query.year ?: return null to RetryStats(
            false,
            0,
            false,
            false,
            0,
            0.0f,
        )
        if (!config.enabled) return null to RetryStats(
            false,
            0,
            false,
            false,
            0,
            0.0f,
        )

        AppLog.info("[YearTolerance] Starting year tolerance search for: '${query.title}', year=$year")

        val searchAttempts = mutableListOf<YearSearchAttempt>()
        // The first search's candidates become the offset-0 attempt. That is the only attempt that
        // can have offset 0, because retries use offsets of ±1 or 999.
        if (initialCandidates.isNotEmpty()) {
            searchAttempts += YearSearchAttempt(initialCandidates, 0, year)
        }

        val yearsToTry = mutableListOf<Int?>()
        val currentYear = Year.now().value
        // year+1 is tried only when the query year is not after the current year. If the current
        // year is Y, a query year of Y+1 skips Y+2.
        if (year + 1 <= currentYear + 1) {
            yearsToTry += year + 1
        }
        if (year - 1 >= 1900) {
            yearsToTry += year - 1
        }
        // Null means a search with no year filter. The order of attempts is year+1, year-1, then
        // no year.
        yearsToTry += null

        var extraSearchCount = 0
        for (attemptYear in yearsToTry) {
            // 999 marks the search without a year
            val yearOffset = if (attemptYear == null) 999 else attemptYear - year
            // For example "dune:2022:movie"; -1 marks the search with no year.
            val cacheKey = "${query.title.lowercase()}:${attemptYear ?: -1}:${if (query.isTv) "tv" else "movie"}"
            var cached = searchCache[cacheKey]
            // Entries within the TTL are reused and do not count as extra searches. Expired ones
            // are removed and fetched again.
            val results = if (cached != null && System.currentTimeMillis() - cached.timestamp <= CACHE_TTL_MS) {
                AppLog.debug("[YearTolerance] Cache hit for year=$attemptYear")
                cached.results
            } else {
                if (cached != null) {
                    searchCache.remove(cacheKey)
                }
                extraSearchCount++
                AppLog.debug("[YearTolerance] Searching with year=$attemptYear")
                val fresh = searchYear(query.title, attemptYear, query.isTv, primary, secondary)
                // Empty results are cached too, so a year with no matches is not queried again
                // within the TTL.
                searchCache[cacheKey] = SearchCacheEntry(System.currentTimeMillis(), fresh)
                // Expired entries are dropped first, then the oldest by timestamp until the size
                // is back at the cap. For example, 103 live entries lose their 3 oldest.
                if (searchCache.size > CACHE_MAX_SIZE) {
                    val cutoff = System.currentTimeMillis() - CACHE_TTL_MS
                    searchCache.entries
                        .filter { it.value.timestamp < cutoff }
                        .map { it.key }
                        .forEach { searchCache.remove(it) }
                    if (searchCache.size > CACHE_MAX_SIZE) {
                        val excess = searchCache.size - CACHE_MAX_SIZE
                        searchCache.entries
                            .sortedBy { it.value.timestamp }
                            .take(excess)
                            .map { it.key }
                            .forEach { searchCache.remove(it) }
                    }
                }
                fresh
            }
            // An empty result adds no attempt. A search with no year is recorded with offset 999
            // and the query's own year.
            if (results.isNotEmpty()) {
                searchAttempts += YearSearchAttempt(
                    results,
                    yearOffset,
                    attemptYear ?: year,
                )
            }
        }

        AppLog.info("[YearTolerance] Completed ${searchAttempts.size} searches (extra calls: $extraSearchCount)")

        val mergedCandidates = if (searchAttempts.isEmpty()) {
            null
        } else {
            // Deduplicates by id. The first copy stays unless a later one has a strictly higher
            // score(), with a missing score counted as 0. The offset map follows whichever copy is
            // kept.
            val unique = LinkedHashMap<String, MediaItem>()
            val sourceOffsetByIdentity = LinkedHashMap<String, Int>()
            for (attempt in searchAttempts) {
                for (candidate in attempt.candidates) {
                    val existing = unique[candidate.id()]
                    if (existing == null) {
                        unique[candidate.id()] = candidate
                        sourceOffsetByIdentity[candidate.id()] = attempt.yearOffset
                    } else {
                        val newScore = candidate.score() ?: 0.0
                        val oldScore = existing.score() ?: 0.0
                        if (newScore > oldScore) {
                            unique[candidate.id()] = candidate
                            sourceOffsetByIdentity[candidate.id()] = attempt.yearOffset
                        }
                    }
                }
            }

            AppLog.info("[YearTolerance] Merged ${searchAttempts.size} searches into ${unique.size} unique candidates")

            // The baseline is the best match among the initial candidates. It is null when the
            // first search returned none.
            val bestOriginal = searchAttempts.firstOrNull { it.yearOffset == 0 }?.candidates
                ?.takeIf { it.isNotEmpty() }?.let { candidates -> MatchUtils.bestMatch(query, candidates) }
            // Every unique candidate is rescored against the query and sorted by score, highest
            // first. Ties go to the earlier release year, and candidates with no parseable year
            // come last.
            val bestMerged = unique.values
                .map { candidate ->
                    MatchUtils.scoreCandidate(query, candidate) to candidate
                }
                .map { (scored, candidate) ->
                    val sourceOffset = sourceOffsetByIdentity[candidate.id()] ?: 0
                    val sourceYearText = candidate.releaseDate() ?: candidate.firstAirDate()
                    // Takes the first four characters of releaseDate, or else firstAirDate, so
                    // "2019-05-01" gives 2019. A shorter or non-numeric date gives null.
                    val sourceYear = if (sourceYearText != null && sourceYearText.length >= 4) sourceYearText.substring(0, 4).toIntOrNull() else null
                    MergedSearchResult(
                        candidate,
                        scored,
                        sourceYear,
                        sourceOffset,
                    )
                }
                .sortedWith(compareByDescending<MergedSearchResult> { it.scoredResult.score }.thenBy { it.yearSource ?: Int.MAX_VALUE })
                .firstOrNull()

            if (bestMerged != null) {
                if (bestOriginal == null) {
                    AppLog.info("[YearTolerance] No first attempt result, using best from retry: ${bestMerged.result.title()}")
                    bestMerged
                } else {
                    // The merged best wins if it is HIGH, or if it beats the baseline by at least
                    // 0.08 while its title similarity is within 0.05 of the baseline's. With a
                    // baseline of 0.70 and similarity 0.90, a merged score of 0.79 with similarity
                    // 0.86 replaces it, and 0.77 does not.
                    val scoreImprovement = bestMerged.scoredResult.score - bestOriginal.score
                    val sameTitleIsCloseEnough = bestMerged.scoredResult.titleSimilarity >= bestOriginal.titleSimilarity - 0.05f
                    when {
                        bestMerged.scoredResult.confidence == Confidence.HIGH -> {
                            AppLog.info("[YearTolerance] Upgraded to HIGH confidence, replacing result")
                            bestMerged
                        }
                        scoreImprovement >= 0.08f && sameTitleIsCloseEnough -> {
                            AppLog.info("[YearTolerance] Score improved by ${"%.2f".format(scoreImprovement)} (>= 0.08), replacing result")
                            bestMerged
                        }
                        else -> {
                            AppLog.debug("[YearTolerance] Score improvement ${"%.2f".format(scoreImprovement)} below threshold, keeping first result")
                            // The kept baseline is rebuilt with offset 0 so that the stats report
                            // no replacement.
                            MergedSearchResult(
                                bestOriginal.result,
                                bestOriginal,
                                (bestOriginal.result.releaseDate() ?: bestOriginal.result.firstAirDate())
                                    ?.takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull(),
                                0,
                            )
                        }
                    }
                }
            } else {
                bestMerged
            }
        }

        // Counts non-empty attempts, including the initial one, not searches issued; cache hits
        // are counted as well.
        val finalAttempts = searchAttempts.size
        val upgraded = mergedCandidates?.scoredResult?.confidence == Confidence.HIGH
        // Only a kept copy that came from a retry counts as replaced. A merged winner taken from
        // the initial candidates counts as not replaced.
        val replaced = mergedCandidates != null && mergedCandidates.yearOffset != 0
        val finalOffset = mergedCandidates?.yearOffset ?: 0
        val firstAttemptScore = if (initialCandidates.isNotEmpty()) {
            MatchUtils.bestMatch(query, initialCandidates)?.score
        } else {
            null
        }
        // The gain over the initial best match, or 0 when there were no initial candidates or no
        // result. A kept baseline gives 0, and the gain can be negative when a HIGH retry result
        // scores lower.
        val scoreImprovement = if (firstAttemptScore != null && mergedCandidates != null) {
            mergedCandidates.scoredResult.score - firstAttemptScore
        } else {
            0.0f
        }
        val stats = RetryStats(
            true,
            finalAttempts,
            upgraded,
            replaced,
            finalOffset,
            scoreImprovement,
        )
        AppLog.info(
            "[YearTolerance] Stats for '${query.title}': triggered=${stats.triggered}, " +
                "attempts=${stats.attempts}, upgradedToHigh=${stats.upgradedToHigh}, " +
                "replaced=${stats.replacedResult}, yearOffset=${stats.finalYearOffset}, " +
                "scoreImprovement=${"%.2f".format(stats.scoreImprovement)}",
        )

        return mergedCandidates to stats
    }
}
