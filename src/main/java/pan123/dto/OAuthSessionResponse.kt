/*
 * Holds an authorize URL and a state value read by Gson, plus an optional expiry.
 */
package pan123.dto

import com.google.gson.annotations.SerializedName

data class OAuthSessionResponse(
    @SerializedName("authorizeUrl") val authorizeUrl: String,
    @SerializedName("state") val state: String,
    @SerializedName("expiresAt") val expiresAt: String? = null
) {
    /**
     * Prints under the name Pan123OAuthSessionResponse rather than the class name.
     */
    override fun toString(): String =
        "Pan123OAuthSessionResponse(authorizeUrl=$authorizeUrl, state=$state, expiresAt=$expiresAt)"
}
