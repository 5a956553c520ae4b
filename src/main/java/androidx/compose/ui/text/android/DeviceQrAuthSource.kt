package androidx.compose.ui.text.android

import app.auth2.AuthError
import app.auth2.CompletedState
import app.auth2.DeviceAuthSession
import app.auth2.EvleRixSource
import app.auth2.FailedState
import app.baidu.BaiduApi
import app.baidu.dto.BaiduCredentials
import app.evvanor.EvvaNorDeviceCodeRequest
import app.evvanor.EvvaNorTokenPollRequest
import app.pelrevo.EvvaNorCredentials
import app.evvanor.EvvaNorApi
import app.media.sync.BaiduTokenRefresher
import app.media.sync.EvvaNorSource
import app.media.sync.MediaSourceStore
import app.media.sync.TokenManager
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber
import java.util.UUID

/**
 * The cloud drives' device-QR sign-in source (the state holder of DeviceQrActivity), written from
 * its callers: BaiduAuthActivity builds it with the Baidu API, the Baidu token store, the source
 * store and the drive's name; EvvaNorAuthActivity with the EvvaNor API, token manager and client,
 * the source store, the drive's name and the id of a source to re-authorize.
 *
 * Both follow the OAuth device flow: a device code, shown as a QR code of the verification page
 * with the user code, then token polls (Baidu with the device_token grant; the client id and secret
 * are the placeholders the tree uses). A granted token is stored, the account's name and VIP level
 * are read, and the drive's source is saved (the one already there for that account, or a new one).
 * EvvaNor's device-code and token-poll addresses are named by no caller in the tree: they are taken
 * on the host of its token refresh (TokenManager), beside it. Re-authorizing an EvvaNor source with
 * another account fails as "evvanor_other_account", the code the sign-in screen shows a text for.
 */
