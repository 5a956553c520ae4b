/*
 * Either reports a source's scraping status or runs a full rescan of it, depending on mode. Any
 * nonzero mode only reads the stored entity. Mode 0 marks the source as scanning, rescans it,
 * stores a FAST-phase state carrying the added count, and schedules progress tracking. Whichever
 * way the scan ends, the source's cache entry is removed.
 */
package app.filebrowser

import timber.log.Timber
import app.scan.ScanPhase
import java.util.concurrent.CancellationException

class ScanSourceTask(
    private val manager: FilesSourcesViewModel,
    private val sourceId: String,
    private val mode: Int,
) {

    suspend fun run(): Any? {
        if (mode != 0) {
            val entity = manager.sourceRepository.findSourceById(sourceId)
            // Returns 0 when no source matches the id.
            return entity?.scrapingStatus ?: 0
        }

        manager.putSourceState(sourceId, ScanState(scanning = true))

        try {
            val addedCount = manager.sourceRepository.rescrapeSource(sourceId)
            Timber.d("🔍 [SCAN] ✅ 扫描完成，发现 $addedCount 个视频")
            manager.putSourceState(sourceId, ScanState(
                false, 0, true, addedCount, null, true, false, false, addedCount, 0, 0, 0, 0, ScanPhase.FAST, 0, 0
            ))
            manager.scheduleProgressTracking(sourceId)
        } catch (e: CancellationException) {
            Timber.d("🔍 [SCAN] Scan cancelled for source $sourceId")
            // On cancellation, the state is reset to a default ScanState before the exception
            // propagates.
            manager.putSourceState(sourceId, ScanState())
            throw e
        } catch (e: Exception) {
            Timber.e(e, "🔍 [SCAN] ❌ 扫描失败: $sourceId")
            // Failures other than cancellation are stored as the error and not rethrown.
            manager.putSourceState(sourceId, ScanState(false, 0, false, 0, e.message ?: "扫描失败", false, false, false, 0, 0, 0, 0, 0, ScanPhase.FAST, 0, 0))
        } finally {
            // Runs after success, failure and cancellation alike.
            manager.cache.remove(sourceId)
        }

        // Mode 0 returns Unit, while other modes return the status Int.
        return Unit
    }
}
