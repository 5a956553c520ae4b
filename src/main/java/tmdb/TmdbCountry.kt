package tmdb

import com.google.gson.annotations.SerializedName

/** A production country: its ISO 3166-1 code and English name. */
data class TmdbCountry(
    @SerializedName("iso_3166_1") val iso3166_1: String,
    val name: String? = null,
)
