package tmdb

import annotations3.ClassMarkerBinary

/**
 * Unlike the other pages, no field has a default, and results is non-null.
 */
@ClassMarkerBinary
data class TmdbSearchResponse(
    val page: Int,
    val results: List<TmdbMovieResult>,
    val total_pages: Int,
    val total_results: Int
)
