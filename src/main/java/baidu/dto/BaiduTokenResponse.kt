/*
 * Models the token endpoint's JSON reply for both Gson, through @SerializedName, and
 * kotlinx.serialization, through @SerialName. Under kotlinx.serialization, the defaults let a
 * reply that lacks keys still decode.
 */
package baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garretec.tv.data.network.baidu.dto.BaiduTokenResponse")
data class BaiduTokenResponse(
        @SerializedName("access_token") @SerialName("access_token") val accessToken: String = "",
        @SerializedName("refresh_token") @SerialName("refresh_token") val refreshToken: String = "",
        @SerializedName("expires_in") @SerialName("expires_in") val expiresIn: Int = 0,
        @SerializedName("scope") val scope: String = "",
        @SerializedName("errno") val errno: Int? = null,
        @SerializedName("error_description") @SerialName("error_description") val errorDescription: String? = null,
        @SerializedName("error") val error: String? = null
)
