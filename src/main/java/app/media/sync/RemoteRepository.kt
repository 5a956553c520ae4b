/*
 * Creates or updates 123 cloud drive source records and forwards file and scan calls for them.
 * addSource finds a stored source by the bindingId inside its JSON credentials, then either
 * updates that row or inserts a new one. The other suspend methods run their api or dao call on
 * Dispatchers.IO and return a Result from runCatching instead of throwing. parseCredentials turns
 * stored JSON back into Credentials for scanSource.
 */
package app.media.sync

import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.ErrorCode
import timber.log.Timber
import app.scan.SourceType
import app.api.Pan123Api
import com.google.gson.Gson
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pan123.dto.BindingResponse
import pan123.dto.Credentials
import java.util.UUID

/**
 * 123 云盘（PAN123）source 管理。
 */
class RemoteRepository(
    private val api: Pan123Api,
    private val dao: LibraryRepository,
) {
    /**
     * One Gson instance both writes the credentials JSON in addSource and reads it back in
     * addSource and parseCredentials.
     */
    private val gson = Gson()

    /**
     * 添加或更新 PAN123 用户源。
     * 返回新建/更新后的 sourceId。
     */
    suspend fun addSource(binding: BindingResponse): String {
        // 按 bindingId 查找已存在的 source；凭证无法解析的 source 跳过
        val existing = dao.getSourcesByType("PAN123")
            .asSequence()
            .mapNotNull { entity ->
                val creds = runCatching { gson.fromJson(entity.credentials ?: "{}", Credentials::class.java) }
                    .getOrNull()
                // If several stored sources share the bindingId, only the first one the dao
                // returns is matched and updated.
                if (creds != null && creds.bindingId == binding.bindingId) entity to creds else null
            }
            .firstOrNull()

        // The matched source's id takes priority over a non-blank sourceId from the binding, and a
        // new UUID is used only when neither exists. The credentials keep the binding's sourceId.
        val sourceId = existing?.first?.id
            ?: binding.sourceId?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString()

        // Blank or null rootFileId falls back to "0", and a null nickName is stored as an empty
        // string.
        val creds = Credentials(
            sourceId = binding.sourceId?.takeIf { it.isNotBlank() } ?: sourceId,
            bindingId = binding.bindingId,
            rootFileId = binding.rootFileId?.takeIf { it.isNotBlank() } ?: "0",
            nickName = binding.nickName.orEmpty(),
            avatar = binding.avatar,
            vipType = binding.vipType,
        )

        // Blank strings count as missing here, so a sourceName of " " with a non-blank nickName
        // gives the nickname as the name.
        val enabledSourceName = binding.sourceName?.takeIf { it.isNotBlank() }
            ?: binding.nickName?.takeIf { it.isNotBlank() }
            ?: "123云盘"

        // When a match exists, dateAdded, scan counts, scraping status, migration version and last
        // error are copied from the stored row, so rebinding keeps scan progress. A new source
        // starts at the current time with zero counts.
        val entity = MediaSourceEntity(
            id = sourceId,
            name = enabledSourceName,
            type = SourceType.PAN123,
            serverUrl = "",
            scanPath = "/",
            credentials = gson.toJson(creds),
            dateAdded = existing?.first?.dateAdded ?: System.currentTimeMillis(),
            lastScanned = existing?.first?.lastScanned,
            itemCount = existing?.first?.itemCount ?: 0,
            scrapedCount = existing?.first?.scrapedCount ?: 0,
            scrapingStatus = existing?.first?.scrapingStatus ?: 0,
            migrationVersion = existing?.first?.migrationVersion ?: 0,
            lastErrorCode = existing?.first?.lastErrorCode ?: 0,
            lastErrorMsg = existing?.first?.lastErrorMsg,
        )

        return if (existing != null) {
            // The update result is not checked, so this path always returns the id.
            dao.updateSource(entity)
            Timber.i("[Pan123][Source] updated sourceId=%s", sourceId)
            sourceId
        } else {
            val rowId = dao.insertSource(entity, false)
            // A negative row id counts as a failed insert and is raised as CloudDriveError instead
            // of returning an id that has no row behind it.
            if (rowId < 0L) {
                Timber.e("[Pan123][Source] addSource failed, rowId=%s sourceId=%s", rowId, sourceId)
                throw CloudDriveError(
                    errorCode = ErrorCode.INTERNAL_ERROR,
                    httpCode = -1,
                    rawMessage = "Failed to persist PAN123 source (db insert failed)",
                    cause = null,
                )
            }
            Timber.i("[Scope] Pan123 source created awaiting import choice: sourceId=%s rowId=%s", sourceId, rowId)
            sourceId
        }
    }

    /**
     * This and the following wrappers turn any exception from the call into Result.failure, so
     * callers must check the Result.
     */
    suspend fun getDownloadUrl(sourceId: String, fileId: String, fileName: String) = withContext(Dispatchers.IO) {
        runCatching { api.getDownloadUrl(sourceId, fileId, fileName) }
    }

    suspend fun getFileInfo(sourceId: String, fileId: String) = withContext(Dispatchers.IO) {
        runCatching { api.getFileInfo(sourceId, fileId) }
    }

    suspend fun listFiles(
        sourceId: String,
        parentFileId: String,
        searchData: String,
        lastFileId: String,
        limit: Int,
        refresh: Boolean,
    ) = withContext(Dispatchers.IO) {
        runCatching { api.listFiles(sourceId, parentFileId, searchData, lastFileId, limit, refresh) }
    }

    suspend fun searchFiles(sourceId: String, parentFileId: String, keyword: String, refresh: Boolean) =
        withContext(Dispatchers.IO) {
            runCatching { api.searchFiles(sourceId, parentFileId, keyword, refresh) }
        }

    suspend fun listSources() = withContext(Dispatchers.IO) {
        runCatching { dao.getSourcesByType("PAN123") }
    }

    /**
     * Null credentials are parsed as "{}". Any Throwable thrown during parsing falls back to
     * Credentials that carry only the source id.
     */
    fun parseCredentials(source: MediaSourceEntity): Credentials {
        return try {
            gson.fromJson(source.credentials ?: "{}", Credentials::class.java)
        } catch (t: Throwable) {
            Timber.w(t, "[Pan123][Source] credentials parse failed, fallback to default")
            Credentials(sourceId = source.id)
        }
    }

    /**
     * The credentials are parsed inside runCatching, so a failed parse takes the fallback path and
     * the scan still runs.
     */
    suspend fun scanSource(entity: MediaSourceEntity) = withContext(Dispatchers.IO) {
        runCatching { api.scanSource(parseCredentials(entity)) }
    }

    suspend fun removeFile(sourceId: String) = withContext(Dispatchers.IO) {
        // The cascade delete is keyed on the source id, and a database failure comes back as
        // Result.failure.
        runCatching { dao.cascadeDeleteFolderCache(sourceId) }
    }
}
