package app.source

import androidx.appcompat.widget.e4_2
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.media.sync.CredentialStore
import kotlin.text.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import options.ConnectOptions
import app.smb.ScanMode
import smb.SmbConfig
import app.smb.SmbConnectionPool
import app.webdav.ServerConfig
import webdav.WebDavClient
import app.webdav.WebDavServer

internal fun connectionCheckBlock(
    isSmb: Boolean,
    host: String,
    port: Int,
    path: String,
    username: String,
    password: String,
    owner: e4_2,
    server: WebDavServer,
): suspend CoroutineScope.() -> String = {
    if (!isSmb) {
        val client = (owner.D as WebDavClient).newClient()
        client.connect(ServerConfig(server.url(), server.username, server.password)) as String
    } else {
        // A pool on its own short-lived scope. The finally block closes it and cancels the scope
        // whether connect succeeds or throws.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val pool = SmbConnectionPool(scope)
        try {
            val source = owner.E as MediaSourceEntity?
            val domain = if (source != null) {
                (owner.B as CredentialStore).smbCredentials(source.id)?.domain ?: "WORKGROUP"
            } else {
                "WORKGROUP"
            }
            val config = SmbConfig(port, host, t_2.A1(path, '/'), username, password, domain)
            pool.connect(config, ScanMode.SCAN, ConnectOptions(2, null, 1))
            server.url()
        } finally {
            pool.close()
            scope.coroutineContext[Job]?.cancel()
        }
    }
}
