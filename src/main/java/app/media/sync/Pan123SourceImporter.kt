package app.media.sync

import app.api.Pan123Api
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.SourceType
import app.media.parseEnvelope
import app.remote.Pan123SourceManager
import app.util2.ListingPage
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pan123.dto.Pan123BindingResponse
import pan123.dto.Pan123CapabilityData
import pan123.dto.OAuthSessionRequest
import pan123.dto.OAuthSessionResponse
import pan123.dto.OAuthStatusResponse
import pan123.dto.Pan123Credentials
import pan123.dto.PlayUrlRequest
import pan123.dto.PlaybackUrlResponse
import timber.log.Timber

/**
 * The 123pan sources: reads a source's stored credentials and calls the 123pan API for them.
 * Each call runs on the IO dispatcher and returns failures as a failed Result.
 */
class Pan123SourceImporter(
    val api: Pan123Api,
    private val store: MediaSourceStore,
) {
    private val gson = Gson()

    /** Null credentials are read as "{}"; unreadable ones give credentials holding only the source id. */
    fun parseCredentials(source: MediaSourceEntity): Pan123Credentials {
        return try {
            gson.fromJson(source.credentials ?: "{}", Pan123Credentials::class.java)
                ?: Pan123Credentials(sourceId = source.id)
        } catch (t: Throwable) {
            Timber.w(t, "[Pan123][Source] credentials parse failed, fallback to default")
            Pan123Credentials(sourceId = source.id)
        }
    }

    /** What the binding may do (list, play) and its quota. */
    suspend fun fetchLink(sourceId: String, bindingId: String?): Result<Pan123CapabilityData> =
        withContext(Dispatchers.IO) {
            runCatching { parseEnvelope(api.getCapability(sourceId, bindingId, null, false)) }
        }

    /** One page of a folder, from [lastFileId] on (null for the first page), 100 files a page. */
    suspend fun listFiles(
        sourceId: String,
        bindingId: String,
        parentFileId: String,
        lastFileId: String?,
    ): Result<ListingPage> = withContext(Dispatchers.IO) {
        runCatching {
            val page = parseEnvelope(api.listFiles(sourceId, bindingId, parentFileId, lastFileId, 100, false))
            val files = ArrayList<CloudDriveFile>()
            for (item in page.fileList) {
                files.add(
                    CloudDriveFile(
                        SourceType.PAN123,
                        item.fileId,
                        item.parentId ?: parentFileId,
                        item.fileName,
                        item.fileId,
                        item.isFolder,
                        item.size,
                        0L,
                        item.thumbnail,
                        emptyMap<String, String>(),
                    )
                )
            }
            ListingPage(files, page.hasMore, page.lastFileId)
        }
    }

    /** Checks that the source's binding answers. */
    suspend fun scanSource(entity: MediaSourceEntity): Result<Unit> {
        val credentials = parseCredentials(entity)
        val sourceId = credentials.sourceId.takeIf { it.isNotBlank() } ?: entity.id
        return fetchLink(sourceId, credentials.bindingId.takeIf { it.isNotBlank() }).map { }
    }

    /** Asks for the playback URL of one file. */
    suspend fun saveFile(
        fileId: String,
        sourceId: String,
        bindingId: String,
        forceRefresh: Boolean,
    ): Result<PlaybackUrlResponse> = withContext(Dispatchers.IO) {
        runCatching { parseEnvelope(api.requestPlayUrl(fileId, PlayUrlRequest(forceRefresh, sourceId, bindingId))) }
    }

    /**
     * One poll of a QR authorization session by its state (app/auth2/Pan123EvleRixViewModel, the Files
     * tab's DownloadPollingCoroutine). A completed session's binding is saved as the PAN123 source
     * before the answer is handed on, so "completed" means the source is there (both callers log
     * "source persisted"/"source saved"; the Files tab then offers it for import).
     */
    suspend fun pollStatus(state: String): Result<OAuthStatusResponse> = withContext(Dispatchers.IO) {
        runCatching {
            val status = parseEnvelope(api.getOAuthStatus(state))
            if (status.status == "completed" && status.binding != null) {
                addSource(status.binding)
            }
            status
        }
    }

    /** Saves a binding as the PAN123 source (the one of the same binding, or a new one); gives its id. */
    suspend fun addSource(binding: Pan123BindingResponse): String = Pan123SourceManager(api, store).addSource(binding)

    /** Opens a QR authorization session for this device (the Files tab's 123pan add-source flow). */
    suspend fun listFiles(deviceName: String?, deviceId: String?, deviceType: String): Result<OAuthSessionResponse> =
        withContext(Dispatchers.IO) {
            runCatching { parseEnvelope(api.createOAuthSession(OAuthSessionRequest(deviceName, deviceId, deviceType))) }
        }

    /** The Files tab's name for [pollStatus]. */
    suspend fun queryAuthStatus(state: String): Result<OAuthStatusResponse> = pollStatus(state)
}
