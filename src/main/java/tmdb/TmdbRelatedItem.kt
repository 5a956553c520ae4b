/*
 * Holds one related TMDB title as Gson reads it, with every field except id defaulting to null.
 */
package tmdb

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.Immutable

@Immutable
data class TmdbRelatedItem(
    val id: Int,
    val title: String? = null,
    val name: String? = null,
    val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
) {
    /**
     * Falls back from title to name to an empty string, so the label is never null; for example, a
     * null title with the name "Lost" gives "Lost".
     */
    val displayTitle: String get() = title ?: name ?: ""
}
