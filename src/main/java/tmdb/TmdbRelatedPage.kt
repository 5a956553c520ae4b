package tmdb

import annotations3.ClassMarkerBinary

/**
 * results is null, not an empty list, when the field is absent.
 */
@ClassMarkerBinary
data class TmdbRelatedPage(
    val results: List<TmdbRelatedItem>? = null,
)
