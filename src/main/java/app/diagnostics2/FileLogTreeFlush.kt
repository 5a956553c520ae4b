package app.diagnostics2

import kotlinx.coroutines.CompletableDeferred

/**
 * Queues a flush request behind everything already queued and waits until the write loop has
 * written it and the repeat summaries. False when the queue takes no more entries.
 */
suspend fun FileLogTree.flush(): Boolean {
    val barrier = CompletableDeferred<Unit>()
    if (!(queue as kotlinx.coroutines.channels.Channel<PendingLog>).trySend(PendingLog(null, barrier, System.currentTimeMillis(), 0)).isSuccess) {
        return false
    }
    barrier.await()
    return true
}
