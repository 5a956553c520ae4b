package tmdb

/**
 * The ratings shown as badges: IMDb (0-10), Rotten Tomatoes' tomatometer and Metacritic (0-100).
 */
data class RatingsResult(
    val imdbRating: Float? = null,
    val metacriticScore: Int? = null,
    val rtTomatometer: Int? = null,
    val letterboxd: Float? = null
)
