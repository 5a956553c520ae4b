/*
 * Applies one cloud progress record to a local item. It reads the item's stored skewMs, or 0 when
 * no state exists, and returns "skipped(older_revision)" when cloudEntityIfNewer yields null.
 * Otherwise it returns applyCloud's result.
 */
package app.progress.sync

class ProgressSkewPush(
    private val repository: ProgressSyncRepository,
    private val itemId: Long,
    private val cloud: CloudProgressDto,
) {
    suspend operator fun invoke(): String {
        val state = repository.progressSyncDao.getState(itemId)
        val skewMs = state?.skewMs ?: 0L
        val entity = repository.cloudEntityIfNewer(itemId, cloud)
            ?: return "skipped(older_revision)"
        return repository.applyCloud(itemId, entity, skewMs)
    }
}
