/*
 * Request body describing a device for an OAuth session, where deviceType is MOBILE unless another
 * value is passed.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123OAuthSessionRequest(
    @SerializedName("deviceName") val deviceName: String? = null,
    @SerializedName("deviceId") val deviceId: String? = null,
    @SerializedName("deviceType") val deviceType: String = "MOBILE"
)
