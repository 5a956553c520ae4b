/*
 * Removes a media source and the rows that depend on it, in this order: its playback history, its
 * media items, the source row itself, then version preferences tied to deleted sources. It logs
 * the number of history rows removed.
 */
package app.remote

import timber.log.Timber

class DeleteSourceAction(private val holder: MediaSourceRepositoryImpl, private val sourceId: String) {
    suspend fun execute() {
        val db = holder.database
        val deletedHistory = db.historyDao().deleteByMediaSourceId(sourceId)
        Timber.i("🗑️ [deleteSource] Deleted $deletedHistory playback history records for source $sourceId")
        db.mediaDao().deleteBySourceId(sourceId)
        db.mediaSourceDao().deleteSourceById(sourceId)
        db.mediaVersionPreferenceDao().cleanDeletedSources()
        Timber.i("🗑️ [deleteSource] Deleted source $sourceId")
    }
}
