/*
 * Saves a WebDAV media source entered in a dialog. It first runs a connection check on the IO
 * dispatcher, adopts the trailing-slash form the check reports, then builds a new
 * MediaSourceEntity or copies the existing one with updated fields. Edits are persisted through
 * runWithSource, while new sources go through setEnabled, with the server and credentials stored
 * in CredentialStore afterwards. On success the dialog is dismissed on the main thread; on failure
 * the error text is shown and the save button is re-enabled, while cancellation is rethrown
 * untouched.
 */
package app.source

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SourceDialogState
import timber.log.Timber
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.scan.SourceType
import app.webdav.WebDavServer
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class SourceSaveCoroutine(private val sourceName: String, private val protocol: String, private val host: String, private val port: Int, private val userName: String, private val password: String, private val rawPath: String, private val useCache: Boolean, private val scope: SourceDialogState, private var slots: Ref.ObjectRef<Job?>, private val statusView:TextView, private val dialog: AlertDialog, private val saveButton: Button, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    private val log = Timber

    // ConnectClickListener launches the save as a coroutine block; the completion it passes is unused.
    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save(){
        // A null source means the dialog is creating a new entry, and a non-null one is edited in
        // place.
        val entity = scope.source as MediaSourceEntity?
        val credentialStore = scope.credentialStore as CredentialStore
        val mediaSourceStore = scope.mediaSourceStore as MediaSourceStore
        try{
            val server=WebDavServer(sourceName,protocol,host,port,rawPath,userName,password)

            // The check's string result is compared below with server.toUrl(); running it under
            // Dispatchers.IO keeps the check off the caller's thread.
            val scanned=withContext(Dispatchers.IO, connectionCheckBlock(useCache,host,port,rawPath,userName,password,scope,server))

            // The server is held in a Ref, so the lambda given to sourceEditSaveTask reads the
            // path-corrected server rather than the first one.
            val savedServer = Ref.ObjectRef<WebDavServer>()
            savedServer.element = server
            //真实路径不一致以实际路径为准
            if(scanned != server.toUrl()){
                // Only the scanned URL's trailing slash is carried over: rawPath "/media/" with a
                // scan ending in "media" gives "/media", and rawPath "/media" with a scan ending
                // in "/" gives "/media/".
                val realPath = if(scanned.endsWith("/")) rawPath.trimEnd('/') +"/" else rawPath.trimEnd('/')
                savedServer.element= WebDavServer.withPath(server, realPath)
            }
            var streamPath = if(useCache){"smb://$host:$port/" + rawPath.trimStart('/')}
            else{savedServer.element!!.toUrl()}
            // A new source gets a name-based UUID derived from the stream path, so the same path
            // always yields the same id, while an edit keeps its existing id.
            val id = entity?.id ?: UUID.nameUUIDFromBytes(streamPath.toByteArray(Charsets.UTF_8)).toString()

            val existing = entity
            val savedEntity = if (existing != null) {
                val fieldPath = if(useCache){"/" + rawPath.trimStart('/')}else{savedServer.element!!.path}
                // Cached edits keep the stored credentials JSON, and otherwise it is rebuilt from
                // the current user name with the secure flag set.
                val credentials =  if(useCache){existing.credentials}
                else{JsonObject(mapOf("username" to JsonPrimitive(userName), "password" to JsonPrimitive(""), "secure" to JsonPrimitive(true))).toString()}
                existing.copy(
                    name = sourceName,
                    baseUrl = streamPath ,
                    normalizedPath = fieldPath,
                    credentials = credentials
                )
            } else {
                val credentials=JsonObject(mapOf("username" to JsonPrimitive(userName), "password" to JsonPrimitive(""), "secure" to JsonPrimitive(true))).toString()
                MediaSourceEntity(
                    id = id,
                    name = sourceName,
                    type = SourceType.WEBDAV,
                    baseUrl = streamPath,
                    normalizedPath =savedServer.element!!.path,
                    credentials = credentials
                )
            }
            if (scope.source != null) {
                mediaSourceStore.runWithSource(entity=savedEntity, sourceEditSaveTask(useCache, scope, id, userName, password) { savedServer.element!! })
            } else {
                // A count of zero or less counts as a failed write and aborts before anything is
                // written to the credential store.
                val affected = mediaSourceStore.setEnabled(savedEntity, enabled = false)

                if ( affected <= 0) {
                    throw IllegalStateException("保存来源失败，请重试")
                }
                credentialStore.saveWebDavServer(savedServer.element!!)
                // Credentials are stored under the source id only for non-cached sources.
                if (!useCache) {
                    credentialStore.saveCredentials(id, userName, password)
                }
            }
            log.i("[SourceMutation] dialog save committed sourceId=%s type=%s",id,savedEntity.type)
            // The dismissal runs on the main dispatcher because it touches the dialog.
            withContext(Dispatchers.Main){
                dialog.dismiss()
            }
        }
        catch (e: CancellationException){ throw e }
        catch (e: Exception) {
            // Any other failure is logged with the original source id and shown in the status
            // view, and the save button is re-enabled so the user can retry.
            log.w(e, "[SourceMutation] dialog save failed sourceId=%s",entity?.id)
            withContext(Dispatchers.Main){
                statusView.text = e.message; saveButton.isEnabled = true
            }
        }
    }
}
