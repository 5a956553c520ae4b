/*
 * Finishes a device QR authorization by storing the granted tokens, resolving the user's identity
 * and saving one media source for that user. Tokens are saved first, then user info is fetched; a
 * failure there is only logged, and the identity falls back to the granted open id. An existing
 * source whose stored credentials name the same user is updated in place; otherwise a new one is
 * created. The result reports the source id and membership level.
 */
package app.evlerix

import androidx.compose.ui.text.android.v_2
import timber.log.Timber
import app.scan.SourceType
import app.video.AuthRequest
import app.video.EvvaNorWrapper
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.UUID

internal class EvvaNorDeviceQrAuthorizer {
    suspend fun authorize(
        session: v_2,
        authorized: AuthRequest,
    ): CompletedState {
        val deviceName = session.E
        val sourceRepository = session.D
        val tokenStore = session.B
        val storedTokens = session.C

        tokenStore.saveTokens(
            expiresInSeconds = authorized.expiresIn,
            accessToken = authorized.accessToken,
            refreshToken = authorized.refreshToken,
            userId = authorized.openId,
        )
        Timber.i(
            "[EvvaNor][DeviceQr] tokens saved expiresIn=%s",
            authorized.expiresIn,
        )
        val userInfoResult = storedTokens.fetchUserInfoWrapper()
        userInfoResult.exceptionOrNull()?.let {
            Timber.w(
                "[EvvaNor][DeviceQr] user info unavailable exception=%s",
                it.javaClass.simpleName,
            )
        }
        val userInfo = userInfoResult.getOrNull()?.info
        currentCoroutineContext().ensureActive()
        val userId = userInfo?.userId?.takeIf { it.isNotBlank() } ?: authorized.openId
        require(userId.isNotBlank()) { "Missing authorized user identity" }
        val gson = Gson()
        // Credentials that fail to parse are treated as a different user instead of stopping the
        // search.
        val existing = sourceRepository.removeSource("GUANGYAPAN")
            .firstOrNull {
                runCatching {
                    gson.fromJson(
                        it.credentials,
                        EvvaNorWrapper::class.java,
                    ).userId == userId
                }.getOrDefault(false)
            }
        val sourceId = existing?.id ?: UUID.randomUUID().toString()
        val priorTokens = runCatching {
            existing?.credentials?.let { gson.fromJson(it, EvvaNorWrapper::class.java) }
        }.getOrNull()
        // Membership prefers fresh user info, then the stored value, then 1; the name keeps the
        // stored one when user info is missing.
        val savedTokens = (priorTokens ?: EvvaNorWrapper(sourceId)).copy(
            userId = userId,
            vipType = userInfo?.vipType ?: priorTokens?.vipType ?: 1,
            name = userInfo?.name ?: priorTokens?.name.orEmpty(),
        )
        val base = existing ?: MediaSourceEntity(
            id = sourceId,
            name = deviceName,
            type = SourceType.GUANGYAPAN,
            url = "https://openapi.guangyapan.com",
            username = "/",
            credentials = null,
        )
        // A blank fetched name is skipped in favour of the existing source name or the device
        // name.
        val entity = base.copy(
            name = userInfo?.name?.takeIf { it.isNotBlank() } ?: existing?.name
                ?: deviceName,
            credentials = gson.toJson(savedTokens),
        )
        // Checked again before writing, so a cancelled flow stores no source, although the tokens
        // are already saved.
        currentCoroutineContext().ensureActive()
        // Existing rows go through insertSource; new rows use upsertSourceAndScope, and a negative
        // result from it raises an IllegalStateException.
        if (existing != null) {
            sourceRepository.insertSource(entity)
        } else if (sourceRepository.upsertSourceAndScope(entity, atTop = false) < 0L) {
            error("Unable to persist authorized source")
        }
        Timber.i(
            "[EvvaNor][DeviceQr] source persisted sourceId=%s created=%s",
            sourceId,
            existing == null,
        )
        return CompletedState(
            bindingIdentity = sourceId,
            membership = savedTokens.vipType,
        )
    }
}
