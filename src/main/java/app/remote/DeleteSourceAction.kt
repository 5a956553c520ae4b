package app.remote

import log.AppLog

class DeleteSourceAction(private val holder: MediaSourceRepositoryImpl, private val sourceId: String) {
    suspend fun execute() {
        val db = holder.database
        // History rows go first, then media, then the source row; preference cleanup runs last,
        // once the source is gone.
        val deletedHistory = db.historyDao().deleteByMediaSourceId(sourceId)
        AppLog.logger.info("🗑️ [deleteSource] Deleted $deletedHistory playback history records for source $sourceId")
        db.mediaDao().deleteBySourceId(sourceId)
        db.mediaSourceDao().deleteSourceById(sourceId)
        db.mediaVersionPreferenceDao().cleanDeletedSources()
        AppLog.logger.info("🗑️ [deleteSource] Deleted source $sourceId")
    }
}
