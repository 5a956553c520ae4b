package app.video

import com.google.gson.annotations.SerializedName

import k1.s_2

/**
 * 视频信息对象
 */
@s_2
data class EvvaNorVideoInfo(
    @SerializedName("resolution")
    val resolution: VideoResolution? = null,
    @SerializedName("duration")
    val duration: Int = 0,
    @SerializedName("bitRate")
    val bitRate: Int = 0,
    @SerializedName("frameRate")
    val frameRate: Int = 0,
    @SerializedName("videoCodec")
    val videoCodec: String? = null,
    @SerializedName("audioCodec")
    val audioCodec: String? = null,
    @SerializedName("resolutionName")
    val resolutionName: String? = null,
    @SerializedName("defaultResolution")
    val defaultResolution: Boolean? = null
)
