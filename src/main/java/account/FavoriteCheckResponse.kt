/*
 * Wraps a single isFavorite flag in an immutable, Compose-stable data class.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class FavoriteCheckResponse(
    val isFavorite: Boolean
)
