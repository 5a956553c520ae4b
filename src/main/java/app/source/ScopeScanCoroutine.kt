package app.source

import androidx.appcompat.widget.e4_2
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.media.sync.CredentialStore
import java.net.URI
import kotlin.text.t_2
import timber.log.Timber
import org.koin.core.context.GlobalContext
import app.scope.MediaSourceScanner
import app.smb.SmbConfig
import app.smb.SmbConnectionPool
import trigger.ScanTrigger
import app.webdav.WebDavServer

/**
 * Returns the save step as a suspend lambda; nothing runs until it is invoked.
 */
internal fun sourceEditSaveTask(
    isSmb: Boolean,
    owner: e4_2,
    sourceId: String,
    username: String,
    password: String,
    currentServer: () -> WebDavServer,
): suspend () -> Unit = {
    val credentialStore = owner.B as CredentialStore
    if (!isSmb) {
        credentialStore.rememberServer(currentServer())
        credentialStore.saveCredentials(sourceId, username, password)
    } else {
        val uri = URI((owner.E as MediaSourceEntity).baseUrl)
        // Credentials stored before the edit, used to drop the old connection.
        val previousCredentials = credentialStore.smbCredentials(sourceId)
        val host = uri.host
        // URI.port is -1 when the URL has no port, so 445 is used.
        val port = if (uri.port > 0) uri.port else 445
        val share = t_2.A1(uri.path, '/')
        val config = SmbConfig(
            port,
            host,
            share,
            previousCredentials?.username ?: "",
            previousCredentials?.password ?: "",
            previousCredentials?.domain ?: "WORKGROUP",
        )
        // The connection built from the previous credentials is invalidated before the new ones
        // are saved. The old domain carries over, or WORKGROUP when none was stored.
        GlobalContext.get().get<SmbConnectionPool>().invalidate(config, "source-edited", null, null)
        credentialStore.saveSmbCredentials(
            sourceId,
            username,
            password,
            previousCredentials?.domain ?: "WORKGROUP",
        )
    }
}

internal fun scopeScanTask(
    scanner: MediaSourceScanner,
    source: MediaSourceEntity,
    requestId: String,
    scopeId: String,
    trigger: ScanTrigger,
    force: Boolean,
): suspend () -> Any? = {
    val repository = scanner.repository
    val latestSource = repository.getSource(source.id)
    val scope = repository.getScopes(source.id).firstOrNull { it.id == scopeId }
        ?: throw IllegalArgumentException("Scan scope no longer exists")
    Timber.i(
        "[ScopeScan] reserved dispatch requestId=%s sourceId=%s scopeId=%s",
        requestId,
        source.id,
        scopeId,
    )
    scanner.scan(latestSource, listOf(scope), trigger, force)
}
