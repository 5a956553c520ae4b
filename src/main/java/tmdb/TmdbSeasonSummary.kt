package tmdb

import com.google.gson.annotations.SerializedName

/** One season as listed in a show's details. */
data class TmdbSeasonSummary(
    val id: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int,
    val name: String? = null,
    val overview: String? = null,
    @SerializedName("episode_count") val episodeCount: Int? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
)
