/*
 * Gson model of the runtime keys reply, whose constructor defaults are version 1, a 21,600-second
 * TTL and no providers.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class RuntimeKeysResponse(
    @SerializedName("version")
    val version: Int = 1,

    @SerializedName("ttlSeconds")
    val ttlSeconds: Long = 21_600L,

    @SerializedName("providers")
    val providers: Map<String, RuntimeKeyProvider> = emptyMap()
)
