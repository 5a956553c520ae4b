/*
 * Wraps a download-URL reply; code and data are nullable, so an absent value differs from zero.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorDownloadUrlResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: EvvaNorDownloadUrlData? = null
)
