package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 设备会话列表响应
 */
@Immutable
data class Pan123SessionsResponse(
    /** 当前活跃设备列表 */
    @SerializedName("sessions") val sessions: List<Pan123Session> = emptyList(),
    /** 最大允许设备数 */
    @SerializedName("maxSessions") val maxSessions: Int = 3,
    /** 当前设备数量 */
    @SerializedName("currentCount") val currentCount: Int = 0,
    /** 当前会话 ID */
    @SerializedName("currentSessionId") val currentSessionId: String? = null,
)
