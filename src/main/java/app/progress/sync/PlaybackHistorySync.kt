/*
 * Stores a playback history row, then, if a user is set, finds the media row for its path and
 * enqueues a progress update under that media's content key. The result is a short status string:
 * null or a skip label when nothing is enqueued, otherwise the enqueued key with position and
 * duration in whole seconds.
 */
package app.progress.sync

import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import java.util.Locale

class PlaybackHistorySync(
    private val repository: ProgressSyncRepository,
    private val history: PlaybackHistory,
    private val userId: Long?,
    private val positionMs: Long,
    private val durationMs: Long,
    private val finished: Boolean,
    private val options: app.progress.ProgressRequestTrigger,
) {
    suspend operator fun invoke(): String? {
        // The history row is saved before the user check, so it is kept even when sync is off.
        repository.historyDao.insert(history)
        // Without a user the sync is off; only report it when a logger listens.
        if (userId == null) {
            if (repository.debugLogger == null) {
                return null
            }
            return "skip(sync_off)"
        }
        val dao = repository.progressSyncDao
        // A row matching both path and source id wins; the path-only lookup is the fallback.
        val entity: MediaEntity? = dao.mediaByPathAndSource(history.mediaPath, history.sourceId)
            ?: dao.mediaByPath(history.mediaPath)
        val resolution = if (entity == null) {
            val sourceType = history.sourceType.uppercase(Locale.ROOT)
            // With no media row, the reason depends on whether the upper-cased source type is in
            // the media-server set.
            val reason = if (sourceType in PlaybackRules.mediaServerSourceTypes) {
                SkipReason.MEDIA_SERVER_SOURCE
            } else {
                SkipReason.NO_MEDIA_ROW
            }
            SkippedKey(reason)
        } else {
            repository.resolveContentKey(entity)
        }
        val resolved = when (resolution) {
            is SkippedKey -> return "skip(${resolution.reason.label})"
            is ResolvedKey -> resolution
        }
        // PlaybackRules decides completion from the position, the duration and the finished flag.
        val completed = PlaybackRules.isCompleted(positionMs, durationMs, finished)
        repository.enqueueProgress(
            userId,
            resolved.key,
            positionMs,
            durationMs,
            completed,
            false,
            System.currentTimeMillis(),
            repository.buildTitle(entity, history, resolved.key),
            options,
            0L,
        )
        // Seconds are truncated by integer division, e.g. positionMs 90500 gives pos=90s.
        return "enqueued ${resolved.key.asString()} pos=${positionMs / 1000}s dur=${durationMs / 1000}s completed=$completed"
    }
}
