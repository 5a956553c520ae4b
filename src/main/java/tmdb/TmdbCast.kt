package tmdb

import com.google.gson.annotations.SerializedName

/** One actor of a credits list, in billing order. */
data class TmdbCast(
    val id: Int,
    val name: String,
    val character: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
    val order: Int? = null,
    @SerializedName("known_for_department") val knownForDepartment: String? = null,
)
