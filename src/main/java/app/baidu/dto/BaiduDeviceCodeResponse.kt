/*
 * Gson model for a device-code reply mapping snake_case keys to camelCase properties; interval
 * defaults to 5, error stays null unless the reply supplies it.
 */
package app.baidu.dto

import com.google.gson.annotations.SerializedName

data class BaiduDeviceCodeResponse(
    @SerializedName("device_code") val deviceCode: String = "",
    @SerializedName("user_code") val userCode: String = "",
    @SerializedName("verification_url") val verificationUrl: String = "",
    @SerializedName("qrcode_url") val qrcodeUrl: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 0,
    @SerializedName("interval") val interval: Int = 5,
    @SerializedName("error") val error: String? = null,
)
