package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 能力矩阵数据
 */
@Immutable
data class Pan123CapabilityData(
    @SerializedName("canList") val canList: Boolean = false,
    @SerializedName("canPlay") val canPlay: Boolean = false,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("vipType") val vipType: Int = 0,
    @SerializedName("quotaTotal") val quotaTotal: Long = 0L,
    @SerializedName("quotaUsed") val quotaUsed: Long = 0L,
    @SerializedName("quotaRemaining") val quotaRemaining: Long = 0L,
    @SerializedName("rootDirectoryId") val rootDirectoryId: String? = null,
    @SerializedName("rootDirectoryName") val rootDirectoryName: String? = null,
    @SerializedName("setupGuide") val setupGuide: Pan123SetupGuideData? = null
)
