/*
 * Resolves a parsed file name to a metadata match by trying search rounds in a fixed order: an
 * exact search with the year, a search without the year, and a retry using AI-derived search
 * parameters. Each round hands its candidate to checkSequel, and the first non-null result ends
 * the search. A TV candidate from round 1 that was not confident enough is held in a local
 * variable and tried only after every round has fallen through. Each round catches and logs its
 * own errors, except cancellation, so a failure in one round still lets the next one run.
 */
package app.scrape

import timber.log.Timber
import app.media5.FileNameParser
import app.media5.ParsedInfo
import app.media5.copy
import errors.rethrowIfCancellation
import net.CloseUtils
import kotlinx.coroutines.withTimeoutOrNull
import tmdb.TmdbMovieResult

/**
 * Returns null only when no round and no deferred candidate produced a checkSequel result. Round 2
 * runs only when the query has a year. Round 3 always picks a file name, but calls the AI client
 * only when enableAi is true.
 */
internal suspend fun CloudScraper.searchWithRounds(
    query: ParsedInfo,
    alwaysSearchPoster: Boolean,
    subtitlePath: String?,
    file: ScrapeContext,
    enableAi: Boolean = false
): ScrapeResult? {
    // Round 1: Exact search
    val searchTitle = FileNameParser.stripSeasonEpisodeMarkers(query.title).ifBlank { query.title }
    Timber.d("\uD83D\uDD0D [Search] Round 1: '$searchTitle' with year=${query.year}")
    // Set only when round 1 found a TV episode candidate whose confidence was too low, and
    // consumed at the very end.
    var deferredTvRound1Result: TmdbMovieResult? = null

    try {
        val result = fetchMetadata(searchTitle, query.year, query.isTvShow, alwaysSearchPoster, subtitlePath)
        val movie = result.result
        val confidence = result.scoredResult?.confidence
        // True for a TV query with season 2 or later and a known year whose candidate has no title
        // variant equal to the loosely normalized search title. Example: season 3, year 2021, and
        // a candidate titled differently gives true. The log says the retry then drops the
        // premiere-year filter.
        val round1DeferredBecauseSeasonYearMismatch = movie != null && query.copy(title = searchTitle).let { deferredQuery ->
            deferredQuery.isTvShow &&
                (deferredQuery.season ?: 0) > 1 &&
                deferredQuery.year != null &&
                !CloseUtils.titleVariants(movie).contains(CloseUtils.normalizeLoose(deferredQuery.title))
        }

        if (round1DeferredBecauseSeasonYearMismatch) {
            Timber.d(
                "[Search][SeasonYear] defer non-exact result query=%s season=%s fileYear=%s candidateId=%s candidate=%s; retry without premiere-year filter",
                searchTitle,
                query.season,
                query.year,
                movie?.id,
                movie?.displayTitle
            )
        }
        // Movies accept only HIGH confidence, while TV accepts HIGH or MEDIUM. A deferred
        // season-year mismatch never counts as confident.
        val confidenceOk = movie != null && !round1DeferredBecauseSeasonYearMismatch && (
            if (!query.isTvShow) {
                confidence == Confidence.HIGH
            } else {
                confidence == Confidence.HIGH || confidence == Confidence.MEDIUM
            }
        )

        // Because && binds tighter than ||, this reads as confidenceOk, or a present candidate for
        // a TV query with both season and episode known.
        if (confidenceOk || movie != null && query.isTvShow && query.season != null && query.episode != null) {
            if (!confidenceOk) {
                // The low-confidence episode candidate is kept as a last resort instead of being
                // dropped.
                deferredTvRound1Result = movie
                Timber.d("\uD83D\uDEDF [Search] Deferred TV fallback candidate: ${movie?.displayTitle} (confidence=$confidence)")
            } else {
                Timber.d("\u2705 [Search] Round 1 SUCCESS: ${movie?.displayTitle} (confidence=$confidence)")

                // A null result from checkSequel falls through to the year-tolerance retry and the
                // later rounds.
                checkSequel( movie, query, alwaysSearchPoster, file)?.let { return it }
                deferredTvRound1Result = null
            }
        }

        // The year-tolerance retry is skipped for deferred mismatches and when round 1 returned no
        // candidates.
        if (!round1DeferredBecauseSeasonYearMismatch && result.candidates.isNotEmpty() && YearToleranceSearch.needsYearRetry(query, result.scoredResult)) {
            Timber.d("\uD83D\uDD04 [YearTolerance] Triggering for: $searchTitle")
            val searchQuery = query.copy(title = searchTitle)
            val originalCandidate = TmdbSearchTask(this, subtitlePath, 0)
            val alternativeCandidate = TmdbSearchTask(this, subtitlePath, 1)
            val yearToleranceResult = YearToleranceSearch.searchWithYearTolerance(searchQuery, originalCandidate::invoke, alternativeCandidate::invoke, result.candidates as List<TmdbMovieResult>, YearRetryConfig(CloudScraper.ENABLED))
            // Only the first element of the returned pair is used.
            val best = yearToleranceResult.first
            if (best != null) {
                Timber.d("\u2705 [YearTolerance] Found: ${best.result.displayTitle}")

                checkSequel( best.result, query, alwaysSearchPoster, file)?.let { return it }
            }
        }
    } catch (e: Exception) {
        // Cancellation propagates to the caller. Any other exception is only logged, so round 2
        // still runs.
        e.rethrowIfCancellation()
        Timber.e(e, "\u274C [Search] Round 1 failed: ${e.message}")
    }

    // Round 2: Search without year
    if (query.year != null) {
        // Round 2 has no confidence check: any non-null result goes to checkSequel.
        Timber.d("\uD83D\uDD0D [Search] Round 2: '$searchTitle' without year (fuzzy search)")
        try {
            val result = fetchMetadata(searchTitle, null, query.isTvShow, alwaysSearchPoster, subtitlePath)
            val movie = result.result
            if (movie != null) {
                Timber.d("\u2705 [Search] Round 2 SUCCESS: ${movie.displayTitle}")

                checkSequel( movie, query, alwaysSearchPoster, file)?.let { return it }
            }
        } catch (e: Exception) {
            e.rethrowIfCancellation()
            Timber.e(e, "\u274C [Search] Round 2 failed: ${e.message}")
        }
    }

    // Round 3: AI fallback
    if (enableAi) {
        Timber.d("\uD83E\uDD16 [Search] Round 3: AI fallback for '$searchTitle'")
    }
    try {
        // Keeps the text after the last / or \, so both path styles work. Example: "a\b/c.mkv"
        // becomes "c.mkv".
        val originalFileNameFromPath = file.localPath.substringAfterLast("/").substringAfterLast("\\")
        // For cloud URLs the stored original file name is used, falling back to the search title.
        val originalName = if (CloudScraper.isCloudUrl(file.localPath)) {
            val name = file.originalFileName ?: searchTitle
            Timber.d(
                "[CloudScrape][AI] search fallback name=%s title=%s type=%s year=%s",
                name,
                searchTitle,
                (query.isTvShow).toString(),
                query.year
            )
            name
        } else if (FileNameParser.isJunkTitle(originalFileNameFromPath.substringBeforeLast(".", originalFileNameFromPath))) {
            // The junk check ran on the name without its extension, or on the whole name if it has
            // no dot. If the parent folder name is null, the file name is used.
            val parentDir = CloudScraper.parentFolderName(file.localPath)
            Timber.d("\uD83E\uDD16 [AI] File '$originalFileNameFromPath' is junk, using parent: '$parentDir'")
            parentDir ?: originalFileNameFromPath
        } else {
            originalFileNameFromPath
        }
        // The AI call is capped at 60 seconds. A timeout yields null just like disabled AI, which
        // skips the retry.
        val aiResult = if (enableAi) withTimeoutOrNull(60_000L) { aiClient.parseFilename(originalName) } else null
        if (aiResult != null) {
            val aiTitle = aiResult.displayTitle
            // If the AI gives no year, the year from the parsed query is kept.
            val aiYear = aiResult.year ?: query.year
            // Skips a retry whose title, type and year would repeat round 1 exactly.
            val sameSearch = aiTitle == searchTitle && aiResult.isTvShow == query.isTvShow && aiYear == query.year
            if (aiTitle.isNotBlank() && !sameSearch) {
                Timber.d(
                    "[CloudScrape][AI] retry title='%s'->'%s' isTv=%s->%s year=%s->%s season=%s episode=%s",
                    searchTitle,
                    aiTitle,
                    query.isTvShow.toString(),
                    aiResult.isTvShow.toString(),
                    query.year,
                    aiYear,
                    query.season,
                    query.episode
                )
                val retryResult = fetchMetadata(aiTitle, aiYear, aiResult.isTvShow, alwaysSearchPoster, subtitlePath)
                val movie = retryResult.result
                if (movie != null) {
                    Timber.d("\u2705 [Search] Round 3 SUCCESS: ${movie.displayTitle}")

                    // checkSequel gets a query rebuilt from the AI's title, year and type. Season
                    // and episode are kept only when the AI says the file is TV.
                    checkSequel(
                        movie,
                        query.copy(
                            title = aiTitle,
                            year = aiYear,
                            season = if (aiResult.isTvShow) query.season else null,
                            episode = if (aiResult.isTvShow) query.episode else null,
                            isTvShow = aiResult.isTvShow
                        ),
                        alwaysSearchPoster,
                        file
                    )?.let { return it }
                }
            }
        }
    } catch (e: Exception) {
        e.rethrowIfCancellation()
        Timber.e(e, "\u274C [Search] Round 3 (AI) failed: ${e.message}")
    }

    // Runs only when no earlier round returned a result. A failure here is logged and the function
    // returns null.
    deferredTvRound1Result?.let { deferredResult ->
        try {
            Timber.d("\uD83D\uDEDF [Search] TV fallback using deferred Round 1 candidate: ${deferredResult.displayTitle}")

            checkSequel( deferredResult, query, alwaysSearchPoster, file)?.let { return it }
        } catch (e: Exception) {
            e.rethrowIfCancellation()
            Timber.e(e, "\u274C [Search] Deferred TV fallback failed: ${e.message}")
        }
    }

    // Reached only after every round and the deferred candidate failed to produce a result.
    Timber.w("\u274C [Search] All rounds failed for: ${query.title}")
    return null
}
