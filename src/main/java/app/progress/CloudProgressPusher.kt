package app.progress

/**
 * Applies a cloud progress item locally, using the clock skew stored
 * in the sync state table for this item.
 */
class CloudProgressPusher(
    private val repository: ProgressSyncManager,
    private val itemKey: Long,
    private val cloudItem: CloudProgressDto
) {
    suspend operator fun invoke(): String {
        val state = repository.progressSyncDao.getState(itemKey)
        // A missing state row is treated as zero skew.
        val skew = state?.skewMs ?: 0L
        // A null merge result applies nothing; callers match the returned status by substring.
        val merged = repository.mergeCloudProgress(itemKey, cloudItem)
                     ?: return "skipped(older_revision)"
        return repository.applyRemoteProgress(itemKey, merged, skew)
    }
}
