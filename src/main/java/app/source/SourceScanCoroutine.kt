/*
 * Builds the suspend block that tests connection details before a source is saved. For WebDAV it
 * connects a copy of the owner's client and returns connect's result cast to String. For SMB it
 * creates a throwaway pool on its own IO scope, opens and closes one connection, and returns the
 * server URL. In every case it closes the pool and cancels the scope in finally, whether the
 * attempt succeeds or throws.
 */
package app.source

import androidx.appcompat.widget.SourceDialogState
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.media.sync.CredentialStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.smb.SmbConfig
import app.smb.SmbConnectionPool
import app.webdav.ServerConfig
import app.webdav.WebDavSource
import app.webdav.WebDavServer

internal fun connectionCheckBlock(
    isSmb: Boolean,
    host: String,
    port: Int,
    path: String,
    username: String,
    password: String,
    owner: SourceDialogState,
    server: WebDavServer,
): suspend CoroutineScope.() -> String = {
    if (!isSmb) {
        // The connect call runs on the copy, not on owner.sourceRepository itself.
        val client = (owner.sourceRepository as WebDavSource).copy()
        client.connect(ServerConfig(server.toUrl(), server.username, server.password)) as String
    } else {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val pool = SmbConnectionPool(scope)
        try {
            // A new source (null) or one with no saved SMB credentials falls back to the WORKGROUP
            // domain.
            val source = owner.source as MediaSourceEntity?
            val domain = if (source != null) {
                (owner.credentialStore as CredentialStore).getSmbCredentials(source.id)?.domain ?: "WORKGROUP"
            } else {
                "WORKGROUP"
            }
            val config = SmbConfig(port, host, path.trimStart('/'), username, password, domain)
            // The connection is closed at once, so a thrown exception is the only failure signal
            // and propagates to the caller.
            pool.acquire(config).close()
            // On success it returns server.toUrl(), not a URL built from the host, port and path
            // arguments.
            server.toUrl()
        } finally {
            pool.close()
            // Cancelling after pool.close also stops any coroutines still running in the temporary
            // scope.
            scope.coroutineContext[Job]?.cancel()
        }
    }
}
