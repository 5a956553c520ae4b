package tmdb

import com.google.gson.annotations.SerializedName

/**
 * One entry of a TMDB result page (search, discover, trending, top rated): a movie, a show, or,
 * on the trending "all" list, a person. Movies carry title/release_date, shows name/first_air_date.
 */
data class TmdbMovieResult(
    val id: Int,
    val title: String? = null,
    val name: String? = null,
    @SerializedName("original_title") val originalTitle: String? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("original_language") val originalLanguage: String? = null,
    val overview: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("backdrop_path") val backdropPath: String? = null,
    @SerializedName("release_date") val releaseDate: String? = null,
    @SerializedName("first_air_date") val firstAirDate: String? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null,
    val popularity: Double? = null,
    val adult: Boolean? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("genre_ids") val genreIds: List<Int>? = null,
) {
    /** The movie title, else the show name, else the original title or name, else "". */
    val displayTitle: String
        get() = title ?: name ?: originalTitle ?: originalName ?: ""

    /** The first four characters of the release or first-air date, or null when shorter. */
    val releaseYear: Int?
        get() = (releaseDate?.takeIf { it.isNotBlank() } ?: firstAirDate)?.takeIf { it.length >= 4 }?.substring(0, 4)?.toIntOrNull()
}
