/*
 * Holds one TMDB review; each field stays null when Gson finds no matching key.
 */
package tmdb

import androidx.compose.runtime.Immutable

@Immutable
data class TmdbReview(
    val author: String? = null,
    val content: String? = null,
    val url: String? = null,
)
