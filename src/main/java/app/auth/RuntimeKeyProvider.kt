/*
 * Gson-mapped provider settings whose absent fields default to disabled with no keys.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class RuntimeKeyProvider(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("keys") val keys: List<String> = emptyList(),
)
