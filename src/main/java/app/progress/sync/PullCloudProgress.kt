/*
 * Applies one pulled page of cloud progress items to local storage, then saves the sync state.
 * Each item becomes a cloud entity that the manager applies. After the loop, the state row takes
 * the page's next cursor, so the following pull resumes after this page.
 */
package app.progress.sync

import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import kotlin.jvm.internal.Ref

/**
 * Applies each item from the GET response against `progress_cloud`. Afterwards the
 * cursor is advanced to the response's `nextCursorMs`, and the sync times and the
 * clock skew are stored.
 */
internal class PullCloudProgress(
    private val listBody: ProgressPullResponse,
    private val repository: ProgressSyncManager,
    private val userId: Long,
    private val localClockMs: Long,
    private val changedSink: Ref.BooleanRef,
    private val log: ArrayList<String>
) {
    suspend fun run() {
        val dao = repository.progressSyncDao
        for (item in listBody.items) {
            // Items that yield no cloud entity are skipped and leave no log line.
            val cloud = repository.cloudEntityFor(userId, item) ?: continue
            val outcome = repository.applyCloudRecommendation(userId, cloud, localClockMs)
            // The shared flag is only ever set to true here, never reset, so one changed item
            // marks the whole run.
            if (outcome.contains("applied") || outcome.contains("hidden")) {
                changedSink.element = true
            }
            log += "${item.contentKey} rev=${item.revision} from=${item.deviceName ?: "-"} pos=${item.positionMs / 1000}s done=${item.isCompleted} hidden=${item.isHidden} → $outcome"
        }
        // With no saved state row, a fresh entity for this user is used.
        val s = dao.getState(userId) ?: ProgressSyncStateEntity(userId = userId)
        // One timestamp fills both the pull time and the sync time.
        val now = System.currentTimeMillis()
        dao.upsertState(
            s.copy(
                cursorMs = listBody.nextCursorMs,
                lastPullAtMs = now,
                lastSyncAtMs = now,
                skewMs = localClockMs
            )
        )
    }
}
