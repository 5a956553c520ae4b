package app.video

import com.google.gson.annotations.SerializedName

import k1.s_2

/**
 * 视频资源对象
 */
@s_2
data class EvvaNorVideoResource(
    @SerializedName("info")
    val info: EvvaNorVideoInfo? = null,
    @SerializedName(value = "bizId", alternate = ["biziId"])
    val bizId: String? = null
)
