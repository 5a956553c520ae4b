/*
 * Saves a WebDAV or SMB source from a dialog. It builds a WebDavServer, probes for a reachable URL
 * within 15 seconds, and derives a stable id and entity. It then writes the entity through the
 * repository, and the server and credentials through the credential store. Success dismisses the
 * dialog on the main thread. Any other failure shows its message in statusView and re-enables
 * saveButton, while cancellation is rethrown.
 */
package app.source

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.r_2
import androidx.appcompat.widget.e4_2
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.media.model.SourceType
import app.remote.CredentialStore
import store.SourceRepository
import timber.log.Timber
import app.webdav.WebDavServer
import java.net.SocketTimeoutException
import java.util.UUID

/**
 * 统一 WebDAV/SMB 来源的保存：构造 WebDavServer、校验连接地址、
 * 写入数据库与凭据存储。
 */
internal class SourceSaveAction(
    private val name: String,
    private val protocol: String,
    private val host: String,
    private val port: Int,
    private val path: String,
    private val username: String,
    private val password: String,
    private val isSmb: Boolean,
    private val state: e4_2,
    private val statusView: TextView,
    private val dialog: r_2,
    private val saveButton: Button,
) {
    suspend fun save() {
        val credentialStore = state.C as CredentialStore
        val existing = state.F as MediaSourceEntity?
        try {
            val potentialServer = WebDavServer(
                name,
                protocol,
                host,
                port,
                path,
                username,
                password
            )

            // 探测可用的服务器地址，15 秒超时
            val resolvedUrl = withContext(Dispatchers.IO) {
                try {
                    withTimeout(15000L) {
                        resolveServerUrl(isSmb, host, port, path, username, password, state, potentialServer)
                    }
                } catch (e: TimeoutCancellationException) {
                    // TimeoutCancellationException is itself a CancellationException. Rethrowing
                    // it as SocketTimeoutException sends it to the generic handler, which shows
                    // "连接超时" to the user, instead of the cancellation branch, which would silently
                    // rethrow it.
                    throw SocketTimeoutException("连接超时")
                }
            }

            var server = potentialServer
            // Only the trailing slash of path is changed to match the probed URL. For example,
            // path "/dav" with a resolved URL ending in "/" becomes "/dav/".
            if (resolvedUrl != potentialServer.buildUrl()) {
                // 按探测结果决定路径是否保留末尾的斜杠
                val fixedPath = if (resolvedUrl.endsWith("/")) path.trimEnd('/') + "/" else path.trimEnd('/')
                server = potentialServer.copy(path = fixedPath)
            }

            val url = if (isSmb) {
                "smb://$host:${port}/${path.trimStart('/')}"
            } else {
                server.buildUrl()
            }

            // A new source gets a name-based UUID from the URL bytes, so the same URL always maps
            // to the same id. An edit keeps the existing id.
            val id = existing?.id ?: UUID.nameUUIDFromBytes(url.toByteArray(Charsets.UTF_8)).toString()

            val credentials = buildJsonObject {
                put("username", username)
                put("password", "")
                put("secure", true)
            }.toString()

            // When editing, SMB keeps its stored credentials JSON, and its path is normalised to a
            // single leading slash.
            val updatedEntity = existing?.let { entity ->
                entity.copy(
                    name = name,
                    url = url,
                    path = if (isSmb) ("/" + path.trimStart('/')) else server.path,
                    credentials = if (isSmb) entity.credentials else credentials,
                )
            } ?: MediaSourceEntity(
                id = id,
                name = name,
                type = SourceType.WEBDAV,
                url = url,
                path = server.path,
                credentials = credentials,
            )

            val repository = state.D as SourceRepository
            // For updates, the credential writes are passed as a block to updateSource. For
            // inserts, they are written only after a positive row id comes back.
            if (state.F != null) {
                repository.updateSource(updatedEntity) {
                    val store = state.C as CredentialStore
                    store.saveServer(server)
                    if (!isSmb) {
                        store.saveCredentials(id, username, password)
                    }
                }
            } else {
                val rowId = repository.insertSource(updatedEntity, false)
                // A row id of zero or less counts as failure, and its message reaches statusView
                // through the catch below.
                if (rowId <= 0L) {
                    throw IllegalStateException("保存来源失败，请重试")
                }
                credentialStore.saveServer(server)
                // SMB sources save only the server. Username and password are stored by id for
                // WebDAV only.
                if (!isSmb) {
                    credentialStore.saveCredentials(id, username, password)
                }
            }

            Timber.i("[SourceMutation] dialog save committed sourceId=%s type=%s", id, updatedEntity.type)

            withContext(Dispatchers.Main) {
                dialog.dismiss()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[SourceMutation] dialog save failed sourceId=%s", existing?.id)
            withContext(Dispatchers.Main) {
                statusView.text = e.message
                saveButton.isEnabled = true
            }
        }
    }
}
