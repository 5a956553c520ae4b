package tmdb

import annotations3.ClassMarkerBinary

@ClassMarkerBinary
data class TmdbRelatedItem(
    val id: Int,
    val title: String? = null,
    val name: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val vote_average: Double? = null,
    val release_date: String? = null,
    val first_air_date: String? = null,
) {
    /**
     * Uses title first, then name. Falls back to an empty string, so it is never null.
     */
    val displayTitle: String get() = title ?: name ?: ""
}
