/*
 * Gson model of a user profile. When absent, vipStatus defaults to 1 and vipLeftSeconds to 0.
 * Avatar is the only field that may be null.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorUserData(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("nickName") val nickName: String = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipStatus") val vipStatus: Int = 1,
    @SerializedName("vipLeftSeconds") val vipLeftSeconds: Int = 0
)
