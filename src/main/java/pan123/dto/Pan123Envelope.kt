package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * API 统一响应封装。
 *
 * @param code 业务状态码（0=成功）
 * @param message 响应消息
 * @param data 业务数据载荷
 */
@Immutable
data class Pan123Envelope<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null
) {
    /** 请求是否成功 */
    val isSuccess: Boolean get() = code == 0
}
