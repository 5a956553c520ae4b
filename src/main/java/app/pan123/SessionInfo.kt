/*
 * Describes one session's device and activity as JSON fields; only sessionId is required, and the
 * two flags default to an active session that is not the current one.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class SessionInfo(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("deviceName") val deviceName: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("lastUsedAt") val lastUsedAt: String? = null,
    @SerializedName("isActive") val isActive: Boolean = true,
    @SerializedName("isCurrent") val isCurrent: Boolean = false,
) {
    /**
     * Shows all six fields, including both flags.
     */
    override fun toString(): String = "Pan123Session(sessionId=$sessionId, deviceName=$deviceName, deviceType=$deviceType, lastUsedAt=$lastUsedAt, isActive=$isActive, isCurrent=$isCurrent)"
}
