/*
 * Wraps a file-detail reply in a code, msg and data envelope; code and data may be null.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorFileDetailResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: EvvaNorFileDetailData? = null
)
