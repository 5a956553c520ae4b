/*
 * Carries account identity fields, each bound by Gson to the JSON key named in its annotation.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

/**
 * Only sourceId has no default; vipStatus defaults to 1 and the strings default to empty.
 */
data class EvvaNorCredentials(
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("userId") val userId: String = "",
    @SerializedName("vipStatus") val vipStatus: Int = 1,
    @SerializedName("rootFileId") val rootFileId: String = "",
    @SerializedName("nickName") val nickName: String = ""
)
