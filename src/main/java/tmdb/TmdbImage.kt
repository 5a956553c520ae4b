/*
 * Describes one image, with snake_case JSON keys mapped to camelCase fields; only filePath is
 * required, while language, size, aspect ratio and vote fields default to null.
 */
package tmdb

import com.google.gson.annotations.SerializedName

data class TmdbImage(
    @SerializedName("file_path") val filePath: String,
    @SerializedName("iso_639_1") val iso639_1: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
    @SerializedName("vote_average") val voteAverage: Double? = null,
    @SerializedName("vote_count") val voteCount: Int? = null
)
