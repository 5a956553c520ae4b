package app.httplog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * The single drain consumer: writes queued log lines to the file, reports dropped lines, skips
 * writes while in backoff and releases any waiting barrier once its job is handled.
 */
internal class LogDrainLoop(private val logger: FileLogTree) {
    suspend fun run(scope: CoroutineScope) {
        val logs = logger.channel
        // consume cancels the channel when this loop ends or throws.
        logs.consume {
            for (job in logs) {
                val now = System.currentTimeMillis()
                if (now < logger.backoff.untilMs) {
                    // In backoff: count only lines that will not be written (a bare barrier is not
                    // a loss), then release any waiter.
                    if (job.line != null) {
                        logger.writeFailures.incrementAndGet()
                    }
                    // Waiters are released even in backoff, so a barrier never hangs.
                    job.barrier?.F0(Unit)
                    continue
                }
                // Report and reset lines dropped because the queue was full.
                val lost = logger.droppedLines.getAndSet(0)
                if (lost > 0) {
                    logger.writeLine("${logger.timestamp()} [W] AcmeLogs: event=LOG_DROPPED count=$lost reason=queue_full")
                }
                // Report and reset lines lost while writes were suspended.
                val failed = logger.writeFailures.getAndSet(0)
                if (failed > 0) {
                    logger.writeLine("${logger.timestamp()} [W] AcmeLogs: event=LOG_DROPPED count=$failed reason=write_suspended")
                }
                FileLogTree.flushOverflow(logger)
                job.line?.let { line ->
                    logger.pendingWriter.append((job.atMs.takeIf { it > 0L } ?: now), line)
                        .forEach(logger::writeLine)
                }
                if (job.barrier != null) {
                    val flushed = ArrayList<String>()
                    // A barrier forces out everything still pending, so the waiter resumes only
                    // after those lines were written.
                    logger.pendingWriter.flushTo(now, flushed, true)
                    flushed.forEach(logger::writeLine)
                }
                job.barrier?.F0(Unit)
            }
        }
    }
}
