package app.progress

import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import kotlin.jvm.internal.Ref

/**
 * Pull — folds each item of the page through mergeCloudProgress +
 * applyRemoteProgress, and persists the cursor and sync timestamps at the end.
 * Sets `changedFlag.element` when an item was applied or hidden.
 */
internal suspend fun pullCloudProgress(
    page: app.progress.ProgressPage,
    repository: ProgressSyncManager,
    userId: Long,
    serverTimeMs: Long,
    changedFlag: Ref.BooleanRef,
    report: ArrayList<String>,
) {
    for (src in page.items) {
        // A null merge result skips the item with no report line and no change to the flag.
        val cloud = repository.mergeCloudProgress(userId, src) ?: continue
        val action = repository.applyRemoteProgress(userId, cloud, serverTimeMs)
        if (action.contains("applied") || action.contains("hidden")) {
            changedFlag.element = true
        }
        report.add(
            "${src.title} rev=${src.revision} from=${src.deviceName ?: "-"} pos=${src.positionMs / 1000}s done=${src.done} hidden=${src.hidden} → $action"
        )
    }
    val dao = repository.progressSyncDao
    val state = dao.getState(userId) ?: ProgressSyncStateEntity(userId = userId)
    val now = System.currentTimeMillis()
    // The cursor takes page.total, not the item count. Both timestamps share one clock read. The
    // state is written even when the page is empty.
    dao.upsertState(
        state.copy(
            cursor        = page.total,
            lastPullAt    = now,
            lastBatchAt   = now,
            skewMs        = serverTimeMs,
        )
    )
}
