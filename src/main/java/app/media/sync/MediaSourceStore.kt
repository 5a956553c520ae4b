package app.media.sync

import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.flow.Flow

interface MediaSourceStore {
    /**
     * Keeps emitting as sources change; getSourceList returns a single snapshot.
     */
    fun getAllSources(): Flow<List<MediaSourceEntity>>
    suspend fun updateProgress(sourceId: String, scanned: Int, total: Int)
    suspend fun saveSource(source: MediaSourceEntity)
    suspend fun getSourceList(): List<MediaSourceEntity>
    suspend fun setEnabled(source: MediaSourceEntity, enabled: Boolean): Long
    suspend fun findSourceById(sourceId: String): MediaSourceEntity?
    suspend fun markUsed(sourceId: String, lastUsedAt: Long?, itemCount: Int?)
    suspend fun updateSourceStatus(
        sourceId: String,
        name: String,
        path: String,
        status: Int,
        errorMessage: String,
    )
    suspend fun updateStatus(sourceId: String, status: Int, errorMessage: String)
    suspend fun updateToken(sourceId: String, token: String)
    suspend fun deleteSourceById(sourceId: String)
    suspend fun touchSource(sourceId: String)
    suspend fun countMedia(sourceId: String): Int
    suspend fun clearSources()

    // The forms MediaSourceRepositoryImpl serves besides the ones above (written from it and its
    // callers): the local-source setup, one-shot and filtered reads, duplicate checks, progress and
    // sync marks, and the add, delete and rescrape actions.
    suspend fun refreshSources(): Boolean
    suspend fun getAllSourcesOnce(): List<MediaSourceEntity>
    suspend fun getSourcesByType(type: String): List<MediaSourceEntity>

    // The source of the type whose address, trimmed, without a trailing slash and lower-cased, is url.
    suspend fun findByTypeAndUrl(type: String, url: String): MediaSourceEntity? =
        getSourcesByType(type).firstOrNull { it.baseUrl.trim().removeSuffix("/").lowercase() == url }
    suspend fun findDuplicate(baseUrl: String, normalizedPath: String): MediaSourceEntity?
    suspend fun findSmbDuplicate(host: String, port: Int, share: String): MediaSourceEntity?
    suspend fun updateScrapingProgress(sourceId: String, current: Int, total: Int)
    suspend fun markSourceSynced(sourceId: String, lastSyncMs: Long?, videoCount: Int?)
    suspend fun addSmbSource(id: String, name: String, host: String, port: Int, share: String): Long
    suspend fun addSource(source: MediaSourceEntity, onAdded: suspend () -> Unit)
    suspend fun deleteSource(sourceId: String)
    suspend fun rescrapeSource(sourceId: String): Int

    // Saves the source before running the block.
    suspend fun runWithSource(entity: MediaSourceEntity, block: suspend () -> Unit) {
        // If saving throws, the block never runs; if the block throws, the saved source is kept.
        saveSource(entity)
        block()
    }
}
