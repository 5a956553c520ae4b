package tmdb

import com.google.gson.annotations.SerializedName

/** One crew member of a credits list (director, writer, ...). */
data class TmdbCrew(
    val id: Int,
    val name: String,
    val job: String? = null,
    val department: String? = null,
    @SerializedName("profile_path") val profilePath: String? = null,
)
