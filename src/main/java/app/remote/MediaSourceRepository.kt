/*
 * Declares storage operations for media sources: reading them as a flow or by id, creating them,
 * updating name, status, order and config, paging, and removing them. Its one default method,
 * upsertSource, saves an entity and then runs the caller's follow-up work.
 */
package app.remote

import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.flow.Flow

interface MediaSourceRepository {
    fun getAllSources(): Flow<Any?>
    suspend fun getSourceById(id: String): Any?
    suspend fun insertSource(source: MediaSourceEntity)
    suspend fun createSource(host: String, ip: String, share: String, libRootPath: Int, path: String): Any?
    suspend fun updateSourceName(path: String, accessToken: String): Any?
    suspend fun setSourceStatus(sourceId: String, status: Int, message: String): Any?
    suspend fun deleteSourceById(sourceId: String)

    suspend fun updateSourceOrder(id: String, index: Int, episodeNumber: Int): Any?
    suspend fun updateSourceConfig(id: String): Any?
    suspend fun clearSources()
    suspend fun queryPage(id: String, page: Long?, pageSize: Int?): Any?

    /** Saves the source entity, then runs [block]. */
    suspend fun upsertSource(source: MediaSourceEntity, block: suspend () -> Unit) {
        // insertSource must return before block runs; if it throws, block is skipped, and if block
        // throws, the insert is not undone here.
        insertSource(source)
        block()
    }

    suspend fun upsertSourceAndScope(source: MediaSourceEntity, objects: Boolean)

    suspend fun refreshSources()
    suspend fun removeSource(id: String)
}
