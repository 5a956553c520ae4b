package tmdb

import androidx.compose.runtime.Immutable as ClassMarkerBinary
import com.google.gson.annotations.SerializedName

/**
 * A single hit from SIMKL's `search/id` endpoint.
 */
@ClassMarkerBinary
data class SimklSearchResult(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("anime_type")
    val animeType: String? = null,
    @SerializedName("ids")
    val ids: SimklIds = SimklIds(),
)
