package tmdb

import androidx.compose.runtime.Immutable as ClassMarkerBinary

/**
 * Every field defaults to null, so partial reviews still construct.
 */
@ClassMarkerBinary
data class TmdbReview(
    val author: String? = null,
    val content: String? = null,
    val url: String? = null,
)
