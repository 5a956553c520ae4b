/*
 * Resolves a parsed media query to a scraped result by running up to three search rounds against
 * the scraper and then falling back to a TV candidate kept from round 1. Round 1 searches the
 * normalized title with the year and may follow up with a year-tolerance search. Round 2 drops the
 * year. Round 3 asks an AI recognizer for a new title, type and year and searches with those. Any
 * candidate a round finds is passed through scraper.enhanceMovie, and the first non-null enhanced
 * result is returned. Each round catches and reports its own failures so later rounds still run,
 * while cancellation is rethrown.
 */
package app.scraper

import crash.CrashReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLog
import matching.candidateTitleKeys
import matching.titleKey
import app.media3.MediaTitleParser
import app.media3.SearchQuery
import tmdb.model.MatchCandidate

/**
 * All inputs come from the constructor, and the only state shared between rounds is the deferred
 * candidate, a local inside search().
 */
class SearchResolver(
    private val query: SearchQuery,
    private val scraper: TmdbScraper,
    private val useCache: Boolean,
    private val fileName: String,
    private val fileEntry: ScrapeContext,
    private val aiEnabled: Boolean
) {
    /**
     * If a round finds a candidate but enhanceMovie returns null, the method moves on to the next
     * round instead of returning; null is returned only after the deferred fallback also fails.
     */
    suspend fun search(): ScrapeResult? {
        // Falls back to the raw title when normalizing leaves a blank string, so the search does
        // not run on a blank name unless the raw title is blank as well.
        val normalizedQuery = MediaTitleParser.normalizeTitle(query.title).ifBlank { query.title }
        AppLog.info("🔍 [Search] Round 1: '$normalizedQuery' with year=${query.year}")

        // Declared outside the try so the candidate survives a round 1 exception; it is read only
        // after round 3 has failed.
        var deferredMediaRound1Candidate: MatchCandidate? = null

        try {
            val round1Result = scraper.searchByName(
                movieName = normalizedQuery,
                year = query.year,
                isTvShow = query.isTv,
                useCache = useCache,
                fileName = fileName
            )
            // The confidence is null when there is no scored result, and a null confidence is
            // never accepted below.
            val round1Confidence = round1Result.scoredResult?.confidence
            val round1Query = query.copy(title = normalizedQuery)
            val round1Candidate = round1Result.result
            // A later season whose candidate doesn't carry the query title was likely matched through the file year
            val round1NeedsYearRetry = round1Query.isTv &&
                (round1Query.season ?: 0) > 1 &&
                round1Query.year != null &&
                round1Candidate != null &&
                !candidateTitleKeys(round1Candidate).contains(titleKey(round1Query.title))
            if (round1NeedsYearRetry) {
                AppLog.info(
                    "[Search][SeasonYear] defer non-exact result query=%s season=%s fileYear=%s candidateId=%s candidate=%s; retry without premiere-year filter",
                    normalizedQuery,
                    query.season,
                    query.year,
                    round1Result.result?.id,
                    round1Result.result?.title
                )
            }
            // TV searches also accept a medium confidence match
            val round1Accepted = round1Candidate != null && !round1NeedsYearRetry && (
                round1Confidence == MatchConfidence.HIGH ||
                    (query.isTv && round1Confidence == MatchConfidence.MEDIUM)
                )
            // Only TV episodes with both a season and an episode keep a rejected candidate,
            // including one rejected by the year-retry flag. It is used only if rounds 2 and 3
            // produce nothing.
            if (!round1Accepted && query.isTv && query.season != null && query.episode != null &&
                round1Candidate != null
            ) {
                deferredMediaRound1Candidate = round1Candidate
                AppLog.info("🛟 [Search] Deferred TV fallback candidate: ${round1Candidate.title} (confidence=$round1Confidence)")
            }
            if (round1Accepted) {
                val movie = round1Result.result ?: return null
                AppLog.info("✅ [Search] Round 1 SUCCESS: ${movie.title} (confidence=$round1Confidence)")
                // A null enhancement does not end round 1; control continues to the year-tolerance
                // check with the same round 1 result.
                val enhancedCandidate = scraper.enhanceMovie(movie, query, useCache, fileEntry)
                if (enhancedCandidate != null) return enhancedCandidate
            }
            // Year tolerance needs round 1 candidates and YearTolerance.shouldTrigger's approval.
            // It can also run after an accepted match whose enhancement returned null.
            if (!round1NeedsYearRetry && round1Result.candidates.isNotEmpty() &&
                YearTolerance.shouldTrigger(query, round1Result.scoredResult)
            ) {
                AppLog.info("🔄 [YearTolerance] Triggering for: $normalizedQuery")
                // The two lambdas give YearTolerance separate movie and TV candidate searches by
                // title and year. Only the pair's first element, the match, is used.
                val toleranceMatch = YearTolerance.search(
                    query.copy(title = normalizedQuery),
                    { title, year -> scraper.searchMovieCandidates(title, year, fileName) },
                    { title, year -> scraper.searchTvCandidates(title, year, fileName) },
                    round1Result.candidates,
                    MatchScorer(TmdbScraper.scoringConfig)
                ).first
                if (toleranceMatch != null) {
                    AppLog.info("✅ [YearTolerance] Found: ${toleranceMatch.candidate.title}")
                    val enhancedCandidate = scraper.enhanceMovie(toleranceMatch.candidate, query, useCache, fileEntry)
                    if (enhancedCandidate != null) return enhancedCandidate
                }
            }
        } catch (e: Exception) {
            // Catching Exception would otherwise swallow coroutine cancellation and carry on into
            // round 2.
            if (e is CancellationException) throw e
            CrashReporter.report(e)
            AppLog.error(e, "❌ [Search] Round 1 failed: ${e.message}")
        }

        // Round 2 is skipped when there is no year, since it would repeat round 1's search. Any
        // non-null result is taken here, with no confidence check.
        if (query.year != null) {
            AppLog.info("🔍 [Search] Round 2: '$normalizedQuery' without year (fuzzy search)")
            try {
                val round2Result = scraper.searchByName(
                    movieName = normalizedQuery,
                    year = null,
                    isTvShow = query.isTv,
                    useCache = useCache,
                    fileName = fileName
                )
                val movie = round2Result.result
                if (movie != null) {
                    AppLog.info("✅ [Search] Round 2 SUCCESS: ${movie.title}")
                    val enhancedCandidate = scraper.enhanceMovie(movie, query, useCache, fileEntry)
                    if (enhancedCandidate != null) return enhancedCandidate
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                CrashReporter.report(e)
                AppLog.error(e, "❌ [Search] Round 2 failed: ${e.message}")
            }
        }

        // This only logs. The block below still runs when AI is disabled, but aiResult is then
        // null, so no search is made.
        if (aiEnabled) {
            AppLog.info("🤖 [Search] Round 3: AI fallback for '$normalizedQuery'")
        }
        try {
            val isCloud = TmdbScraper.isCloudPath(fileEntry.path)
            // Splitting on both separators handles either slash style, so "D:\\TV\\x.mkv" gives
            // "x.mkv". The extension strip below keeps the whole name when there is no dot.
            val fileBaseName = fileEntry.path.substringAfterLast("/").substringAfterLast("\\")
            val isJunk = MediaTitleParser.isJunkName(fileBaseName.substringBeforeLast(".", fileBaseName))
            // Name handed to the AI: the cloud entry's name, else the file name or its folder when the file name is junk
            val aiName = if (!isCloud) {
                if (isJunk) {
                    val parentName = TmdbScraper.parentFolderName(fileEntry.path)
                    AppLog.info("🤖 [AI] File '$fileBaseName' is junk, using parent: '$parentName'")
                    parentName ?: fileBaseName
                } else {
                    fileBaseName
                }
            } else {
                val cloudName = fileEntry.displayName ?: normalizedQuery
                AppLog.info(
                    "[CloudScrape][AI] search fallback name=%s title=%s type=%s year=%s",
                    cloudName,
                    normalizedQuery,
                    query.isTv,
                    query.year
                )
                cloudName
            }
            val aiResult = if (aiEnabled) {
                // A timeout after 60 seconds yields null, which is handled the same way as a
                // disabled AI.
                withTimeoutOrNull(60000L) { scraper.recognizeWithAi(aiName) }
            } else {
                null
            }
            if (aiResult != null) {
                val aiTitle = aiResult.title
                // The query year fills in when the AI gives no year.
                val aiYear = aiResult.year ?: query.year
                // Skips a search identical to round 1. For example, an AI title equal to the
                // normalized query, the same isTv value and a null AI year with query year 2020
                // gives aiYear 2020, so the result counts as unchanged.
                val unchanged = aiTitle == normalizedQuery && aiResult.isTv == query.isTv && aiYear == query.year
                if (!aiTitle.isBlank() && !unchanged) {
                    AppLog.info(
                        "[CloudScrape][AI] retry title='%s'->'%s' isTv=%s->%s year=%s->%s season=%s episode=%s",
                        normalizedQuery,
                        aiTitle,
                        query.isTv,
                        aiResult.isTv,
                        query.year,
                        aiYear,
                        query.season,
                        query.episode
                    )
                    val round3Result = scraper.searchByName(
                        movieName = aiTitle,
                        year = aiYear,
                        isTvShow = aiResult.isTv,
                        useCache = useCache,
                        fileName = fileName
                    )
                    val round3Movie = round3Result.result
                    if (round3Movie != null) {
                        AppLog.info("✅ [Search] Round 3 SUCCESS: ${round3Movie.title}")
                        // Season and episode are cleared when the AI reports a movie, so
                        // enhancement does not get episode numbers for a film.
                        val aiQuery = query.copy(
                            title = aiTitle,
                            year = aiYear,
                            season = if (aiResult.isTv) query.season else null,
                            episode = if (aiResult.isTv) query.episode else null,
                            isTv = aiResult.isTv
                        )
                        val enhancedCandidate = scraper.enhanceMovie(round3Movie, aiQuery, useCache, fileEntry)
                        if (enhancedCandidate != null) return enhancedCandidate
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            CrashReporter.report(e)
            AppLog.error(e, "❌ [Search] Round 3 (AI) failed: ${e.message}")
        }

        // The deferred round 1 candidate is the last resort and is enhanced with the original
        // query, not the AI one.
        val media = deferredMediaRound1Candidate
        if (media == null) {
            AppLog.warn("❌ [Search] All rounds failed for: ${query.title}")
            return null
        }
        try {
            AppLog.info("🛟 [Search] TV fallback using deferred Round 1 candidate: ${media.title}")
            val enhancedCandidate = scraper.enhanceMovie(media, query, useCache, fileEntry)
            if (enhancedCandidate != null) return enhancedCandidate
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            CrashReporter.report(e)
            AppLog.error(e, "❌ [Search] Deferred TV fallback failed: ${e.message}")
        }

        // Reached when the deferred candidate's enhancement returns null or throws.
        AppLog.warn("❌ [Search] All rounds failed for: ${query.title}")
        return null
    }
}
