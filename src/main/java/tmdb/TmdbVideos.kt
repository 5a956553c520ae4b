package tmdb

/** The videos (trailers, teasers, clips, ...) of a movie or show. */
data class TmdbVideos(
    val results: List<TmdbVideo>? = null,
)
