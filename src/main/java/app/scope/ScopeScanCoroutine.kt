/*
 * Scans one media source scope by scope, running each scope through gate.runScan and
 * host.scanScope, and keeps a running found-file count for the source in activeScans while it
 * works. On success it writes the final progress, reads the visible item count back from mediaDao
 * into resolver.markUsed, clears the activeScans entry and emits ScanFinished. Cancellation and
 * other errors both reset progress and clear the entry: cancellation is rethrown, while other
 * errors become a ScanFailed event. ScopeScanCoroutine wraps the scan as a suspend lambda taking a
 * CoroutineScope.
 */
package app.scope

import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

private suspend fun ScopeCoordinator.runScopeScan(
    source: MediaSourceEntity,
    uniqueScopes: ArrayList<String>,
    trigger: String,
    scanToken: String,
    smbOpsAlreadyLimited: Boolean,
) {
    val startedAt = System.currentTimeMillis()
    var completedScopes = 0
    var discoveredFiles = 0
    try {
        resolver.updateProgress(source.id, 0, 1)
        for (scopeId in uniqueScopes) {
            // The callback publishes the files from finished scopes plus those so far in this
            // scope, so the count moves during a long scope: 120 from earlier scopes and 30 here
            // gives 150.
            val onItem: suspend (Int) -> Unit = { scannedInScope ->
                activeScans.update { it + (source.id to discoveredFiles + scannedInScope) }
            }
            val scopeCount = gate.runScan(source.id, scanToken) {
                host.scanScope(source, scanToken, scopeId, onItem, smbOpsAlreadyLimited)
            }
            // discoveredFiles is only advanced after the scope returns, so onItem never counts a
            // scope twice.
            discoveredFiles += scopeCount
            completedScopes++
            activeScans.update { it + (source.id to discoveredFiles) }
            Timber.i(
                "[Scope][Coordinator] scope scanned sourceId=%s scopeId=%s count=%d done=%d/%d",
                source.id,
                scopeId,
                scopeCount,
                completedScopes,
                uniqueScopes.size,
            )
        }
        resolver.updateProgress(source.id, discoveredFiles, 1)
        // The stored item count comes from the database rather than from discoveredFiles, so it
        // reflects only visible rows.
        val itemCount = mediaDao.countVisibleBySourceId(source.id)
        resolver.markUsed(source.id, System.currentTimeMillis(), itemCount)
        Timber.i(
            "[Scope][Coordinator] source itemCount refreshed sourceId=%s itemCount=%d",
            source.id,
            itemCount,
        )
        Timber.i(
            "[Scope][Coordinator] background scan finished sourceId=%s reason=%s scopes=%d discovered=%d durationMs=%d",
            source.id,
            trigger,
            completedScopes,
            discoveredFiles,
            System.currentTimeMillis() - startedAt,
        )
        // The activeScans entry is removed on every exit path, so a finished, failed or cancelled
        // source never keeps a stale count.
        activeScans.update { it - source.id }
        events.emit(ScanFinished(source.id, completedScopes, discoveredFiles))
    } catch (error: CancellationException) {
        Timber.w(
            "[Scope][Coordinator] background scan cancelled sourceId=%s reason=%s done=%d",
            source.id,
            trigger,
            completedScopes,
        )
        // Best-effort status reset; a failure here must not replace the original cancellation.
        runCatching {
            // The cancel path keeps the partial discoveredFiles in progress, while the failure
            // path below resets it to 0.
            resolver.updateProgress(source.id, discoveredFiles, 0)
        }
        activeScans.update { it - source.id }
        // Rethrowing keeps cancellation visible to the calling coroutine instead of turning it
        // into a ScanFailed event.
        throw error
    } catch (error: Exception) {
        Timber.e(
            error,
            "[Scope][Coordinator] background scan failed sourceId=%s reason=%s done=%d/%d",
            source.id,
            trigger,
            completedScopes,
            uniqueScopes.size,
        )
        runCatching {
            resolver.updateProgress(source.id, 0, 0)
        }
        activeScans.update { it - source.id }
        // The fixed text is used only when the exception has no message.
        events.emit(ScanFailed(source.id, error.message ?: "扫描失败，请重试"))
    }
}

/**
 * The background scan that ScopeCoordinator.startScan launches: [runScopeScan] over the chosen
 * scope ids of [source].
 */
internal class ScopeScanCoroutine(
    private val coordinator: ScopeCoordinator,
    private val source: MediaSourceEntity,
    private val scopeIds: ArrayList<String>,
    private val trigger: String,
    private val scanToken: String,
    private val smbOpsAlreadyLimited: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        coordinator.runScopeScan(source, scopeIds, trigger, scanToken, smbOpsAlreadyLimited)
        // The scan's outcome is reported through events, so the lambda itself always yields Unit.
        return Unit
    }
}
