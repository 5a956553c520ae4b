package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 绑定响应
 */
@Immutable
data class Pan123BindingResponse(
    @SerializedName("bindingId") val bindingId: String,
    @SerializedName("sourceName") val sourceName: String? = null,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("rootFileId") val rootFileId: String? = "0",
    @SerializedName("capability") val capability: Pan123CapabilityData? = null,
    @SerializedName("nickName") val nickName: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipType") val vipType: Int = 0
)
