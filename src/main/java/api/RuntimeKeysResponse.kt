/*
 * Gson-mapped response holding RuntimeKeyProvider entries keyed by string. Every field has a
 * default, so absent fields keep those values.
 */
package api

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RuntimeKeysResponse(
    @SerializedName("version") val version: Int = 1,
    @SerializedName("ttlSeconds") val ttlSeconds: Long = 21_600L, // 6 ώρες
    @SerializedName("providers") val providers: Map<String, RuntimeKeyProvider> = emptyMap(),
)
