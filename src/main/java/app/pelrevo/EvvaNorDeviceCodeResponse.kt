/*
 * Maps a device-code reply's snake_case JSON keys onto camelCase Kotlin properties.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

/**
 * The defaults are expiresIn 120 and interval 3, and every string defaults to empty.
 */
data class EvvaNorDeviceCodeResponse(
    @SerializedName("device_code") val deviceCode: String = "",
    @SerializedName("user_code") val userCode: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 120,
    @SerializedName("interval") val interval: Int = 3,
    @SerializedName("verification_url") val verificationUrl: String = "",
    @SerializedName("verification_uri_complete") val verificationUriComplete: String = ""
)
