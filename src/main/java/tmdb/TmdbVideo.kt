package tmdb

import com.google.gson.annotations.SerializedName

/** One video: key is the id on its site (e.g. the YouTube id), type "Trailer", "Teaser", "Clip", ... */
data class TmdbVideo(
    val key: String,
    val name: String? = null,
    val site: String? = null,
    val type: String? = null,
    val official: Boolean = false,
    @SerializedName("iso_639_1") val iso639_1: String? = null,
    val size: Int? = null,
)
