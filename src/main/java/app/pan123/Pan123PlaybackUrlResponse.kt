/*
 * Holds a playback URL with optional expiry, given as expiresAt text and an expiresIn number, plus
 * header pairs (empty by default), optional FileInfo and a cache key, decoded by Gson.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123PlaybackUrlResponse(
    @SerializedName("url") val url: String,
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("expiresIn") val expiresIn: Long? = null,
    @SerializedName("headers") val headers: Map<String, String> = emptyMap(),
    @SerializedName("fileInfo") val fileInfo: FileInfo? = null,
    @SerializedName("cacheKey") val cacheKey: String? = null
)
