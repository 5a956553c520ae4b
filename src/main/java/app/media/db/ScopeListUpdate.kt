/*
 * Holds one item update for a source path and passes every argument unchanged to updateItems when
 * run.
 */
package app.media.db

class ScopeListUpdate(
    private val owner: MediaDaoHolder,
    private val sourceId: String,
    private val path: String,
    private val items: List<Any?>,
    private val timestamp: Long,
) {
    suspend fun run() =
        owner.updateItems(sourceId, path, items, timestamp)
}
