package tmdb

/** A person's works (person/{id}/combined_credits), movies and shows together. */
data class TmdbPersonCredits(
    val cast: List<TmdbPersonWork>? = null,
)
