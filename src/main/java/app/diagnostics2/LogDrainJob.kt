/*
 * Drains pending log tasks from the tree's queue and writes them through FileLogTree.writeLine
 * until the queue closes. Before each write it first reports entries lost to a full queue or to
 * suspended writing, then calls flushOverflow. Tasks with a barrier also flush the repeat
 * suppressor, then complete the barrier, so a waiting flusher resumes only after all earlier tasks
 * are handled.
 */
package app.diagnostics2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

/**
 * Coroutine body that drains the queue of [FileLogTree] and writes its entries through the
 * tree's writer. Closes the writers' files once the queue is closed or draining fails.
 */
internal class LogDrainJob(private val logger: FileLogTree) {

    suspend fun run(scope: CoroutineScope) {
        try {
            (logger.queue as kotlinx.coroutines.channels.Channel<PendingLog>).consumeEach { task ->
                val now = System.currentTimeMillis()
                val throttle = logger.throttle
                val suppressor = logger.repeatSuppressor
                // While now is before suspendUntilMs, entries are only counted. The barrier is
                // still completed below, so flush waiters do not hang.
                if (now < throttle.suspendUntilMs) {
                    // Writing is suspended: only count the entry
                    if (task.entry != null) {
                        logger.secondaryCounter.incrementAndGet()
                    }
                } else {
                    // getAndSet(0) reads and resets in one step, so drops counted after this call
                    // are reported with a later task.
                    val dropped = logger.droppedCount.getAndSet(0L)
                    if (dropped > 0) {
                        FileLogTree.writeLine(logger,
                            "${logger.formatTimestamp(System.currentTimeMillis())} [W] AppLogger: " +
                                "event=LOG_DROPPED count=${dropped} reason=queue_full"
                        )
                    }
                    val overflow = logger.secondaryCounter.getAndSet(0L)
                    if (overflow > 0) {
                        FileLogTree.writeLine(logger,
                            "${logger.formatTimestamp(System.currentTimeMillis())} [W] AppLogger: " +
                                "event=LOG_DROPPED count=${overflow} reason=write_suspended"
                        )
                    }
                    FileLogTree.flushOverflow(logger)
                    if (task.entry != null) {
                        val line = logger.formatEntry(task)
                        // Each line the suppressor returns for this entry is written in order.
                        for (hint in suppressor.process(task.atMs, line)) {
                            FileLogTree.writeLine(logger, hint as String)
                        }
                    }
                    if (task.barrier != null) {
                        val hints = ArrayList<String>()
                        // Pending suppressor output is gathered into hints before the barrier
                        // completes.
                        suppressor.flush(now, hints, true)
                        for (hint in hints) {
                            FileLogTree.writeLine(logger, hint)
                        }
                    }
                }
                // Wake up whoever is waiting for this flush request
                task.barrier?.complete(Unit)
            }
        } finally {
            // Runs on normal close, cancellation or failure, closing every writer's stream.
            for (lazy in logger.writers.values) {
                (lazy as RotatingLogFile).closeStream()
            }
        }
    }
}
