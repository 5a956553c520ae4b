/*
 * Models an ad-token response that both Gson and kotlinx.serialization can decode, with every
 * field defaulting to zero or empty.
 */
package baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.tv.data.network.baidu.dto.BaiduAdTokenResponse")
data class BaiduAdTokenResponse(
    @SerializedName("errno") val errno: Int = 0,
    @SerializedName("adToken") val adToken: String = "",
    @SerializedName("adTime") val adTime: Int = 0,
    @SerializedName("ltime") val ltime: Int = 0,
    @SerializedName("request_id") val requestId: Long = 0L,
)
