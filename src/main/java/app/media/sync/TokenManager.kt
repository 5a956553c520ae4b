/*
 * Stores access and refresh tokens in encrypted shared preferences and renews them through
 * EvvaNorApi. Callers go through ensureToken, which holds refreshMutex and either rebuilds a
 * response from the stored values or calls refreshToken. A successful refresh is written by
 * saveTokens, and every error comes back as Result.failure rather than being thrown.
 * getEncryptedPrefs creates the prefs lazily and caches them. Once creation fails,
 * prefsUnavailable stays set for this instance, so reads return null and saves throw.
 */
package app.media.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.evvanor.EvvaNorApiException
import app.evvanor.EvvaNorRefreshTokenRequest
import app.evvanor.EvvaNorApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import app.pelrevo.EvvaNorTokenResponse
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

class TokenManager(@JvmField val context: Context) {
    /**
     * Serialises refreshes so that concurrent callers reuse one renewed token instead of each
     * spending the refresh token.
     */
    val refreshMutex = Mutex()
    private var encryptedPrefs: SharedPreferences? = null
    var prefsUnavailable = false

    suspend fun refreshToken(api: EvvaNorApi, refreshToken: String, clientId: String): Result<EvvaNorTokenResponse> {
        val response = try {
            api.refreshToken(
                "https://openapi-account.guangyapan.com/v1/auth/token",
                EvvaNorRefreshTokenRequest(
                    refreshToken = refreshToken,
                    userId = clientId
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is not turned into an ordinary Result.failure.
            throw e
        } catch (e: HttpException) {
            return parseRefreshError(e)
        } catch (e: Exception) {
            Timber.e(e, "[EvvaNor] Token refresh failed")
            return Result.failure(e)
        }
        // A null code counts as success; any other non-zero code is rejected, and only 117 or 111
        // also wipe the stored tokens.
        if (response.code != null && response.code != 0) {
            if (response.code == 117 || response.code == 111) {
                clearTokens()
            }
            return Result.failure(EvvaNorApiException("token refresh rejected", response.code))
        }
        val accessToken = response.accessToken
        val newRefreshToken = response.refreshToken
        // Blank tokens are rejected before saving, so stored credentials are never replaced with
        // empty ones.
        if (accessToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
            return Result.failure(Exception("Token refresh returned empty token"))
        }

        try {
            saveTokens(
                expiresIn = response.expiresIn,
                accessToken = accessToken,
                refreshToken = newRefreshToken,
                userId = response.sub
            )
        } catch (e: ParseFailureException) {
            return Result.failure(e)
        }

        Timber.i("[EvvaNor] Token refreshed successfully, expires_in=${response.expiresIn}")
        return Result.success(response)
    }

    private fun parseRefreshError(e: HttpException): Result<EvvaNorTokenResponse> {
        val errorJson = runCatching {
            // A missing or non-JSON error body gives a null object rather than an exception.
            Json.parseToJsonElement(e.response()?.errorBody()?.string() ?: "").jsonObject
        }.getOrNull()
        // Unrecognised error strings become null, which the log shows as "unknown".
        val oauthError = errorJson
            ?.let { json -> runCatching { json["error"]?.jsonPrimitive?.content }.getOrNull() }
            ?.takeIf { code ->
                code in listOf(
                    "invalid_grant",
                    "invalid_client",
                    "invalid_request",
                    "unauthorized_client",
                    "access_denied",
                    "server_error"
                )
            }
        val apiCode = errorJson?.let { json ->
            runCatching { json["code"]?.jsonPrimitive?.intOrNull }.getOrNull()
        }
        // Both conditions must hold. A 401 whose body is {"error":"invalid_grant"} needs
        // reauthorisation, but a 500 with the same body returns the original HttpException. Stored
        // tokens are not cleared on this path.
        val reauth = e.code() in listOf(400, 401, 403) &&
            (oauthError == "invalid_grant" || apiCode == 117 || apiCode == 111)
        Timber.w(
            "[EvvaNor][TokenRefresh] httpStatus=%d oauthError=%s apiCode=%s reauthRequired=%s credentialsRetained=true",
            e.code(),
            oauthError ?: "unknown",
            apiCode,
            reauth
        )
        return Result.failure(
            if (reauth) EvvaNorApiException("光鸭云盘授权已失效，请重新授权", 117) else e
        )
    }

    fun clearTokens() {
        getEncryptedPrefs()?.edit()?.clear()?.apply()
        Timber.i("[EvvaNor] Tokens cleared")
    }

    /** The encrypted token prefs, or null when secure storage is unavailable. */
    val preferences: SharedPreferences?
        get() = getEncryptedPrefs()

    fun getEncryptedPrefs(): SharedPreferences? {
        if (prefsUnavailable) return null
        encryptedPrefs?.let { return it }

        return try {
            val masterKeyBuilder = MasterKey.Builder(context)
            masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            // Assigning the cache means later calls return at the cached check without rebuilding
            // the master key.
            encryptedPrefs = EncryptedSharedPreferences.create(context, "evvanor_token_prefs", masterKeyBuilder.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            encryptedPrefs
        } catch (e: Exception) {
            // Mark secure storage unavailable and drop the unreadable prefs file
            Timber.e(e, "[EvvaNor] EncryptedSharedPreferences initialization failed")
            prefsUnavailable = true
            runCatching { context.deleteSharedPreferences("evvanor_token_prefs") }
            null
        }
    }

    /**
     * Missing prefs or a missing timestamp read as 0 and count as expired. With expiresAt = T, the
     * check already returns true at T minus 9 minutes.
     */
    fun isExpired(): Boolean {
        val prefs = getEncryptedPrefs()
        val expiresAt = prefs?.getLong("evvanor_expires_at", 0L) ?: 0L
        // Refresh 10 minutes before expiry
        return expiresAt == 0L || System.currentTimeMillis() > expiresAt - 10 * 60 * 1000
    }

    suspend fun ensureToken(
        api: EvvaNorApi,
        clientId: String,
        force: Boolean
    ): Result<EvvaNorTokenResponse> {
        // The lambda's returns are non-local returns from ensureToken, and the inline withLock
        // still releases the mutex. Those paths skip the ensureActive check below.
        val result = refreshMutex.withLock {
            // A caller that waited on the lock after another refresh usually finds the token fresh
            // and takes the cached branch.
            if (force || isExpired()) {
                val refreshToken = getEncryptedPrefs()?.getString("evvanor_refresh_token", null)
                    ?: return Result.failure(
                        EvvaNorApiException("光鸭云盘未授权，请重新授权", 117)
                    )
                // The refresh must finish even if the caller is cancelled
                withContext(NonCancellable + Dispatchers.IO) {
                    refreshToken(api, refreshToken, clientId)
                }
            } else {
                // Missing values become empty strings, and expiresIn is seconds left, clamped at
                // 0. An expiry 90.5 s away gives 90.
                return Result.success(
                    EvvaNorTokenResponse(
                        accessToken = getEncryptedPrefs()?.getString("evvanor_access_token", null) ?: "",
                        refreshToken = getEncryptedPrefs()?.getString("evvanor_refresh_token", null) ?: "",
                        expiresIn = (((getEncryptedPrefs()?.getLong("evvanor_expires_at", 0L) ?: 0L) - System.currentTimeMillis()) / 1000)
                            .coerceAtLeast(0)
                            .toInt(),
                        sub = getEncryptedPrefs()?.getString("evvanor_user_id", null) ?: ""
                    )
                )
            }
        }
        // A caller cancelled during the non-cancellable refresh gets a CancellationException here,
        // even though the new tokens were already saved.
        coroutineContext.ensureActive()
        return result
    }

    fun saveTokens(
        expiresIn: Int,
        accessToken: String,
        refreshToken: String,
        userId: String
    ) {
        // Failing storage is raised as an exception, which refreshToken converts into
        // Result.failure.
        val prefs = getEncryptedPrefs()
        if (prefs == null) {
            Timber.e("[EvvaNor] Cannot save tokens: encrypted prefs unavailable")
            throw ParseFailureException("Secure token storage unavailable")
        }
        // The inner apply is Kotlin's scope function on the editor, not Editor.apply(). The write
        // happens synchronously through commit(), whose Boolean is checked below.
        val persisted = prefs.edit()
            .putString("evvanor_access_token", accessToken)
            .putString("evvanor_refresh_token", refreshToken)
            .putLong(
                "evvanor_expires_at",
                System.currentTimeMillis() + expiresIn * 1000L
            )
            .apply {
                // An empty user id leaves any previously stored id in place.
                if (userId.isNotEmpty()) {
                    putString("evvanor_user_id", userId)
                }
            }
            .commit()
        if (!persisted) {
            Timber.e("[EvvaNor] Token persistence failed; in-memory token retained for retry")
            throw ParseFailureException("Unable to persist refreshed token")
        }
    }

}
