package app.evvanor

import com.google.gson.annotations.SerializedName

/*
 * Request bodies of the EvvaNor OpenAPI (EvvaNorApi), written from their callers: the token store
 * and the token manager refresh with (userId, refreshToken), the device QR login polls with the
 * device code. The exchange and device-code bodies are built by no caller in the tree, so they
 * carry no fields.
 */

data class EvvaNorRefreshTokenRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("refreshToken") val refreshToken: String
)

data class EvvaNorTokenPollRequest(
    @SerializedName("deviceCode") val deviceCode: String
)

class EvvaNorTokenExchangeRequest

class EvvaNorDeviceCodeRequest
