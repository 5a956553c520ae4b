package tmdb

/** The cast and crew of a movie or show (appended to its details as "credits"). */
data class TmdbCredits(
    val cast: List<TmdbCast>? = null,
    val crew: List<TmdbCrew>? = null,
)
