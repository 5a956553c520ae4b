/*
 * Holds one work of a person as Gson reads it, with separate nullable title and name fields and
 * separate release_date and first_air_date fields. toMediaItem converts it into a TmdbMovieResult,
 * the same type TmdbSearchResponse lists, so person credits and search hits can be handled alike.
 */
package tmdb

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.Immutable

/**
 * Entry that can be converted to `TmdbMovieResult`.
 */
@Immutable
data class TmdbPersonWork(
    val id: Int,
    @SerializedName("media_type") val mediaType: String?,
    val title: String?,
    val name: String?,
    val overview: String?,
    @SerializedName("poster_path") val posterPath: String?,
    @SerializedName("backdrop_path") val backdropPath: String?,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("first_air_date") val firstAirDate: String?,
    @SerializedName("vote_average") val voteAverage: Double?,
    @SerializedName("vote_count") val voteCount: Int?,
    val popularity: Double?,
    val adult: Boolean?,
) {
    /**
     * Copies each field across by name; originalLanguage gets a fixed empty value because this
     * type has no such field.
     */
    fun toMediaItem() = TmdbMovieResult(
        id = id, title = title, name = name, originalLanguage = "", overview = overview,
        posterPath = posterPath, backdropPath = backdropPath,
        releaseDate = releaseDate, firstAirDate = firstAirDate,
        voteAverage = voteAverage, voteCount = voteCount,
        popularity = popularity, adult = adult, mediaType = mediaType,
    )
}
