/*
 * Gson-mapped capability report with list and play flags, an optional reason, quota counters, root
 * directory details and an optional setup guide.
 */
package app.pan123

import com.google.gson.annotations.SerializedName
import models.ModelMarker

/**
 * Every parameter has a default, so an instance can be built with no arguments; the flags default
 * to false and the quota counters to 0.
 */
@ModelMarker
data class Pan123CapabilityData(
    @SerializedName("canList") val canList: Boolean = false,
    @SerializedName("canPlay") val canPlay: Boolean = false,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("vipType") val vipType: Int = 0,
    @SerializedName("quotaTotal") val quotaTotal: Long = 0,
    @SerializedName("quotaUsed") val quotaUsed: Long = 0,
    @SerializedName("quotaRemaining") val quotaRemaining: Long = 0,
    @SerializedName("rootDirectoryId") val rootDirectoryId: String? = null,
    @SerializedName("rootDirectoryName") val rootDirectoryName: String? = null,
    @SerializedName("setupGuide") val setupGuide: SetupGuideData? = null,
)
