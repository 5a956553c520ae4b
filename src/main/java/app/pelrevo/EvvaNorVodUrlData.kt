/*
 * Gson model of a signed URL with its urlDuration, which default to empty and 0; requestId may be
 * null.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorVodUrlData(
    @SerializedName("signedURL") val signedURL: String = "",
    @SerializedName("urlDuration") val urlDuration: Int = 0,
    @SerializedName("requestId") val requestId: String? = null
)
