/*
 * Runs one sync action chosen by caseIndex: a single pull, a single push, or a pull-and-push.
 * Cases 0 to 3 return once their repository calls finish. Case 4 and any other index instead
 * collect a flow and act on each emission.
 */
package app.progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Dispatches to the appropriate repository callback for each trigger case.
 */
class ProgressSyncTrigger(
    private val caseIndex: Int,
    private val repository: ProgressSyncManager
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Each of the values 0 to 4 has its own branch, and any other value, including a negative
        // one, falls through to the media-table watcher.
        when (caseIndex) {
            0 -> {
                repository.pullRemote(reason = "detail")
            }
            1 -> {
                Timber.d("[ProgressSync] foreground → pull + flush")
                // On foreground the trigger schedules a sync, then pulls before pushing, and all
                // three calls carry the same reason.
                repository.scheduleSync("foreground")
                repository.pullRemote("foreground")
                repository.pushPending("foreground")
            }
            2 -> {
                repository.pushPending(reason = "background")
            }
            3 -> {
                Timber.i("[ProgressSync] network available → flush")
                repository.pushPending(reason = "network_restored")
            }
            4 -> {
                // Mapping, de-duplicating and filtering leave one emission for each transition to
                // ready. For example, states false, true, true, false, true run the block twice.
                repository.authSession.state
                    .map { it.isReady }
                    .distinctUntilChanged()
                    .filter { it }
                    .collect {
                        repository.scheduleSync("auth_ready")
                        repository.pullRemote("auth_ready")
                        repository.pushPending("auth_ready")
                    }
            }
            else -> {
                // A newer media table change cancels the pending delayed re-apply
                repository.database.invalidationTracker
                    .createFlow("media", emitInitialState = false)
                    .collectLatest {
                        // With emitInitialState = false nothing fires on subscription. Changes at
                        // 0s, 2s and 4s produce a single reapplyRemote at about 9s.
                        delay(5_000)
                        repository.reapplyRemote("media_changed")
                    }
            }
        }
    }
}
