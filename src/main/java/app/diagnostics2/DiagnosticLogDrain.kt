package app.diagnostics2

import app.media.formatLogMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * The loop DiagnosticLogger launches: hands each queued entry below warning level, formatted, to
 * the logger's sink, until the queue is closed or the scope is cancelled.
 */
fun drainLoop(logger: DiagnosticLogger): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    for (entry in logger.rateLimiter as Channel<LogEntry>) {
        logger.sink.invoke(entry.priority, formatLogMessage(entry.priority, entry.message, entry.tag, entry.error))
    }
}
