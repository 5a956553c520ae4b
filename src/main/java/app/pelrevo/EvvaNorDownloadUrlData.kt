/*
 * Holds a signed download URL and its urlDuration, which default to empty and zero.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorDownloadUrlData(
    @SerializedName("signedURL") val signedURL: String = "",
    @SerializedName("urlDuration") val urlDuration: Int = 0
)
