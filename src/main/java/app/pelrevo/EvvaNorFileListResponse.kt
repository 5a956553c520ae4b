/*
 * Gson model of a file-list reply: code and data stay null when the JSON omits them, and msg
 * defaults to empty.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorFileListResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: EvvaNorFileListData? = null
)
