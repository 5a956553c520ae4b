/*
 * Removes a media source together with its playback history and media rows, and logs how many
 * history rows went. The source row is deleted before the version-preference cleanup, which runs
 * last.
 */
package app.media.sync

class SourceDeletion(
    private val owner: MediaSourceRepositoryImpl,
    private val sourceId: String,
) {
    suspend fun run() {
        val deletedHistory = owner.database.historyDao().deleteByMediaSourceId(sourceId)
        timber.log.Timber.i(
            "🗑️ [deleteSource] Deleted $deletedHistory playback history records for source $sourceId",
        )
        owner.database.mediaDao().deleteBySourceId(sourceId)
        owner.database.mediaSourceDao().deleteSourceById(sourceId)
        owner.database.mediaVersionPreferenceDao().cleanDeletedSources()
        timber.log.Timber.i("🗑️ [deleteSource] Deleted source $sourceId")
    }
}
