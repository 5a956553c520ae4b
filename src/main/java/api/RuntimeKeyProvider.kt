/*
 * Gson-mapped provider entry holding an enabled flag and a key list.
 */
package api

import com.google.gson.annotations.SerializedName

data class RuntimeKeyProvider(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("keys")
    val keys: List<String> = emptyList()
)
