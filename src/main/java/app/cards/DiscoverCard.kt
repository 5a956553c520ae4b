package app.cards

import tmdb.TmdbMovieResult

/**
 * A discover card representing a TMDB title (movie or TV show).
 */
data class DiscoverCard(
    val item: TmdbMovieResult,
    val isTv: Boolean,
    val rank: Int = 0,
)
