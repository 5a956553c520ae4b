package pan123.dto

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * 设置引导数据
 */
@Immutable
data class Pan123SetupGuideData(
    /** 引导标题 */
    @SerializedName("title") val title: String,
    /** 引导步骤描述 */
    @SerializedName("steps") val steps: List<String> = emptyList(),
    /** 帮助链接（可选） */
    @SerializedName("helpUrl") val helpUrl: String? = null,
)
