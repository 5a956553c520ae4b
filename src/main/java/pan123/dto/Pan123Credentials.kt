package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 凭据 DTO。
 *
 * @param sourceId 来源 ID
 * @param bindingId 绑定ID
 * @param rootFileId 根目录 ID
 */
@Immutable
data class Pan123Credentials(
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("bindingId") val bindingId: String = "",
    @SerializedName("rootFileId") val rootFileId: String = "0",
    @SerializedName("nickName") val nickName: String = "",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("vipType") val vipType: Int = 0
)
