/*
 * Stores a completed device authorization. It saves the tokens and settles on a user id. It then
 * updates the existing source whose stored credentials carry that id, or creates a new one, and
 * returns a CompletedState with the source id and VIP status. Cancellation is checked after the
 * user lookup and again before the source is written.
 */
package app.auth2

import app.pelrevo.EvvaNorCredentials
import app.pelrevo.EvvaNorTokenResponse
import app.pelrevo.EvvaNorUserData
import app.keys.DanmakuSidePanel
import app.log.Loggers
import app.scan.SourceType
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.UUID
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private suspend fun persistAuthorizedSource(request: DanmakuSidePanel, tokens: EvvaNorTokenResponse, userInfo: EvvaNorUserData?): CompletedState {
    val sourceName = request.primary
    val sourceRepository = request.adapter
    val evvaNorSource = request.list
    val tokenManager = request.view
    val expiresIn = tokens.expiresIn
    tokenManager.saveTokens(expiresIn, tokens.accessToken, tokens.refreshToken, userInfo?.userId ?: tokens.sub)
    Loggers.NOP.info("[EvvaNor][DeviceQr] tokens saved expiresIn=%s", tokens.expiresIn)
    // User info is fetched only when none was passed in; a failed fetch is logged and treated as
    // absent.
    val fetchedUser = userInfo ?: evvaNorSource.fetchUserInfo().onFailure { Loggers.NOP.warn("[EvvaNor][DeviceQr] user info unavailable exception=%s", it::class.java.simpleName) }.getOrNull()?.data
    currentCoroutineContext().ensureActive()
    // A blank fetched id falls back to tokens.sub; if that is blank too, require throws
    // IllegalArgumentException.
    val userId = fetchedUser?.userId?.ifBlank { null } ?: tokens.sub
    require(userId.isNotBlank()) { "Missing authorized user identity" }
    val gson = Gson()
    // Records whose credentials fail to parse count as non-matches rather than aborting.
    val existing = sourceRepository.deleteSourceById("GUANGYAPAN").firstOrNull { runCatching { gson.fromJson(it.credentials, EvvaNorCredentials::class.java)?.userId == userId }.getOrDefault(false) }
    val sourceId = existing?.id ?: UUID.randomUUID().toString()
    val existingCredentials = existing?.let { runCatching { gson.fromJson(it.credentials, EvvaNorCredentials::class.java) }.getOrNull() }
    val credentials = existingCredentials ?: EvvaNorCredentials(sourceId)
    // Each field prefers freshly fetched data, then stored credentials, then defaults of 1 and an
    // empty nickname.
    val credentialsJson = credentials.copy(userId = userId, vipStatus = fetchedUser?.vipStatus ?: existingCredentials?.vipStatus ?: 1, nickName = fetchedUser?.nickName ?: existingCredentials?.nickName ?: "")
    val source = (existing ?: MediaSourceEntity(id = sourceId, name = sourceName, type = SourceType.GUANGYAPAN, baseUrl = "https://openapi.guangyapan.com", rootPath = "/", credentials = null)).copy(
        name = fetchedUser?.nickName?.ifBlank { null } ?: existing?.name ?: sourceName,
        credentials = gson.toJson(credentialsJson)
    )
    currentCoroutineContext().ensureActive()
    // A new source goes through setEnabled, and a negative return fails check with
    // IllegalStateException.
    if (existing != null) sourceRepository.saveSource(source) else check(sourceRepository.setEnabled(source, false) >= 0) { "Unable to persist authorized source" }
    Loggers.NOP.info("[EvvaNor][DeviceQr] source persisted sourceId=%s created=%s", sourceId, existing == null)
    return CompletedState(sourceId, credentialsJson.vipStatus)
}
