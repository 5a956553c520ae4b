/*
 * Scans one media source by running each requested scope in turn, each under the repository's
 * per-source lock. It keeps a running discovered total and publishes it as scan snapshots and in
 * the shared active-scans map, keyed by source id. On success it stores the final counts and emits
 * ScanEvent.Finished. On failure it emits ScanEvent.Failed; on cancellation it emits nothing and
 * rethrows.
 */
package app.scan

import timber.log.Timber
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun runSourceScan(
    coordinator: ScanCoordinator,
    source: MediaSourceEntity,
    scopes: List<String>,
    reason: String,
    sourceScope: String,
    deleteCollectList: Boolean
) {
    val scopeRepository = coordinator.scopeRepository
    val mediaDao = coordinator.mediaDao
    val repository = coordinator.repository
    val _scanRequests = coordinator.scanRequests
    val _activeScans = coordinator.activeScans
    val sourceId = source.id
    var totalCount = 0
    var completedScopes = 0
    val startTime = System.currentTimeMillis()
    try {
        // Called with 0 and 1 before scanning; the success path calls it again with the real
        // total, and both error paths call it with 0 as the last argument.
        scopeRepository.updateSourceOrder(sourceId, 0, 1)
        scopes.forEach { scopeId ->
            // Each scope scan runs under the repository's per-source lock
            val count = repository.scanLocks.runLocked(source.id, sourceScope) {
                // The callback count covers only the current scope, so earlier scopes' totalCount
                // is added to keep snapshots cumulative: if the first scope found 40 and the
                // second reports 15, the snapshot is 55.
                repository.runScopeScan(
                    source = source,
                    scopeId = scopeId,
                    displayScopeId = sourceScope,
                    deleteCollectList = deleteCollectList
                ) { count ->
                    coordinator.emitScanSnapshot(source.id, totalCount + count)
                }
            }
            totalCount += count
            completedScopes++
            val totalDiscovered = totalCount
            // Replaces this source's entry with the cumulative total after each finished scope.
            _activeScans.update { it + (source.id to totalDiscovered) }
            Timber.i(
                "[Scope][Coordinator] scope scanned sourceId=%s scopeId=%s count=%d done=%d/%d",
                source.id,
                scopeId,
                count,
                completedScopes,
                scopes.size
            )
        }
        scopeRepository.updateSourceOrder(sourceId, totalCount, 1)
        // The visible count comes from the database, so it can differ from the discovered total;
        // it goes to queryPage with the current time.
        val visibleCount = mediaDao.countVisibleBySourceId(source.id)
        scopeRepository.queryPage(sourceId, System.currentTimeMillis(), visibleCount)
        Timber.i(
            "[Scope][Coordinator] source itemCount refreshed sourceId=%s itemCount=%d",
            source.id,
            visibleCount
        )
        val durationMs = System.currentTimeMillis() - startTime
        Timber.i(
            "[Scope][Coordinator] background scan finished sourceId=%s reason=%s scopes=%d discovered=%d durationMs=%d",
            source.id,
            reason,
            completedScopes,
            totalCount,
            durationMs
        )
        // Removed before Finished is emitted, so listeners do not see a finished source still
        // marked active.
        _activeScans.update { it - source.id }
        _scanRequests.emit(
            ScanEvent.Finished(
                sourceId = source.id,
                scannedScopes = completedScopes,
                discoveredCount = totalCount
            )
        )
    } catch (t: CancellationException) {
        // This catch must stay above the Exception catch, because CancellationException is itself
        // an Exception.
        Timber.w(
            "[Scope][Coordinator] background scan cancelled sourceId=%s reason=%s done=%d",
            source.id,
            reason,
            completedScopes
        )
        // Keeps the partial total and wraps the call in runCatching, so an error here cannot
        // replace the cancellation that is rethrown below.
        runCatching { scopeRepository.updateSourceOrder(source.id, totalCount, 0) }
        _activeScans.update { it - source.id }
        throw t
    } catch (t: Exception) {
        Timber.e(
            t,
            "[Scope][Coordinator] background scan failed sourceId=%s reason=%s done=%d/%d",
            source.id,
            reason,
            completedScopes,
            scopes.size
        )
        // Unlike cancellation, the stored count is reset to 0. If the exception has no message,
        // the fixed fallback text is emitted instead.
        runCatching { scopeRepository.updateSourceOrder(source.id, 0, 0) }
        _activeScans.update { it - source.id }
        _scanRequests.emit(
            ScanEvent.Failed(source.id, t.message ?: "扫描失败，请重试")
        )
    }
}
