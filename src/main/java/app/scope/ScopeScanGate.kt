/*
 * Serializes scans and scope mutations for each source using one coroutine Mutex per source id,
 * created lazily in gatesBySource. runScan suspends until the mutex is free. runMutation only
 * tries the mutex and throws at once if the source is busy, so edits never wait behind a scan.
 * scannedSources maps a source to the request id of its recorded scan batch, and the shown reads
 * and publishes happen while holding lock. After each acquire and release, the busy set is
 * republished to scannedSourceIds for observers.
 */
package app.scope

import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScopeScanGate @Inject constructor() {
    @JvmField val gatesBySource = ConcurrentHashMap<String, Mutex>()
    @JvmField val lock = Any()
    @JvmField val scannedSources = LinkedHashMap<String, String>()
    private val scannedSourceIdsState = MutableStateFlow<Set<String>>(emptySet())

    val scannedSourceIds: StateFlow<Set<String>> = scannedSourceIdsState.asStateFlow()

    /** The Files tab's source menu: a source is busy while its scan is reserved or running. */
    fun isBusy(sourceId: String): Boolean = isScanned(sourceId)

    fun observe(): StateFlow<Set<String>> = scannedSourceIds

    /**
     * True if a batch is recorded for the source or its mutex is held by either a scan or a
     * mutation. A source with no gate and no record is idle.
     */
    fun isScanned(sourceId: String): Boolean = synchronized(lock) {
        sourceId in scannedSources || gatesBySource[sourceId]?.isLocked == true
    }

    suspend fun <T> runScan(
        sourceId: String,
        requestId: String,
        block: suspend () -> T
    ): T {
        // Kotlin's getOrPut on a ConcurrentMap stores through putIfAbsent, so concurrent callers
        // share one Mutex per source.
        val gate = gatesBySource.getOrPut(sourceId) { Mutex() }
        try {
            return gate.withLock {
                synchronized(lock) {
                    val currentRequestId = scannedSources[sourceId]
                    // A batch recorded under a different request id rejects this scan; the same
                    // request id, or no record, proceeds.
                    if (currentRequestId != null && currentRequestId != requestId) {
                        throw IllegalStateException("该来源已有扫描批次，请稍后重试")
                    }
                    // Published after the mutex is taken, so observers see the source as busy
                    // while block runs.
                    publishScanState()
                }
                Timber.i(
                    "[ScopeScan][Gate] scan entered requestId=%s sourceId=%s",
                    requestId,
                    sourceId
                )
                block()
            }
        } finally {
            // Runs after withLock has released the mutex, even when the check or block throws, so
            // the source leaves the busy set unless a batch is still recorded.
            synchronized(lock) {
                publishScanState()
            }
            Timber.i(
                "[ScopeScan][Gate] scan exited requestId=%s sourceId=%s",
                requestId,
                sourceId
            )
        }
    }

    suspend fun <T> runMutation(
        sourceId: String,
        block: suspend () -> T
    ): T {
        val gate = gatesBySource.getOrPut(sourceId) { Mutex() }
        synchronized(lock) {
            // tryLock fails fast when a scan or another mutation holds the gate. Checking and
            // locking under lock keeps isScanned and the published set in step.
            if (sourceId in scannedSources || !gate.tryLock()) {
                throw IllegalStateException("扫描进行中，完成后再修改来源或范围")
            }
            publishScanState()
        }
        Timber.i("[ScopeScan][Gate] acquired mutation lock sourceId=%s", sourceId)
        try {
            return block()
        } finally {
            synchronized(lock) {
                // Unlocked before republishing so the published set no longer counts this
                // mutation.
                gate.unlock()
                publishScanState()
            }
            Timber.i("[ScopeScan][Gate] released mutation lock sourceId=%s", sourceId)
        }
    }

    // Busy sources: those with a recorded scan batch plus those whose gate is currently held.
    fun publishScanState() {
        scannedSourceIdsState.value =
            scannedSources.keys + gatesBySource.filterValues(Mutex::isLocked).keys
    }
}
