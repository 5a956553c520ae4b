package app.media.sync

import app.items.WebDavConfigPayload
import app.task.Connecting
import app.task.Failed
import app.task.MediaSourceViewModel
import app.task.Success
import app.scan.SourceType
import app.webdav.ServerConfig
import app.webdav.WebDavServer
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The merged coroutine body the callers launch as `SuspendWorkTask(target, argument, completion, kind)`.
 * Kind 3 is MediaSourceViewModel's WebDAV connection test ([target] the payload, [argument] the view model):
 * it connects a fresh copy of the view model's WebDAV client and posts Connecting; on success it saves
 * the source as the source dialog does (app/source/SourceSaveCoroutine: the entity written disabled
 * with a name-based id, the server and the credentials in the CredentialStore) and posts Success (the
 * source name), else Failed (the error) to its save state; the error also goes to the status text
 * (result; error is the address line, see startConfigServer). Other kinds are not written yet.
 */
class SuspendWorkTask(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> testConnection(target as WebDavConfigPayload, argument as MediaSourceViewModel)
            else -> throw IllegalStateException("SuspendWorkTask kind $kind")
        }
    }

    private suspend fun testConnection(payload: WebDavConfigPayload, viewModel: MediaSourceViewModel) {
        viewModel.stateMutable.postValue(Connecting.INSTANCE)
        val path = if (payload.path.isNullOrEmpty() || payload.path.startsWith("/")) payload.path ?: "" else "/" + payload.path
        val url = "${payload.protocol ?: "http"}://${payload.host}:${payload.port}$path"
        try {
            viewModel.configStore.copy().connect(ServerConfig(url, payload.username ?: "", payload.password ?: ""))
            val name = payload.name ?: payload.host
            val server = WebDavServer(name, payload.protocol ?: "http", payload.host, payload.port, path, payload.username ?: "", payload.password ?: "")
            val id = UUID.nameUUIDFromBytes(server.toUrl().toByteArray(Charsets.UTF_8)).toString()
            val credentials = JsonObject(mapOf("username" to JsonPrimitive(payload.username ?: ""), "password" to JsonPrimitive(""), "secure" to JsonPrimitive(true))).toString()
            val entity = MediaSourceEntity(id = id, name = name, type = SourceType.WEBDAV, baseUrl = server.toUrl(), normalizedPath = server.path, credentials = credentials)
            if (viewModel.repository.setEnabled(entity, false) <= 0) throw IllegalStateException("保存来源失败，请重试")
            viewModel.connector.saveWebDavServer(server)
            viewModel.connector.saveCredentials(id, payload.username ?: "", payload.password ?: "")
            viewModel.stateMutable.postValue(Success(name))
        } catch (e: Exception) {
            if (e is java.util.concurrent.CancellationException) throw e
            val message = e.message ?: e.toString()
            viewModel.resultMutable.postValue(message)
            viewModel.stateMutable.postValue(Failed(message))
        }
    }
}
