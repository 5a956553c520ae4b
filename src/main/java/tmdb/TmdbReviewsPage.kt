/*
 * Wraps a page of reviews; results defaults to null when absent.
 */
package tmdb

import androidx.compose.runtime.Immutable

@Immutable
data class TmdbReviewsPage(
    val results: List<TmdbReview>? = null,
)
