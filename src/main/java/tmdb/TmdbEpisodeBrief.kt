package tmdb

import com.google.gson.annotations.SerializedName

/** One episode, as listed in a season or fetched on its own. */
data class TmdbEpisodeBrief(
    val id: Int? = null,
    @SerializedName("episode_number") val episodeNumber: Int,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    @SerializedName("still_path") val stillPath: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    val runtime: Int? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
)
