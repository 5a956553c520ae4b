/*
 * Carries device details for an OAuth session, named for Gson by its annotations.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

/**
 * deviceType falls back to MOBILE when not given, while both device fields may stay null.
 */
data class OAuthSessionRequest(
    @SerializedName("deviceName") val deviceName: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("deviceType") val deviceType: String = "MOBILE"
) {
    override fun toString(): String =
        "Pan123OAuthSessionRequest(deviceName=$deviceName, deviceId=$deviceId, deviceType=$deviceType)"
}
