package diagnostics

import app.diagnostics.DiagnosticLogExporter
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File

/**
 * Collects diagnostic logs from DiagnosticLogExporter
 * Handles log collection with proper error handling
 */
class LogCollector(
    private val client: DiagnosticLogExporter
) {
    
    /**
     * Collect diagnostic logs with specified limit on the exporter's dispatcher
     * Returns Result.success() if logs collected, Result.failure() (logged) if error occurs
     */
    suspend fun collectDiagnosticLogs(limit: Int): Result<File> {
        // Any exception from the exporter becomes a failed Result, so callers never get a throw
        // from this method.
        val logResult = runCatching {
            withContext(client.dispatcher) {
                client.collectLogs(limit)
            }
        }
        // Only failures are logged; a successful Result is returned unchanged.
        logResult.exceptionOrNull()?.let { e ->
            Timber.e(e, "[DiagnosticLog] Failed to collect diagnostic logs")
        }
        return logResult
    }
}
