package diagnostics

import app.logs.DiagnosticLogUploader
import kotlinx.coroutines.withContext
import pw.c_2
import java.io.File

/**
 * Collects recent device logs into a file, running on the uploader's dispatcher.
 */
class DiagnosticCollector(private val config: DiagnosticLogUploader) {
    /**
     * Collect diagnostic logs.
     *
     * @param maxLines Maximum number of recent log lines to collect
     * @return Result containing the log file, or error
     */
    suspend fun collectDiagnostics(maxLines: Int): Result<File> {
        return try {
            // Collection runs on the uploader's dispatcher, and the caller resumes in its own
            // context afterwards.
            val rawLogs = withContext(config.dispatcher) {
                config.collectLogs(maxLines)
            }
            Result.success(rawLogs)
        } catch (e: Throwable) {
            // Any throwable is logged and returned as a failed Result, so it never propagates to
            // the caller.
            c_2.a.e(e, "[DiagnosticLog] Failed to collect diagnostic logs")
            Result.failure(e)
        }
    }
}
