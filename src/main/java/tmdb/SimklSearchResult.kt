package tmdb

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * A single hit from SIMKL's `search/id` endpoint.
 */
@Immutable
data class SimklSearchResult(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("anime_type")
    val animeType: String? = null,
    @SerializedName("ids")
    val ids: SimklIds = SimklIds(),
)
