/*
 * Holds an authorization URL with its state string and an optional expiry, decoded from JSON by
 * Gson.
 */
package app.pan123

import com.google.gson.annotations.SerializedName

data class Pan123OAuthSessionResponse(
    @SerializedName("authorizeUrl") val authorizeUrl: String,
    @SerializedName("state") val state: String,
    @SerializedName("expiresAt") val expiresAt: String? = null
)
