package tmdb

/**
 * Property names match the JSON keys, so no SerializedName is needed.
 */
data class TmdbImage(
    val file_path: String,
    val iso_639_1: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val aspect_ratio: Double? = null,
    val vote_average: Double? = null,
    val vote_count: Int? = null
)
