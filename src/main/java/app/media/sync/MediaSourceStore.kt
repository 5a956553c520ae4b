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
    suspend fun setEnabled(source: MediaSourceEntity, enabled: Boolean)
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

    // Saves the source before running the block.
    suspend fun runWithSource(entity: MediaSourceEntity, block: suspend () -> Unit) {
        // If saving throws, the block never runs; if the block throws, the saved source is kept.
        saveSource(entity)
        block()
    }
}
