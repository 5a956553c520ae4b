package app.sync

import android.content.Context
import app.progress.ProgressSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Runs one progress sync (push, then pull) after a delay. A later schedule replaces the pending
 * one; a pull that starts on its own makes the pending run's pull needless, so it is dropped.
 */
object SyncScheduler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var pending: Job? = null

    fun schedule(context: Context, delayMs: Long) {
        pending?.cancel()
        pending = scope.launch {
            delay(delayMs.coerceAtLeast(0L))
            pending = null
            val manager = GlobalContext.getOrNull()?.getOrNull<ProgressSyncManager>() ?: return@launch
            manager.pushPending("scheduled")
            manager.pullRemote("scheduled")
        }
    }

    fun onPullStarted() {
        pending?.cancel()
        pending = null
    }
}
