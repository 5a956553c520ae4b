package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 绑定状态响应
 */
@Immutable
data class Pan123StatusResponse(
    /** 绑定 ID */
    @SerializedName("bindingId") val bindingId: String,
    /** 是否已绑定 */
    @SerializedName("bound") val bound: Boolean,
    /** 来源 ID（可选） */
    @SerializedName("sourceId") val sourceId: String? = null,
    /** 能力信息（可选） */
    @SerializedName("capability") val capability: Pan123CapabilityData? = null,
)
