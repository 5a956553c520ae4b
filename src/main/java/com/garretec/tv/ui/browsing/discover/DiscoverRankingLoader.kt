/*
 * Fetches one page of a discover ranking from TmdbService and turns it into a DiscoverRankingPage
 * of DiscoverCards. loadPage picks the service call for the requested ranking. It then maps the
 * raw results through either the trending-specific filter or mapRankingItems, and wraps them with
 * createPage, which clamps page numbers to at least 1. Movie entries flagged adult, and entries
 * without a positive id or a non-blank displayTitle, are dropped, so a page can hold fewer items
 * than the service returned, even none. No state is kept between calls, and each call logs a start
 * line, skip counts and a timing line through Timber.
 */
package com.garretec.tv.ui.browsing.discover

import app.cards.DiscoverCard
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import app.media5.StringResources
import tmdb.TmdbMovieResult
import tmdb.TmdbService

class DiscoverRankingLoader(
    private val tmdbService: TmdbService,
) {
    /**
     * Suspends while the network request or requests run. Exceptions from the service are not
     * caught here and reach the caller, so no page is returned on failure. The requested page is
     * passed to the service unchanged, and the returned page number comes from the response,
     * except for the merged documentary ranking.
     */
    suspend fun loadPage(
        ranking: DiscoverRanking,
        page: Int,
        language: String,
    ): DiscoverRankingPage {
        // Wall-clock start used only for costMs in the DONE log, so that figure covers network
        // time as well as mapping.
        val startedAt = System.currentTimeMillis()
        val apiKey = StringResources.getString("tmdb")
        // LocalDate.toString gives ISO year-month-day in the device's default zone. It is the
        // upper bound on release or first-air date for the two latest rankings, so entries dated
        // after the device's current day are excluded.
        val today = LocalDate.now().toString()
        Timber.i("[DiscoverRanking][L1] load START ranking=%s page=%d language=%s", ranking.id, page, language)
        val result = when (ranking) {
            // Trending-all mixes media types, so it maps entries itself instead of using
            // mapRankingItems. It decides isTv per entry from mediaType and counts skips by kind
            // for the log.
            DiscoverRanking.TRENDING_ALL_DAY -> tmdbService.getTrendingAllDay(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                var skippedPerson = 0
                var skippedAdult = 0
                val items = response.results.mapNotNull { r ->
                    // Entries without a media type count as TV when they carry only a name.
                    val isTv = when (r.mediaType) {
                        "tv" -> true
                        "movie" -> false
                        // For example, mediaType null with title null and name set gives isTv
                        // true. A null mediaType with a title gives false, so the entry is then
                        // handled as a movie, including the adult check.
                        null -> r.title == null && r.name != null
                        else -> {
                            // Every media type other than tv, movie or null lands here and is
                            // counted under skippedPerson, whatever its value.
                            skippedPerson++
                            return@mapNotNull null
                        }
                    }
                    // The adult check applies only to movies, so a TV entry with adult true is
                    // kept.
                    if (!isTv && r.adult == true) {
                        skippedAdult++
                        return@mapNotNull null
                    }
                    // Entries failing this check are dropped without a counter. Their number is
                    // total minus kept minus both skip counts in the log below.
                    if (r.id > 0 && r.displayTitle.isNotBlank()) {
                        DiscoverCard(item = r, isTv = isTv)
                    } else {
                        null
                    }
                }
                val tvCount = items.count { it.isTv }
                Timber.i(
                    "[DiscoverRanking][L2] trending mapped ranking=%s total=%d kept=%d tv=%d skippedPerson=%d skippedAdult=%d",
                    ranking.id,
                    response.results.size,
                    items.size,
                    tvCount,
                    skippedPerson,
                    skippedAdult,
                )
                // Page and totalPages come from the response, not from the requested page.
                createPage(ranking, response.page, response.totalPages, items)
            }
            // Newest releases first, limited to entries with at least 5 votes and released by
            // today.
            DiscoverRanking.LATEST_MOVIES -> tmdbService.discoverMovie(
                apiKey = apiKey,
                language = language,
                sortBy = "primary_release_date.desc",
                page = page,
                minVoteCount = 5,
                releaseDateLte = today,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = false),
                )
            }
            DiscoverRanking.LATEST_TV -> tmdbService.discoverTv(
                apiKey = apiKey,
                language = language,
                sortBy = "first_air_date.desc",
                page = page,
                minVoteCount = 5,
                firstAirDateLte = today,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = true),
                )
            }
            // The remaining single-request branches differ only in the service call, its filters
            // and the isTv flag given to mapRankingItems.
            DiscoverRanking.TRENDING_MOVIE_WEEK -> tmdbService.getTrendingMoviesWeek(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = false),
                )
            }
            DiscoverRanking.TRENDING_TV_WEEK -> tmdbService.getTrendingTvWeek(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = true),
                )
            }
            DiscoverRanking.MOVIE_TOP_RATED -> tmdbService.getTopRatedMovies(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = false),
                )
            }
            DiscoverRanking.TV_TOP_RATED -> tmdbService.getTopRatedTv(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(
                    ranking = ranking,
                    page = response.page,
                    totalPages = response.totalPages,
                    items = mapRankingItems(ranking, response.results, isTv = true),
                )
            }
            // coroutineScope returns only after both async requests finish. If either throws, the
            // other is cancelled and the exception leaves loadPage.
            DiscoverRanking.DOCUMENTARY_TOP_RATED -> coroutineScope {
                // Movies and shows are fetched in parallel and merged into one page.
                val scopedApiKey = StringResources.getString("tmdb")
                // Both requests use the same page number, genre filter 99 and a 500-vote minimum,
                // sorted by vote average descending.
                val movies = async {
                    tmdbService.discoverMovie(
                        apiKey = scopedApiKey,
                        language = language,
                        sortBy = "vote_average.desc",
                        page = page,
                        minVoteCount = 500,
                        withGenres = 99,
                    )
                }
                val shows = async {
                    tmdbService.discoverTv(
                        apiKey = scopedApiKey,
                        language = language,
                        sortBy = "vote_average.desc",
                        page = page,
                        minVoteCount = 500,
                        withGenres = 99,
                    )
                }
                val movieResponse = movies.await()
                val showResponse = shows.await()
                // The requested page is used rather than either response's page. totalPages is the
                // larger of the two, e.g. 3 movie pages and 7 show pages give 7. Items are not
                // merged by rating: all movies come first, then all shows.
                createPage(
                    ranking = ranking,
                    page = page,
                    totalPages = maxOf(movieResponse.totalPages, showResponse.totalPages),
                    items = mapRankingItems(ranking, movieResponse.results, isTv = false) +
                        mapRankingItems(ranking, showResponse.results, isTv = true),
                )
            }
            // These popular-by-language rankings pass originalLanguage but no sortBy, so the order
            // is the service's default for discover.
            DiscoverRanking.CHINESE_MOVIE_POPULAR -> tmdbService.discoverMovie(
                apiKey = apiKey,
                language = language,
                page = page,
                originalLanguage = "zh",
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = false))
            }
            DiscoverRanking.JAPANESE_MOVIE_POPULAR -> tmdbService.discoverMovie(
                apiKey = apiKey,
                language = language,
                page = page,
                originalLanguage = "ja",
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = false))
            }
            DiscoverRanking.KOREAN_MOVIE_POPULAR -> tmdbService.discoverMovie(
                apiKey = apiKey,
                language = language,
                page = page,
                originalLanguage = "ko",
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = false))
            }
            // This ranking filters by original language.
            DiscoverRanking.CHINESE_TV_POPULAR -> tmdbService.discoverTv(
                apiKey = apiKey,
                language = language,
                page = page,
                originalLanguage = "zh",
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = true))
            }
            DiscoverRanking.MOVIE_NOW_PLAYING -> tmdbService.getNowPlayingMovies(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = false))
            }
            DiscoverRanking.TV_ON_THE_AIR -> tmdbService.getTvOnTheAir(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = true))
            }
            DiscoverRanking.MOVIE_UPCOMING -> tmdbService.getUpcomingMovies(
                apiKey = apiKey,
                language = language,
                page = page,
            ).let { response ->
                createPage(ranking, response.page, response.totalPages, mapRankingItems(ranking, response.results, isTv = false))
            }
        }
        // Counted only for the log, since cards without a poster are still returned.
        val withPoster = result.items.count { !it.item.posterPath.isNullOrBlank() }
        Timber.i(
            "[DiscoverRanking][L1] load DONE ranking=%s page=%d/%d items=%d withPoster=%d costMs=%d",
            ranking.id,
            result.page,
            result.totalPages,
            result.items.size,
            withPoster,
            System.currentTimeMillis() - startedAt,
        )
        return result
    }

    /**
     * Shared filter for rankings whose media type is fixed by the request, with isTv applied to
     * every card. For example, 20 results containing 1 adult movie and 2 entries with id 0 yield
     * 17 cards and one log line. When nothing is skipped, no log line is written.
     */
    private fun mapRankingItems(
        ranking: DiscoverRanking,
        results: List<TmdbMovieResult>,
        isTv: Boolean,
    ): List<DiscoverCard> {
        var skippedAdult = 0
        var skippedInvalid = 0
        val items = results.mapNotNull { r ->
            if (!isTv && r.adult == true) {
                skippedAdult++
                return@mapNotNull null
            }
            if (r.id > 0 && r.displayTitle.isNotBlank()) {
                DiscoverCard(item = r, isTv = isTv)
            } else {
                skippedInvalid++
                null
            }
        }
        if (skippedAdult > 0 || skippedInvalid > 0) {
            Timber.i(
                "[DiscoverRanking][L2] mapped ranking=%s total=%d kept=%d skippedAdult=%d skippedInvalid=%d",
                ranking.id,
                results.size,
                items.size,
                skippedAdult,
                skippedInvalid,
            )
        }
        return items
    }

    /**
     * Clamps page and totalPages to at least 1, so a response reporting 0 total pages still gives
     * totalPages 1. Items pass through unchanged and may be empty.
     */
    private fun createPage(
        ranking: DiscoverRanking,
        page: Int,
        totalPages: Int,
        items: List<DiscoverCard>,
    ): DiscoverRankingPage {
        return DiscoverRankingPage(
            ranking = ranking,
            page = page.coerceAtLeast(1),
            totalPages = totalPages.coerceAtLeast(1),
            items = items,
        )
    }
}
