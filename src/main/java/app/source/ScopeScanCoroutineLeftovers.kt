/**
 * scopeScanTask of ScopeScanCoroutine.kt, moved out verbatim: nothing calls it (the scope scans
 * run through app/scope/ScopeCoordinator and its own app.scope.ScopeScanCoroutine), and it stands
 * on another version's scanner (MediaSourceScanner.repository, a four-argument scan and
 * trigger.ScanTrigger, which the tree lacks). Kept out of the build (build/excluded.txt) as a
 * leftover.
 */
package app.source

import com.garretec.tv.data.database.entity.MediaSourceEntity
import timber.log.Timber
import app.scope.MediaSourceScanner
import trigger.ScanTrigger

internal fun scopeScanTask(
    scanner: MediaSourceScanner,
    source: MediaSourceEntity,
    requestId: String,
    scopeId: String,
    trigger: ScanTrigger,
    force: Boolean,
): suspend () -> Any? = {
    val repository = scanner.repository
    val latestSource = repository.getSource(source.id)
    val scope = repository.getScopes(source.id).firstOrNull { it.id == scopeId }
        ?: throw IllegalArgumentException("Scan scope no longer exists")
    Timber.i(
        "[ScopeScan] reserved dispatch requestId=%s sourceId=%s scopeId=%s",
        requestId,
        source.id,
        scopeId,
    )
    scanner.scan(latestSource, listOf(scope), trigger, force)
}
