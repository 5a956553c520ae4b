package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson uses the no-arg constructor; a missing isActive then
 * reads true.
 */
data class Pan123Session(
    @SerializedName("sessionId") val sessionId: String = "",
    @SerializedName("deviceName") val deviceName: String? = null,
    @SerializedName("deviceType") val deviceType: String? = null,
    @SerializedName("lastUsedAt") val lastUsedAt: String? = null,
    @SerializedName("isActive") val isActive: Boolean = true,
    @SerializedName("isCurrent") val isCurrent: Boolean = false
) {
    /**
     * Prints the fields as a data class does.
     */
    override fun toString(): String =
        "Pan123Session(sessionId=$sessionId, deviceName=$deviceName, deviceType=$deviceType, " +
            "lastUsedAt=$lastUsedAt, isActive=$isActive, isCurrent=$isCurrent)"
}
