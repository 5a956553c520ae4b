/*
 * Keeps an access token, refresh token, user id and absolute expiry time in encrypted shared
 * preferences, and renews the pair through the cloud API when it is near expiry or a renewal is
 * forced. refreshToken runs entirely under one Mutex, so only one renewal is in flight at a time.
 * It returns the stored values while isExpired says they are still good; otherwise it posts the
 * stored refresh token and writes the reply through saveTokens. HTTP failures are mapped by
 * parseHttpException. Reply codes 117 or 111 wipe the store through clearTokens. getPreferences
 * opens the encrypted store lazily, and after one failure it reports the store unavailable for the
 * life of this object.
 */
package app.remote

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.evvanor.CloudApiService
import app.evvanor.EvvaNorApiException
import app.evvanor.EvvaNorRefreshTokenRequest
import app.video.AuthRequest
import json.FormBody
import json.FormElementFactory
import json.FormEntry
import json.JsonCodec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/**
 * Stores EvvaNor tokens in encrypted preferences and serialises refreshes through one lock.
 */
internal class EvvaNorTokenStore(
    private val context: Context
) {
    /**
     * Holds the opened store after the first successful open, so later calls reuse it.
     */
    private var encryptedPrefs: SharedPreferences? = null
    /**
     * Set once opening fails, so later calls return null without trying again.
     */
    private var prefsUnavailable = false
    private val refreshLock = Mutex()

    @JvmName("refreshToken")
    internal suspend fun refreshToken(
        cloudApi: CloudApiService,
        userId: String,
        force: Boolean
    ): Result<AuthRequest> {
        return refreshLock.withLock {
            val prefs = getPreferences()
            // This path serves stored values without a network call, and missing strings become
            // empty. expiresIn is the number of seconds left before the stored absolute expiry.
            // For example, an expiry 3,600,000 ms ahead gives 3600. A non-expired token always has
            // at least 600 seconds left.
            if (!force && !isExpired()) {
                return Result.success(
                    AuthRequest(
                        accessToken = (prefs?.getString(KEY_ACCESS, null) ?: ""),
                        refreshToken = (prefs?.getString(KEY_REFRESH, null) ?: ""),
                        expiresIn = (((prefs?.getLong(KEY_EXPIRES, 0L) ?: 0L) - System.currentTimeMillis()) / 1000L).coerceAtLeast(0L).toInt(),
                        userId = (prefs?.getString(KEY_USER_ID, null) ?: ""),
                    )
                )
            }

            // With no stored refresh token, or no usable store, the call fails before any request
            // is sent.
            val refreshToken = prefs?.getString(KEY_REFRESH, null)
                ?: return Result.failure(Exception("No refresh token available"))

            val response = try {
                cloudApi.post(
                    TOKEN_URL,
                    EvvaNorRefreshTokenRequest(userId = userId, refreshToken = refreshToken)
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine is not turned into a failed Result.
                throw e
            } catch (e: HttpException) {
                return Result.failure(parseHttpException(e))
            } catch (e: Exception) {
                Timber.e(e, "[EvvaNor] Token refresh failed")
                return Result.failure(e)
            }
            // A null or zero code counts as success. Codes 117 and 111 also wipe storage, so later
            // calls fail at the refresh-token check until saveTokens runs again.
            if (response.code != null && response.code != 0) {
                if (response.code == 117 || response.code == 111) clearTokens()
                return Result.failure(EvvaNorApiException("token refresh rejected", response.code))
            }
            if (response.accessToken.isBlank() || response.refreshToken.isBlank()) {
                return Result.failure(Exception("Token refresh returned empty token"))
            }
            // The server has already issued new tokens here. If the store is unavailable, they are
            // dropped and the call fails.
            try {
                saveTokens(response.expiresIn, response.accessToken, response.refreshToken, response.userId)
            } catch (e: EvvaNorConfigException) {
                return Result.failure(e)
            }
            Timber.i("[EvvaNor] Token refreshed successfully, expires_in=${response.expiresIn}")
            return Result.success(response)
        }
    }

    /**
     * Reads the error body as JSON, and any read or parse failure leaves both fields null. The
     * error string is kept only if it is one of the listed OAuth values. The exception is replaced
     * by EvvaNorApiException with code 117 only for status 400, 401 or 403 combined with
     * invalid_grant or code 117 or 111. Otherwise the original exception is returned. Stored
     * tokens are left untouched either way.
     */
    private fun parseHttpException(e: HttpException): Exception {
        val body: FormBody? = runCatching {
            val raw = e.response()?.errorBody()?.string()
            FormElementFactory.toBody(JsonCodec.Default.parse(raw ?: ""))
        }.getOrNull()
        val oauthError = body?.let {
            runCatching {
                (it.get("error") as FormEntry?)?.let { entry -> FormElementFactory.toPrimitive(entry).content }
            }.getOrNull()
        }?.takeIf { it in setOf("invalid_grant", "invalid_client", "invalid_request", "unauthorized_client", "access_denied", "server_error") }
        val apiCode = body?.let {
            runCatching {
                (it.get("code") as FormEntry?)?.let { entry -> FormElementFactory.toIntOrNull(FormElementFactory.toPrimitive(entry)) }
            }.getOrNull()
        }

        val reauthRequired = e.code() in setOf(400, 401, 403) &&
            (oauthError == "invalid_grant" || apiCode == 117 || apiCode == 111)
        Timber.w(
            "[EvvaNor][TokenRefresh] httpStatus=%d oauthError=%s apiCode=%s reauthRequired=%s credentialsRetained=true",
            e.code(),
            oauthError ?: "unknown",
            apiCode,
            reauthRequired
        )
        return if (reauthRequired) {
            EvvaNorApiException("光鸭云盘授权已失效，请重新授权", 117)
        } else {
            e
        }
    }

    /**
     * Stores the expiry as an absolute time. For example, expiresIn 3600 saved at time T gives T +
     * 3,600,000 ms. An empty userId keeps any previously stored id.
     */
    internal fun saveTokens(expiresIn: Int, accessToken: String, refreshToken: String, userId: String) {
        val prefs = getPreferences() ?: run {
            Timber.e("[EvvaNor] Cannot save tokens: encrypted prefs unavailable")
            throw EvvaNorConfigException("Secure token storage unavailable")
        }
        prefs.edit {
            putString(KEY_ACCESS, accessToken)
            putString(KEY_REFRESH, refreshToken)
            putLong(KEY_EXPIRES, System.currentTimeMillis() + (expiresIn.toLong() * 1000))
            if (userId.isNotEmpty()) putString(KEY_USER_ID, userId)
        }
    }

    // Treats the token as expired 10 minutes before its actual expiry
    private fun isExpired(): Boolean {
        val expires = getPreferences()?.getLong(KEY_EXPIRES, 0L) ?: 0L
        // A value of 0 means nothing was saved or the store was cleared, so the token counts as
        // expired.
        return expires == 0L || System.currentTimeMillis() > expires - 600_000
    }

    private fun getPreferences(): SharedPreferences? {
        if (prefsUnavailable) return null
        encryptedPrefs?.let { return it }
        return try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                context,
                PREFS_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).also { encryptedPrefs = it }
        } catch (e: Exception) {
            Timber.e(e, "[EvvaNor] EncryptedSharedPreferences initialization failed")
            prefsUnavailable = true
            // Removes the preferences file after a failed open, and any error from the deletion is
            // ignored.
            runCatching { context.deleteSharedPreferences(PREFS_NAME) }
            null
        }
    }

    internal fun clearTokens() {
        // Does nothing to storage when the store is unavailable, but the log line is still
        // written.
        getPreferences()?.edit { clear() }
        Timber.i("[EvvaNor] Tokens cleared")
    }

    private companion object {
        const val PREFS_NAME = "evvanor_token_prefs"
        const val KEY_ACCESS = "evvanor_access_token"
        const val KEY_REFRESH = "evvanor_refresh_token"
        const val KEY_EXPIRES = "evvanor_expires_at"
        const val KEY_USER_ID = "evvanor_user_id"
        const val TOKEN_URL = "https://openapi-account.guangyapan.com/v1/auth/token"
    }
}
