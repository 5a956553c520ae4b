/*
 * Gson model of one video's technical details. Numeric fields default to 0 when absent.
 * Resolution, the codecs, resolutionName and defaultResolution stay null, so a missing flag can be
 * told apart from false.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorVideoInfo(
    @SerializedName("resolution") val resolution: EvvaNorResolution? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("bitRate") val bitRate: Int = 0,
    @SerializedName("frameRate") val frameRate: Int = 0,
    @SerializedName("videoCodec") val videoCodec: String? = null,
    @SerializedName("audioCodec") val audioCodec: String? = null,
    @SerializedName("resolutionName") val resolutionName: String? = null,
    @SerializedName("defaultResolution") val defaultResolution: Boolean? = null
)
