/*
 * Wraps a list of FavoriteItem values in one immutable container.
 */
package account

import androidx.compose.runtime.Immutable

@Immutable
data class FavoriteListResponse(
    val favorites: List<FavoriteItem>
)
