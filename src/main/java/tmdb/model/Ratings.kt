package tmdb.model

/**
 * The outside ratings of a title as the detail screen shows them; each is null when unknown.
 */
data class Ratings(
    val imdb: Float?,
    val metacritic: Int?,
    val rottenTomatoes: Int?,
    val letterboxd: Float?
)
