package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Gson uses the no-arg constructor: an absent headers key yields
 * emptyMap().
 */
data class PlaybackUrlResponse(
    @SerializedName("url") val url: String = "",
    @SerializedName("expiresAt") val expiresAt: String? = null,
    @SerializedName("expiresIn") val expiresIn: Long? = null,
    @SerializedName("headers") val headers: Map<String, String> = emptyMap(),
    @SerializedName("fileInfo") val fileInfo: Pan123FileInfo? = null,
    @SerializedName("cacheKey") val cacheKey: String? = null
) {
    override fun toString(): String =
        "Pan123PlaybackUrlResponse(url=$url, expiresAt=$expiresAt, expiresIn=$expiresIn, " +
            "headers=$headers, fileInfo=$fileInfo, cacheKey=$cacheKey)"
}
