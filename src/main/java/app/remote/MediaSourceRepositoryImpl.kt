/*
 * Stores and changes media source rows in the Room database, and runs cloud scans for them.
 * Clears, deletes, inserts and edits of a source all run inside the lock manager's
 * withSourceLockIfAllowed, keyed by the source id. Cloud scans go through the cloud service's scan
 * gate. Each scan writes its progress and its outcome back into the source row's scraping-progress
 * and status columns. initializeDefaults seeds a local source inside a database transaction.
 */
package app.remote

import androidx.room.withTransaction
import app.media.model.SourceType
import timber.log.Timber
import app.scan.CloudMediaService
import app.scan.SourceOperationLockManager
import app.tasks.SmbSourceSetup
import app.smb2.SmbConfigResolver
import app.smb2.SmbLibraryScanner
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * The cloud, SMB and WebDAV services arrive as Lazy, so none is created until its value is first
 * read; setSourceStatus reads cloudLazy.value.
 */
class MediaSourceRepositoryImpl(
    private val database: AppDatabase,
    private val scanScheduler: SourceScanScheduler,
    smbSourceSetup: SmbSourceSetup,
    smbConfigResolver: SmbConfigResolver,
    smbLibraryScanner: SmbLibraryScanner,
    private val cloudLazy: Lazy<CloudMediaService>,
    private val smbLazy: Lazy<SmbMediaService>,
    private val lockManager: SourceOperationLockManager,
    private val webDavLazy: Lazy<WebDavMediaService>,
) : MediaSourceRepository {

    companion object {
        val CLOUD_SOURCE_TYPES = setOf(
            SourceType.BAIDUPAN,
            SourceType.GUANGYAPAN,
            SourceType.PAN123,
        )
    }

    override fun getAllSources(): Flow<List<MediaSourceEntity>> = database.mediaSourceDao().getAllSources()

    /**
     * Inserts the LOCAL source with id "local_default" only when no row with that id exists, so
     * calling it again leaves an existing row as it is; initializeDefaults runs it inside a
     * transaction.
     */
    suspend fun createDefaultWebDavSource() {
        val existing = database.mediaSourceDao().getSourceById("local_default")
        if (existing == null) {
            database.mediaSourceDao().insertSource(
                MediaSourceEntity(
                    id = "local_default",
                    name = "本地存储",
                    type = SourceType.LOCAL,
                    baseUrl = "file://",
                    normalizedPath = "/",
                    credentials = null,
                    dateAdded = System.currentTimeMillis(),
                ),
            )
        }
    }

    override suspend fun addSmbSource(
        id: String,
        name: String,
        host: String,
        port: Int,
        shareName: String,
    ): Long = upsertSourceAndScope(
        MediaSourceEntity(
            id = id,
            name = name,
            type = SourceType.SMB,
            baseUrl = "smb://$host:$port/$shareName",
            normalizedPath = "/$shareName",
            credentials = null,
            dateAdded = System.currentTimeMillis(),
        ),
        false,
    )

    override suspend fun getSourceById(sourceId: String) = database.mediaSourceDao().getSourceById(sourceId)

    /**
     * Delegates to the overload below with a callback that does nothing.
     */
    override suspend fun clearSourceData(source: MediaSourceEntity) {
        clearSourceData(source) {}
    }

    /**
     * onCleared runs inside the same lock block, after this source's media rows are removed, so
     * the caller's follow-up work shares the lock with the clear.
     */
    override suspend fun clearSourceData(source: MediaSourceEntity, onCleared: suspend () -> Unit) {
        // The random id only tags the log line, so that one clear can be traced in the logs.
        val operationId = UUID.randomUUID().toString()
        lockManager.withSourceLockIfAllowed(source.id) {
            Timber.d("[SourceMutation] clear sourceId=%s operationId=%s", source.id, operationId)
            database.mediaDao().clearSourceData(source.id)
            onCleared()
        }
    }

    /**
     * The source's media rows are cleared before the source row itself is removed, and both steps
     * run in one lock block.
     */
    override suspend fun deleteSource(sourceId: String) {
        lockManager.withSourceLockIfAllowed(sourceId) {
            database.mediaDao().clearSourceData(sourceId)
            database.mediaSourceDao().removeSource(sourceId)
        }
    }

    override suspend fun findDuplicate(baseUrl: String, normalizedPath: String) =
        database.mediaSourceDao().findDuplicate(baseUrl, normalizedPath)

    override suspend fun findSmbDuplicate(host: String, port: Int, shareName: String) =
        database.mediaSourceDao().findSmbDuplicate(host, port, shareName)

    /**
     * Records a successful scan: the error code is reset to 0 and the error message to null, while
     * scannedAt and mediaCount are passed on as given, null included.
     */
    override suspend fun updateSourceStatus(sourceId: String, scannedAt: Long?, mediaCount: Int?) {
        database.mediaSourceDao().updateSourceStatus(
            id = sourceId,
            lastScanned = scannedAt,
            lastErrorCode = 0,
            lastErrorMsg = null,
            itemCount = mediaCount,
        )
    }

    override suspend fun getAllSourcesOnce() = database.mediaSourceDao().getAllSourcesOnce()

    /**
     * Returns false instead of throwing when seeding fails, and logs the exception.
     */
    override suspend fun initializeDefaults(): Boolean {
        return try {
            database.withTransaction {
                createDefaultWebDavSource()
            }
            true
        } catch (e: Exception) {
            Timber.e(e, "Initialize sync failed")
            false
        }
    }

    /**
     * Copies only the name, base URL, path and credentials onto the stored row, so other columns
     * such as dateAdded and the scan status are kept. It throws when the row is gone or the type
     * would change, and upsertSourceAndScope turns that into -1.
     */
    private suspend fun updateSourceConfig(entity: MediaSourceEntity) {
        val existing = database.mediaSourceDao().getSourceById(entity.id)
            ?: throw IllegalStateException("来源已删除，请返回")
        if (existing.type != entity.type) {
            throw IllegalStateException("不能通过编辑修改来源类型")
        }
        database.mediaSourceDao().updateSource(
            existing.copy(
                name = entity.name,
                baseUrl = entity.baseUrl,
                normalizedPath = entity.normalizedPath,
                credentials = entity.credentials,
            ),
        )
    }

    /**
     * Runs a full cloud scan of the source and returns the count the scanner reports. It throws at
     * once when the source row is missing.
     */
    override suspend fun setSourceStatus(sourceId: String): Int {
        val dao = database.mediaSourceDao()
        val source = dao.getSourceById(sourceId)
            ?: throw IllegalStateException("来源已删除，请返回")
        try {
            // Marks the source as scraping, with progress 0, before the scan starts.
            dao.updateScrapingProgress(sourceId, 0, 1)
            val scanner = cloudLazy.value
            // Each progress report stores the scanned count and keeps the scraping flag at 1.
            val onProgress: suspend (Int) -> Unit = { scanned ->
                database.mediaSourceDao().updateScrapingProgress(sourceId, scanned, 1)
            }
            // The scan runs through the scanner's scan gate, keyed by the source id.
            val scannedCount = scanner.scanGate.runExclusive(source.id, null) {
                scanner.scanSource(source, onProgress)
            }
            // itemCount is taken from the database's visible-media count for the source, not from
            // scannedCount, so the two values can differ.
            dao.updateSourceStatus(
                id = sourceId,
                lastScanned = System.currentTimeMillis(),
                lastErrorCode = 0,
                lastErrorMsg = null,
                itemCount = database.mediaDao().countVisibleBySourceId(sourceId),
            )
            // On success the scraping flag stays 1 and progress is set to the final count; only
            // the failure path sets the flag to 0.
            dao.updateScrapingProgress(sourceId, scannedCount, 1)
            return scannedCount
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(
                e,
                "[CloudScan] source scan failed sourceId=%s type=%s",
                sourceId,
                source.type,
            )
            // A failure is stored with error code 1 and the exception message, and then rethrown
            // after progress is reset.
            dao.updateSourceStatus(
                id = sourceId,
                lastScanned = System.currentTimeMillis(),
                lastErrorCode = 1,
                lastErrorMsg = e.message,
                itemCount = database.mediaDao().countVisibleBySourceId(sourceId),
            )
            // Sets progress to 0 and clears the scraping flag.
            database.mediaSourceDao().updateScrapingProgress(sourceId, 0, 0)
            throw e
        }
    }

    /**
     * replaceExisting chooses between editing the stored row and inserting a new one. Returns 1
     * when the locked block finishes, and -1, after logging, when it throws anything other than
     * cancellation.
     */
    override suspend fun upsertSourceAndScope(
        source: MediaSourceEntity,
        replaceExisting: Boolean,
    ): Long {
        return try {
            // Inserts and edits take the same per-source lock that clear and delete use.
            lockManager.withSourceLockIfAllowed(source.id) {
                if (replaceExisting) {
                    updateSourceConfig(source)
                } else {
                    database.mediaSourceDao().insertSource(source)
                }
            }
            1L
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[SourceMutation] add/update failed sourceId=%s", source.id)
            -1L
        }
    }

    override suspend fun getSourcesByType(type: String) = database.mediaSourceDao().getSourcesByType(type)

    /**
     * Stores the values as given; setSourceStatus uses isScraping 1 while a scan runs and 0 after
     * a failure.
     */
    override suspend fun updateScrapingProgress(sourceId: String, progress: Int, isScraping: Int) {
        database.mediaSourceDao().updateScrapingProgress(sourceId, progress, isScraping)
    }

}
