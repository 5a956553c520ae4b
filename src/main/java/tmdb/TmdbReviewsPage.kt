package tmdb

import androidx.compose.runtime.Immutable as ClassMarkerBinary

/**
 * results is null, not an empty list, when the field is absent.
 */
@ClassMarkerBinary
data class TmdbReviewsPage(
    val results: List<TmdbReview>? = null,
)
