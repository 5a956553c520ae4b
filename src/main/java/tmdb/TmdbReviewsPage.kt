package tmdb

import annotations3.ClassMarkerBinary

/**
 * results is null, not an empty list, when the field is absent.
 */
@ClassMarkerBinary
data class TmdbReviewsPage(
    val results: List<TmdbReview>? = null,
)
