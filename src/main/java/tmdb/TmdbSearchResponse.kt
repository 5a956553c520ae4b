/*
 * Maps one page of TMDB search results plus the page number and total counts, whose snake_case
 * JSON keys SerializedName renames.
 */
package tmdb

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.Immutable

@Immutable
data class TmdbSearchResponse(
    val page: Int,
    val results: List<TmdbMovieResult>,
    @SerializedName("total_pages") val totalPages: Int,
    @SerializedName("total_results") val totalResults: Int
)
