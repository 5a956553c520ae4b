/*
 * Implements MediaSourceStore on the Room database, reading and writing source rows through
 * mediaSourceDao and counting media through mediaDao. Adds, edits and deletes run inside
 * sourceLock.runMutation, keyed by the source id. Rescrapes also pass through the scanner's
 * scrapeGate and write status and progress columns before and after the scan. Many overrides are
 * thin aliases of the core operations. Where exceptions are caught, cancellation is rethrown;
 * other failures are logged and become a return value, or are rethrown after the status is
 * recorded.
 */
package app.media.sync

import androidx.room.withTransaction
import app.scan.SourceType
import app.scope.MediaSourceScanner
import app.scope.ScopeScanGate
import app.scrape.WebDavScopeScanner
import app.smb2.SmbConfigResolver
import app.smb2.SmbLibraryScanner
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.UUID
import java.util.concurrent.CancellationException
import timber.log.Timber
import app.cloud.resolver.CloudDriveRegistry

class MediaSourceRepositoryImpl(
    internal val database: AppDatabase,
    private val credentialStore: CredentialStore,
    webDavScanner: WebDavScopeScanner,
    smbScanner: SmbLibraryScanner,
    smbConfigResolver: SmbConfigResolver,
    private val scanSupplier: Lazy<MediaSourceScanner>,
    private val driverProvider: Lazy<Any>,
    private val sourceLock: ScopeScanGate,
    private val sessionProvider: Lazy<CloudDriveRegistry>,
) : MediaSourceStore {

    // Inserts the built-in local storage source when it is missing.
    private suspend fun ensureLocalSource() {
        // Checking the fixed id first means repeated calls insert the built-in source only once;
        // from refreshSources the check and the insert share one transaction.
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
                    dateAdded = System.currentTimeMillis()
                )
            )
        }
    }

    // Copies the editable fields onto the stored source; the source type cannot change.
    private suspend fun applySourceEdit(source: MediaSourceEntity) {
        // A missing row raises rather than re-creating a deleted source, and every column not
        // copied below (id, type, date added) comes from the stored row.
        val existing = database.mediaSourceDao().getSourceById(source.id)
            ?: throw IllegalStateException("来源已删除，请返回")
        // Because the stored row supplies the type, a changed type would otherwise be silently
        // dropped, so it is rejected instead.
        if (existing.type != source.type) {
            throw IllegalStateException("不能通过编辑修改来源类型")
        }
        database.mediaSourceDao().updateSource(
            existing.copy(
                name = source.name,
                baseUrl = source.baseUrl,
                normalizedPath = source.normalizedPath,
                credentials = source.credentials
            )
        )
    }

    /**
     * Returns true when the local source already existed or was inserted, and false when the
     * transaction threw; only cancellation escapes to the caller.
     */
    override suspend fun refreshSources(): Boolean {
        try {
            database.withTransaction {
                ensureLocalSource()
            }
            return true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Initialize sync failed")
            return false
        }
    }

    override fun getAllSources() = database.mediaSourceDao().getAllSources()

    override suspend fun getAllSourcesOnce() = database.mediaSourceDao().getAllSourcesOnce()

    override suspend fun findSourceById(sourceId: String): MediaSourceEntity? =
        database.mediaSourceDao().getSourceById(sourceId)

    override suspend fun getSourcesByType(type: String) =
        database.mediaSourceDao().getSourcesByType(type)

    override suspend fun findDuplicate(baseUrl: String, normalizedPath: String) =
        database.mediaSourceDao().findDuplicate(baseUrl, normalizedPath)

    override suspend fun findSmbDuplicate(host: String, port: Int, share: String) =
        database.mediaSourceDao().findSmbDuplicate(host, port, share)

    override suspend fun updateScrapingProgress(sourceId: String, current: Int, total: Int) {
        database.mediaSourceDao().updateScrapingProgress(sourceId, current, total)
    }

    override suspend fun markSourceSynced(sourceId: String, lastSyncMs: Long?, videoCount: Int?) {
        // Status 0 with a null error clears any earlier failure; the sync time and count are
        // passed through exactly as given.
        database.mediaSourceDao().updateSourceStatus(sourceId, lastSyncMs, 0, null, videoCount)
    }

    // Runs under the per-source mutation lock; returns 1 on success and -1 on failure.
    override suspend fun setEnabled(source: MediaSourceEntity, persist: Boolean): Long {
        return try {
            sourceLock.runMutation(source.id) {
                // With persist the row must already exist and keep its type, otherwise the result
                // is -1; without it the entity is inserted as given.
                if (persist) applySourceEdit(source) else database.mediaSourceDao().insertSource(source)
            }
            1L
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[SourceMutation] add/update failed sourceId=%s", source.id)
            -1L
        }
    }

    override suspend fun addSmbSource(
        id: String,
        name: String,
        host: String,
        port: Int,
        share: String
    ): Long = setEnabled(
        MediaSourceEntity(
            id,
            name,
            SourceType.SMB,
            "smb://$host:$port/$share",
            "/$share",
            null,
            System.currentTimeMillis()
        ),
        false
    )

    override suspend fun saveSource(source: MediaSourceEntity) {
        // Unlike setEnabled, a failed edit propagates to the caller instead of becoming -1.
        sourceLock.runMutation(source.id) { applySourceEdit(source) }
    }

    override suspend fun addSource(source: MediaSourceEntity, onAdded: suspend () -> Unit) {
        // The stored row keeps the caller's id, which also keys the lock.
        val newId = source.id
        sourceLock.runMutation(source.id) {
            database.mediaSourceDao().insertSource(source.copy(id = newId))
            // Runs while the lock for this id is still held, so no other mutation of the same
            // source starts before the callback finishes.
            onAdded()
        }
    }

    override suspend fun deleteSource(sourceId: String) {
        sourceLock.runMutation(sourceId) {
            // The deletion receives this repository and runs entirely under the source's lock.
            SourceDeletion(this, sourceId).run()
        }
    }

    // Re-scrapes one source, keeping its status and progress columns up to date.
    override suspend fun rescrapeSource(sourceId: String): Int {
        // A missing source throws here, before the try, so no status or progress is written for
        // it.
        val source = database.mediaSourceDao().getSourceById(sourceId)
            ?: throw IllegalStateException("来源已删除，请返回")
        try {
            // Progress 0 of 1 marks the scrape as started before the scanner is even obtained.
            database.mediaSourceDao().updateScrapingProgress(sourceId, 0, 1)
            val scanner = scanSupplier.value
            val onProgress: suspend (Int, Int) -> Unit = { current, total ->
                updateScrapingProgress(sourceId, current, total)
            }
            // The rescrape goes through the scanner's scrapeGate keyed by the source id, and its
            // result is the scraped count.
            val scraped = scanner.scrapeGate.runExclusive(source.id, null) {
                scanner.rescrape(source, onProgress)
            }
            // On success the status becomes 0 with no error, and the stored count is recounted
            // from visible media rather than taken from the scraped count.
            database.mediaSourceDao().updateSourceStatus(
                sourceId,
                System.currentTimeMillis(),
                0,
                null,
                database.mediaDao().countVisibleBySourceId(sourceId)
            )
            // The scraped count is stored as current with total 1, so 12 scraped items are written
            // as 12 of 1.
            database.mediaSourceDao().updateScrapingProgress(sourceId, scraped, 1)
            return scraped
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[CloudScan] source scan failed sourceId=%s type=%s", sourceId, source.type)
            // On failure the status becomes 1 with the exception message, and the visible count is
            // still refreshed.
            database.mediaSourceDao().updateSourceStatus(
                sourceId,
                System.currentTimeMillis(),
                1,
                e.message,
                database.mediaDao().countVisibleBySourceId(sourceId)
            )
            // Progress is reset to 0 of 0, and the exception is then rethrown so the caller also
            // sees the failure.
            database.mediaSourceDao().updateScrapingProgress(sourceId, 0, 0)
            throw e
        }
    }

    // The MediaSourceStore forms the scanners and screens call, on the operations above.
    override suspend fun updateProgress(sourceId: String, scanned: Int, total: Int) =
        updateScrapingProgress(sourceId, scanned, total)

    override suspend fun getSourceList(): List<MediaSourceEntity> = getAllSourcesOnce()

    override suspend fun markUsed(sourceId: String, lastUsedAt: Long?, itemCount: Int?) =
        markSourceSynced(sourceId, lastUsedAt, itemCount)

    // The validation result of a source of the given type and expected credentials.
    override suspend fun updateSourceStatus(sourceId: String, name: String, path: String, status: Int, errorMessage: String) {
        database.mediaSourceDao().updateValidationStatus(sourceId, name, path, status, errorMessage)
    }

    // The stored item count stays; the scan time is now.
    override suspend fun updateStatus(sourceId: String, status: Int, errorMessage: String) {
        database.mediaSourceDao().updateSourceStatus(sourceId, System.currentTimeMillis(), status, errorMessage, null)
    }

    override suspend fun updateToken(sourceId: String, token: String) {
        // An unknown id is ignored without error, and the token replaces the whole credentials
        // field outside the source lock.
        val source = database.mediaSourceDao().getSourceById(sourceId) ?: return
        database.mediaSourceDao().updateSource(source.copy(credentials = token))
    }

    /**
     * The alias still takes the lock and runs the full SourceDeletion.
     */
    override suspend fun deleteSourceById(sourceId: String) = deleteSource(sourceId)

    // Recounts the source's visible media.
    override suspend fun touchSource(sourceId: String) {
        database.mediaSourceDao().refreshVisibleItemCount(sourceId)
    }

    /**
     * This is the same visible count that rescrapeSource stores after each scan.
     */
    override suspend fun countMedia(sourceId: String): Int = database.mediaDao().countVisibleBySourceId(sourceId)

    override suspend fun clearSources() {
        // Removes every source row directly, without the lock or SourceDeletion; the built-in
        // local source returns only when refreshSources runs again.
        database.mediaSourceDao().deleteAllSources()
    }

    companion object {
        /**
         * JvmField exposes the set of the three cloud source types to Java as a plain static
         * field.
         */
        @JvmField
        val CLOUD_TYPES = setOf(SourceType.BAIDUPAN, SourceType.GUANGYAPAN, SourceType.PAN123)
    }
}
