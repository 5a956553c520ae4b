package tmdb

import com.google.gson.annotations.SerializedName

/** The alternative titles of a movie (JSON "titles") or show (JSON "results"). */
data class TmdbAlternativeTitles(
    val id: Int? = null,
    @SerializedName(value = "results", alternate = ["titles"]) val results: List<TmdbAlternativeTitle>? = null,
)

/** One alternative title and the country it is used in. */
data class TmdbAlternativeTitle(
    @SerializedName("iso_3166_1") val iso3166_1: String? = null,
    val title: String,
    val type: String? = null,
)
