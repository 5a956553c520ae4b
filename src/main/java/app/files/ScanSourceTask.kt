/*
 * Scans one source and publishes a ScanState before the scan, after it, and on failure. Only a
 * successful scan is handed to progress tracking, and pendingJobs drops the source id on every
 * exit path. scrapingStatus() reads the stored status separately.
 */
package app.files

import app.media.model.ProgressStatus
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Scan a single source, then start progress tracking for it.
 */
class ScanSourceTask(
    private val mode: Int,
    private val viewModel: FilesViewModel,
    private val sourceId: String,
) {
    suspend fun scan() {
        viewModel.putSourceState(sourceId, ScanState(true, 0, false, 0, null, false, false, 0, 0, 0, 0, 0, ProgressStatus.FAST, 0, 0))
        try {
            // The returned count becomes the total in the success state.
            val totalCount = viewModel.mediaSourceRepository.getSourceById2(sourceId)
            Timber.i("🔍 [SCAN] ✅ 扫描完成，发现 " + totalCount + " 个视频")
            viewModel.putSourceState(sourceId, ScanState(
                false, 0, true, totalCount, null, true, false, 0, 0, 0, totalCount, 0, ProgressStatus.FAST, 0, 0,
            ))
            FilesViewModel.scheduleProgressTracking(viewModel, sourceId)
        } catch (e: CancellationException) {
            Timber.i("🔍 [SCAN] Scan cancelled for source " + sourceId)
            viewModel.putSourceState(sourceId, ScanState(false, 0, false, 0, null, false, false, 0, 0, 0, 0, 0, ProgressStatus.FAST, 0, 0))
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🔍 [SCAN] ❌ 扫描失败: " + sourceId)
            viewModel.putSourceState(sourceId, ScanState(false, 0, false, 0, e.message ?: "扫描失败", false, false, 0, 0, 0, 0, 0, ProgressStatus.FAST, 0, 0))
        } finally {
            viewModel.pendingJobs.remove(sourceId)
        }
    }

    /**
     * Returns 0 when no source has this id.
     */
    suspend fun scrapingStatus(): Int {
        val entity = viewModel.mediaSourceRepository.getSourceById(sourceId)
        return if (entity != null) entity.scrapingStatus else 0
    }
}
