/*
 * Token reply model whose field names match under both kotlinx.serialization and Gson, since each
 * property carries the same name in both annotations; request_id maps to requestId, and zeros or
 * empty text are the defaults.
 */
package app.baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaiduAdTokenResponse(
    @SerialName("errno") @SerializedName("errno") val errno: Int = 0,
    @SerialName("adToken") @SerializedName("adToken") val adToken: String = "",
    @SerialName("adTime") @SerializedName("adTime") val adTime: Int = 0,
    @SerialName("ltime") @SerializedName("ltime") val ltime: Int = 0,
    @SerialName("request_id") @SerializedName("request_id") val requestId: Long = 0,
)
