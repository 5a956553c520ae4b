/*
 * Gson model of a token reply with snake_case JSON keys. The success fields default to empty
 * strings, a zero expiresIn and a "Bearer" tokenType, so a reply without them still parses. Error
 * and errorDescription stay null unless sent.
 */
package app.pelrevo

import com.google.gson.annotations.SerializedName

data class EvvaNorTokenResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("token_type") val tokenType: String = "Bearer",
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 0,
    @SerializedName("sub") val sub: String = "",
    @SerializedName("error") val error: String? = null,
    @SerializedName("error_description") val errorDescription: String? = null
)
