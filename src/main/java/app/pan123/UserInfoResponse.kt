/*
 * Holds account details read from JSON: identity fields that may be null, a numeric VIP type, and
 * used and total space, all three defaulting to 0.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("passportId") val passportId: String? = null,
    @SerializedName("nickName") val nickName: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipType") val vipType: Int = 0,
    @SerializedName("vipExpireAt") val vipExpireAt: String? = null,
    @SerializedName("spaceUsed") val spaceUsed: Long = 0,
    @SerializedName("spaceTotal") val spaceTotal: Long = 0,
) {
    /**
     * Prints all seven fields, with the space values as raw numbers.
     */
    override fun toString(): String = "Pan123UserInfoResponse(passportId=$passportId, nickName=$nickName, avatar=$avatar, vipType=$vipType, vipExpireAt=$vipExpireAt, spaceUsed=$spaceUsed, spaceTotal=$spaceTotal)"
}
