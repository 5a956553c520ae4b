/*
 * Builds the suspend action that saves an edited media source's connection details. For WebDAV it
 * stores the current server and the new credentials. For SMB it first rebuilds the connection
 * config from the stored base URL and the credentials saved before the edit. It then asks the
 * shared connection pool to drop that connection, and only after that writes or clears the SMB
 * credentials.
 */
package app.source

import androidx.appcompat.widget.SourceDialogState
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.media.sync.CredentialStore
import java.net.URI
import timber.log.Timber
import org.koin.core.context.GlobalContext
import app.smb.SmbConfig
import app.smb.SmbConnectionPool
import app.webdav.WebDavServer

/**
 * Nothing runs until the returned lambda is invoked, and currentServer is called only then, so it
 * yields the server as it is at run time.
 */
internal fun sourceEditSaveTask(
    isSmb: Boolean,
    owner: SourceDialogState,
    sourceId: String,
    username: String,
    password: String,
    currentServer: () -> WebDavServer,
): suspend () -> Unit = {
    val credentialStore = owner.credentialStore as CredentialStore
    if (!isSmb) {
        credentialStore.saveWebDavServer(currentServer())
        credentialStore.saveCredentials(sourceId, username, password)
    } else {
        // The cast fails when the task runs if owner.source is not a MediaSourceEntity.
        val uri = URI((owner.source as MediaSourceEntity).baseUrl)
        // Credentials stored before the edit, used to drop the old connection.
        val previousCredentials = credentialStore.getSmbCredentials(sourceId)
        val host = uri.host
        val port = if (uri.port > 0) uri.port else 445
        val share = uri.path.trimStart('/')
        val config = SmbConfig(
            port,
            host,
            share,
            previousCredentials?.username ?: "",
            previousCredentials?.password ?: "",
            previousCredentials?.domain ?: "WORKGROUP",
        )
        // The pool comes from the global Koin context, which must be started by then; invalidation
        // uses the pre-edit credentials and runs before the new ones are written.
        GlobalContext.get().get<SmbConnectionPool>().invalidateConnection(config, "source-edited", null, null)
        // As the add screen saves it, an anonymous share (blank user and password) keeps no credentials record.
        if (username.isNotEmpty() || password.isNotEmpty()) credentialStore.saveSmbCredentials(
            sourceId,
            username,
            password,
            previousCredentials?.domain ?: "WORKGROUP",
        ) else credentialStore.preferences.edit().remove("smb_${sourceId}_username").remove("smb_${sourceId}_password").apply()
    }
}
