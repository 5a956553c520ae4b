/*
 * Models the user-info JSON reply for both Gson and kotlinx.serialization, with defaults filling
 * any keys the reply omits.
 */
package baidu.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garretec.tv.data.network.baidu.dto.BaiduUserInfoResponse")
data class BaiduUserInfoResponse(
        @SerializedName("errno") val errno: Int = 0,
        @SerializedName("error_code") @SerialName("error_code") val errorCode: Int? = null,
        @SerializedName("baidu_name") @SerialName("baidu_name") val baiduName: String = "",
        @SerializedName("netdisk_name") @SerialName("netdisk_name") val netdiskName: String = "",
        @SerializedName("vip_type") @SerialName("vip_type") val vipType: Int = 0,
        @SerializedName("uk") val uk: Long = 0
)