class DeviceQrAuthSource private constructor(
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
        session: EvvaNorApi,
        tokenManager: TokenManager,
        evvaNorSource: EvvaNorSource,
        mediaSourceStore: MediaSourceStore,
        sourceName: String,
        expectedSourceId: String?,
    ) : this(1, session, tokenManager, evvaNorSource, mediaSourceStore, sourceName, expectedSourceId)

    override val name: String get() = sourceName

    override suspend fun createDeviceSession(): DeviceAuthSession {
        if (kind != 0) {
            val device = (api as EvvaNorApi).getPlaylist(EVVANOR_DEVICE_CODE_URL, EvvaNorDeviceCodeRequest())
            if (device.deviceCode.isBlank()) {
                throw IllegalStateException("$sourceName: device code refused")
            }
            val page = device.verificationUrl.ifBlank { EVVANOR_VERIFICATION_URL }
            val qr = device.verificationUriComplete.ifBlank { "$page?code=${device.userCode}" }
            return DeviceAuthSession(device.deviceCode, page, device.expiresIn, device.interval, device.userCode, qr)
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
            return pollEvvaNor(session)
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
        val vipType = user?.vipType ?: 0
        val base = existing
            ?: MediaSourceEntity(name = name, type = SourceType.BAIDUPAN, baseUrl = "https://pan.baidu.com", normalizedPath = "/", credentials = null)
        // The listing and the resolver read the source id, the VIP level and the root folder from the credentials.
        val credentials = Json.encodeToString(BaiduCredentials.serializer(), BaiduCredentials(base.id, vipType, "/"))
        val entity = base.copy(name = name, credentials = credentials)
        // An existing row is edited in place; a new one is inserted under its own id, which the result names.
        check(sources.setEnabled(entity, existing != null) >= 0) { "Unable to persist authorized source" }
        Timber.i("[Baidu][DeviceQr] authorized sourceId=%s reused=%s", entity.id, existing != null)
        return CompletedState(entity.id, vipType)
    }

    private suspend fun pollEvvaNor(session: DeviceAuthSession): AuthError {
        val token = try {
            (api as EvvaNorApi).createTask(EVVANOR_TOKEN_URL, EvvaNorTokenPollRequest(session.deviceCode))
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            val error = runCatching {
                JsonParser.parseString(e.response()?.errorBody()?.string().orEmpty()).asJsonObject.get("error")?.asString
            }.getOrNull()
            return pollAnswer(error) ?: FailedState(error ?: "HTTP ${e.code()}")
        }
        if (token.accessToken.isBlank()) {
            return pollAnswer(token.error) ?: FailedState(token.error ?: "empty token")
        }
        val tokenManager = tokens as TokenManager
        // Tokens are stored before the profile is read; the user id falls back to the token's subject.
        tokenManager.saveTokens(token.expiresIn, token.accessToken, token.refreshToken, token.sub)
        val user = client!!.fetchUserInfo().onFailure {
            Timber.w("[EvvaNor][DeviceQr] user info unavailable exception=%s", it::class.java.simpleName)
        }.getOrNull()?.data
        currentCoroutineContext().ensureActive()
        val userId = user?.userId?.ifBlank { null } ?: token.sub
        if (userId.isBlank()) {
            return FailedState("evvanor_identity_unavailable")
        }
        val gson = Gson()
        val existing = sources.getSourcesByType(SourceType.GUANGYAPAN.name).firstOrNull {
            runCatching { gson.fromJson(it.credentials, EvvaNorCredentials::class.java)?.userId == userId }.getOrDefault(false)
        }
        // A source being re-authorized keeps its account: another account's scan does not take it over.
        if (expectedSourceId != null && existing?.id != expectedSourceId) {
            return FailedState("evvanor_other_account")
        }
        val sourceId = existing?.id ?: UUID.randomUUID().toString()
        val stored = existing?.let { runCatching { gson.fromJson(it.credentials, EvvaNorCredentials::class.java) }.getOrNull() }
        val credentials = (stored ?: EvvaNorCredentials(sourceId)).copy(
            userId = userId,
            vipStatus = user?.vipStatus ?: stored?.vipStatus ?: 1,
            nickName = user?.nickName ?: stored?.nickName ?: "",
        )
        val entity = (existing ?: MediaSourceEntity(id = sourceId, name = sourceName, type = SourceType.GUANGYAPAN, baseUrl = "https://openapi.guangyapan.com", normalizedPath = "/", credentials = null)).copy(
            name = user?.nickName?.ifBlank { null } ?: existing?.name ?: sourceName,
            credentials = gson.toJson(credentials),
        )
        currentCoroutineContext().ensureActive()
        check(sources.setEnabled(entity, existing != null) >= 0) { "Unable to persist authorized source" }
        Timber.i("[EvvaNor][DeviceQr] source persisted sourceId=%s created=%s", sourceId, existing == null)
        return CompletedState(sourceId, credentials.vipStatus)
    }

    /** The device flow's waiting answers; null for any other error. */
    private fun pollAnswer(error: String?): AuthError? = when (error) {
        "authorization_pending" -> AuthError.PENDING
        "slow_down" -> AuthError.SLOW_DOWN
        "expired_token" -> AuthError.EXPIRED
        else -> null
    }

    private companion object {
        const val EVVANOR_DEVICE_CODE_URL = "https://openapi-account.guangyapan.com/v1/auth/device/code"
        const val EVVANOR_TOKEN_URL = "https://openapi-account.guangyapan.com/v1/auth/device/token"
        const val EVVANOR_VERIFICATION_URL = "https://openapi-account.guangyapan.com/device"
        const val DEVICE_CODE_URL = "https://openapi.baidu.com/oauth/2.0/device/code"
        const val TOKEN_URL = "https://openapi.baidu.com/oauth/2.0/token"
        const val VERIFICATION_URL = "https://openapi.baidu.com/device"
        const val CLIENT_ID = "YOUR_BAIDU_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_BAIDU_CLIENT_SECRET"
    }
}
