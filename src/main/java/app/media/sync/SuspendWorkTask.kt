package app.media.sync

import app.items.WebDavConfigPayload
import app.task.Connecting
import app.task.Failed
import app.task.MediaSourceViewModel
import app.task.Success
import app.webdav.ServerConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The merged coroutine body the callers launch as `SuspendWorkTask(a, b, completion, kind)`.
 * Kind 3 is MediaSourceViewModel's WebDAV connection test ([a] the payload, [b] the view model):
 * it connects a fresh copy of the view model's WebDAV client and posts Connecting, then Success
 * (the source name) or Failed (the error) to its save state; the error also goes to the status
 * text (result; error is the address line, see startConfigServer). Other kinds are not written yet.
 */
class SuspendWorkTask(
    private val a: Any?,
    private val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> testConnection(a as WebDavConfigPayload, b as MediaSourceViewModel)
            else -> throw IllegalStateException("SuspendWorkTask kind $kind")
        }
    }

    private suspend fun testConnection(payload: WebDavConfigPayload, viewModel: MediaSourceViewModel) {
        viewModel.stateMutable.postValue(Connecting.INSTANCE)
        val path = if (payload.path.isNullOrEmpty() || payload.path.startsWith("/")) payload.path ?: "" else "/" + payload.path
        val url = "${payload.protocol ?: "http"}://${payload.host}:${payload.port}$path"
        try {
            viewModel.configStore.copy().connect(ServerConfig(url, payload.username ?: "", payload.password ?: ""))
            viewModel.stateMutable.postValue(Success(payload.name ?: payload.host))
        } catch (e: Exception) {
            if (e is java.util.concurrent.CancellationException) throw e
            val message = e.message ?: e.toString()
            viewModel.resultMutable.postValue(message)
            viewModel.stateMutable.postValue(Failed(message))
        }
    }
}
