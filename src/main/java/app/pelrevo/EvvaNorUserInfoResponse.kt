/*
 * Gson envelope for a user-info reply: code and the user payload are null when absent, and msg
 * defaults to empty.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorUserInfoResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String = "",
    @SerializedName("data") val data: EvvaNorUserData? = null
)
