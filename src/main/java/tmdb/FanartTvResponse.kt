/*
 * Gson-mapped TV response with a name, an id read from thetvdb_id, and two optional logo image
 * lists; every field defaults to null.
 */
package tmdb

import com.google.gson.annotations.SerializedName

data class FanartTvResponse(
    val name: String? = null,
    @SerializedName("thetvdb_id") val tvdbId: String? = null,
    val hdtvlogo: List<FanartImage>? = null,
    val clearlogo: List<FanartImage>? = null
)
