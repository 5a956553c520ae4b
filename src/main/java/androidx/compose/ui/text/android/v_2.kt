package androidx.compose.ui.text.android

import app.auth2.AuthError
import app.auth2.CompletedState
import app.auth2.DeviceAuthSession
import app.auth2.EvleRixSource
import app.auth2.FailedState
import app.baidu.BaiduApi
import app.evvanor.Session2
import app.media.sync.BaiduTokenRefresher
import app.media.sync.EvvaNorSource
import app.media.sync.MediaSourceStore
import app.media.sync.TokenManager
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import timber.log.Timber

/**
 * The cloud drives' device-QR sign-in source (the state holder of DeviceQrActivity), written from
 * its callers: BaiduAuthActivity builds it with the Baidu API, the Baidu token store, the source
 * store and the drive's name; EvvaNorAuthActivity with the EvvaNor API, token manager and client,
 * the source store, the drive's name and the id of a source to re-authorize.
 *
 * Baidu follows the OAuth device flow: a device code, shown as a QR code of the verification page
 * with the user code, then token polls with the device_token grant (the client id and secret are
 * the placeholders the tree uses). A granted token is stored, the account's name and VIP level are
 * read, and the Baidu source is saved (the one already there, or a new one). The EvvaNor
 * device-code request is not in the tree (its body carries no fields and no caller names its
 * address), so that drive's session cannot start: it fails with a message.
 */
class v_2 private constructor(
    private val kind: Int,
    private val api: Any,
    private val tokens: Any,
    private val client: EvvaNorSource?,
    private val sources: MediaSourceStore,
    private val sourceName: String,
    private val expectedSourceId: String?,
) : EvleRixSource {

    constructor(baiduApi: BaiduApi, tokenRefresher: BaiduTokenRefresher, mediaSourceStore: MediaSourceStore, sourceName: String) :
        this(0, baiduApi, tokenRefresher, null, mediaSourceStore, sourceName, null)

    constructor(
        session: Session2,
        tokenManager: TokenManager,
        evvaNorSource: EvvaNorSource,
        mediaSourceStore: MediaSourceStore,
        sourceName: String,
        expectedSourceId: String?,
    ) : this(1, session, tokenManager, evvaNorSource, mediaSourceStore, sourceName, expectedSourceId)

    override val name: String get() = sourceName

    override suspend fun createDeviceSession(): DeviceAuthSession {
        if (kind != 0) {
            throw IllegalStateException("$sourceName: device authorization is not available")
        }
        val code = (api as BaiduApi).requestAuthorize(DEVICE_CODE_URL, "device_code", CLIENT_ID, "basic,netdisk")
        if (!code.error.isNullOrBlank() || code.deviceCode.isBlank()) {
            throw IllegalStateException("$sourceName: device code refused (${code.error})")
        }
        val verificationUrl = code.verificationUrl.ifBlank { VERIFICATION_URL }
        return DeviceAuthSession(code.deviceCode, verificationUrl, code.expiresIn, code.interval, code.userCode, "$verificationUrl?code=${code.userCode}")
    }

    override suspend fun pollForTokens(session: DeviceAuthSession): AuthError {
        if (kind != 0) {
            return FailedState("$sourceName: device authorization is not available")
        }
        val baiduApi = api as BaiduApi
        val token = try {
            baiduApi.exchangeToken(TOKEN_URL, "device_token", session.deviceCode, CLIENT_ID, CLIENT_SECRET)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // The pending states come back as HTTP errors whose JSON body names them.
            val error = runCatching {
                JsonParser.parseString(e.response()?.errorBody()?.string().orEmpty()).asJsonObject.get("error")?.asString
            }.getOrNull()
            return when (error) {
                "authorization_pending" -> AuthError.PENDING
                "slow_down" -> AuthError.SLOW_DOWN
                "expired_token" -> AuthError.EXPIRED
                else -> FailedState(error ?: "HTTP ${e.code()}")
            }
        }
        if (token.accessToken.isBlank()) {
            return FailedState(token.error ?: "empty token")
        }
        (tokens as BaiduTokenRefresher).saveTokens(token.expiresIn, token.accessToken, token.refreshToken)
        val user = try {
            baiduApi.listNas("uinfo", token.accessToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Without the profile the source keeps the drive's name and the lowest VIP level.
            Timber.w(e, "[Baidu][DeviceQr] user info unavailable")
            null
        }
        val existing = sources.getSourcesByType(SourceType.BAIDUPAN.name).firstOrNull()
        val name = user?.netdiskName?.takeIf { it.isNotBlank() } ?: user?.baiduName?.takeIf { it.isNotBlank() } ?: sourceName
        val entity = existing?.copy(name = name)
            ?: MediaSourceEntity(name = name, type = SourceType.BAIDUPAN, baseUrl = "https://pan.baidu.com", normalizedPath = "/", credentials = null)
        sources.saveSource(entity)
        Timber.i("[Baidu][DeviceQr] authorized sourceId=%s reused=%s", entity.id, existing != null)
        return CompletedState(entity.id, user?.vipType ?: 0)
    }

    private companion object {
        const val DEVICE_CODE_URL = "https://openapi.baidu.com/oauth/2.0/device/code"
        const val TOKEN_URL = "https://openapi.baidu.com/oauth/2.0/token"
        const val VERIFICATION_URL = "https://openapi.baidu.com/device"
        const val CLIENT_ID = "YOUR_BAIDU_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_BAIDU_CLIENT_SECRET"
    }
}
