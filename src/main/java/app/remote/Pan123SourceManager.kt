/*
 * Manages 123 cloud drive media sources. It turns a server binding response into a stored
 * MediaSourceEntity, queries the binding status, and parses stored credentials. addSource looks
 * for an existing PAN123 source with the same bindingId in its Gson-serialized credentials. If one
 * is found, it keeps that source's id and statistics; if not, it creates a new source. The same
 * Gson instance writes credentials in addSource and reads them in the match step and in
 * parseCredentials, so all three depend on the Pan123Credentials shape.
 */
package app.remote

import app.api.Pan123Api
import app.scan.SourceType
import pan123.dto.Pan123BindingResponse
import pan123.dto.Pan123Credentials
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.CloudDriveError
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.UUID

class Pan123SourceManager(
    private val httpClient: Pan123Api,
    private val repository: app.media.sync.MediaSourceStore
) {
    val gson = Gson()

    suspend fun addSource(binding: Pan123BindingResponse): String {
        val oldSources = repository.getSourcesByType("PAN123")
        // Reuse the existing source that is bound to the same account
        val oldSource = oldSources.firstOrNull { 
            // A source whose credentials fail to parse counts as no match instead of aborting the
            // lookup. The first source with an equal bindingId wins, and any later duplicates are
            // left as they are.
            val c = try { gson.fromJson(it.credentials ?: "{}", Pan123Credentials::class.java) } catch (_: Throwable) { null }
            c != null && c.bindingId == binding.bindingId
        }
        // Id precedence: the matched old source's id, then a non-blank server sourceId, then a
        // fresh UUID. The credentials keep a non-blank server sourceId for the server's calls.
        val actualSourceId = oldSource?.id ?: binding.sourceId?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        // Blank server values count as missing: sourceId falls back to the chosen id, rootFileId
        // to "0", and a null nickName to an empty string.
        val newCredentials = Pan123Credentials(
            sourceId = binding.sourceId?.takeIf { it.isNotBlank() } ?: actualSourceId,
            bindingId = binding.bindingId,
            rootFileId = binding.rootFileId?.takeIf { it.isNotBlank() } ?: "0",
            nickName = binding.nickName ?: "",
            avatar = binding.avatar,
            vipType = binding.vipType
        )
        // Name order is sourceName, then nickName, then a fixed label. For example, a blank
        // sourceName with nickName "nick" gives "nick".
        val displayName = binding.sourceName?.takeIf { it.isNotBlank() } ?: binding.nickName?.takeIf { it.isNotBlank() } ?: "123云盘"
        // On an update, the creation time, scan counts, scraping status, migration version and
        // last error are copied from the old source, so rebinding does not reset them. A new
        // source starts with zeros and the current time.
        val sourceEntity = MediaSourceEntity(
            id = actualSourceId,
            name = displayName,
            type = SourceType.PAN123,
            baseUrl = "",
            normalizedPath = "/",
            credentials = gson.toJson(newCredentials),
            dateAdded = oldSource?.dateAdded ?: System.currentTimeMillis(),
            lastScanned = oldSource?.lastScanned,
            itemCount = oldSource?.itemCount ?: 0,
            scrapedCount = oldSource?.scrapedCount ?: 0,
            scrapingStatus = oldSource?.scrapingStatus ?: 0,
            migrationVersion = oldSource?.migrationVersion ?: 0,
            lastErrorCode = oldSource?.lastErrorCode ?: 0,
            lastErrorMsg = oldSource?.lastErrorMsg
        )
        // An existing source is passed to setEnabled with true and its id is returned at once;
        // that call's result is not checked.
        if (oldSource != null) {
            repository.setEnabled(sourceEntity, true)
            Timber.i("[Pan123][Source] updated sourceId=%s", actualSourceId)
            return actualSourceId
        }
        // A new source is passed with false. A negative result becomes an INTERNAL_ERROR
        // CloudDriveError, so the id is returned only when the result is zero or above.
        val rowId = repository.setEnabled(sourceEntity, false)
        if (rowId < 0) {
            Timber.e("[Pan123][Source] addSource failed, rowId=%s sourceId=%s", rowId, actualSourceId)
            throw CloudDriveError(ErrorCode.INTERNAL_ERROR, -1, "Failed to persist PAN123 source (db insert failed)", null)
        }
        Timber.i("[Scope] Pan123 source created awaiting import choice: sourceId=%s rowId=%s", actualSourceId, rowId)
        return actualSourceId
    }

    /** The server's binding status of the 123 account; a failed envelope is a failed result. */
    suspend fun fetchBindingStatus(): Result<pan123.dto.Pan123StatusResponse> = withContext(Dispatchers.IO) {
        // runCatching turns both call exceptions and the CloudDriveError thrown here into
        // Result.failure. Data is used only when isSuccess is true; null data or a failed envelope
        // maps to UPSTREAM_ERROR carrying the envelope's code.
        runCatching {
            val envelope = httpClient.getStatus()
            envelope.data?.takeIf { envelope.isSuccess }
                ?: throw CloudDriveError(ErrorCode.UPSTREAM_ERROR, envelope.code, envelope.message ?: "123 status query failed", null)
        }
    }

    fun parseCredentials(source: MediaSourceEntity): Pan123Credentials {
        return try {
            // Null credentials parse as an empty object. Any parse failure is logged and falls
            // back to Pan123Credentials holding only the source id.
            gson.fromJson(source.credentials ?: "{}", Pan123Credentials::class.java)
        } catch (e: Throwable) {
            Timber.w(e, "[Pan123][Source] credentials parse failed, fallback to default")
            Pan123Credentials(sourceId = source.id)
        }
    }

}
