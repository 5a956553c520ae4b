package tmdb

import com.google.gson.annotations.SerializedName

/** One season of a show with its episodes. */
data class TmdbSeasonDetail(
    val id: Int? = null,
    @SerializedName("season_number") val seasonNumber: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    @SerializedName("air_date") val airDate: String? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    val episodes: List<TmdbEpisodeBrief> = emptyList(),
)
