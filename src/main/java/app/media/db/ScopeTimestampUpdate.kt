/*
 * Holds a source path and timestamp and passes them unchanged to updateTimestamp when run.
 */
package app.media.db

class ScopeTimestampUpdate(
    private val owner: MediaDaoHolder,
    private val sourceId: String,
    private val path: String,
    private val timestamp: Long,
) {
    suspend fun run() =
        owner.updateTimestamp(sourceId, path, timestamp)
}
