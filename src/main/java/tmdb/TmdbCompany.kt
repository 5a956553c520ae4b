package tmdb

/**
 * Also used for networks; origin_country is required, logo_path may be null.
 */
data class TmdbCompany(
    val id: Int,
    val name: String,
    val logo_path: String? = null,
    val origin_country: String
)
