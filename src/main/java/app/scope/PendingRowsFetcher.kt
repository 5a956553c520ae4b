/*
 * Fetches scrape rows for one source from a cursor: mode 0 asks the DAO for pending rows, passing
 * 400, and any other mode asks for recovery rows, passing 200.
 */
package app.scope

import com.garretec.tv.data.database.entity.MediaSourceEntity

class PendingRowsFetcher(
    private val host: MediaSourceScanner,
    private val source: MediaSourceEntity,
    private val mode: Int,
) {
    suspend fun fetch(cursor: Long): Any? =
        if (mode == 0) {
            host.mediaDao.getPendingScrapeRows(source.id, cursor, 400)
        } else {
            host.mediaDao.getScrapeRecoveryRows(source.id, cursor, 200)
        }
}
