package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 用户信息响应
 */
@Immutable
data class Pan123UserInfoResponse(
    /** 用户 ID */
    @SerializedName("passportId") val passportId: String? = null,
    /** 用户昵称 */
    @SerializedName("nickName") val nickName: String? = null,
    /** 头像 */
    @SerializedName("avatar") val avatar: String? = null,
    /** VIP 类型 */
    @SerializedName("vipType") val vipType: Int = 0,
    /** VIP 过期时间 */
    @SerializedName("vipExpireAt") val vipExpireAt: String? = null,
    /** 已用存储空间 */
    @SerializedName("spaceUsed") val spaceUsed: Long = 0,
    /** 总存储空间 */
    @SerializedName("spaceTotal") val spaceTotal: Long = 0,
)
