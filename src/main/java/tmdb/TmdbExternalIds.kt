package tmdb

import com.google.gson.annotations.SerializedName

/** The ids of a movie or show in other databases. */
data class TmdbExternalIds(
    @SerializedName("imdb_id") val imdbId: String? = null,
    @SerializedName("tvdb_id") val tvdbId: Int? = null,
)
