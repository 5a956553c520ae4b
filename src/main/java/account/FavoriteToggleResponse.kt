/*
 * Holds an added flag alongside the tmdbId and mediaType it concerns.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class FavoriteToggleResponse(
    val added: Boolean,
    val tmdbId: Int,
    val mediaType: String
)
