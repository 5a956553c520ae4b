package diagnostics

import app.diagnostics.DiagnosticLogExporter
import app.diagnostics.LogUploadService
import app.diagnostics.UploadResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import timber.log.Timber
import java.io.File

/**
 * Handles log file upload to server with retry logic
 * Manages HTTP multipart requests for log transmission
 */
class DiagnosticUploader(
    private val api: LogUploadService,
    private val context: DiagnosticLogExporter
) {
    
    /**
     * Upload log file to server with retry logic
     * Returns Result.success(filename) if upload successful, Result.failure(error) otherwise.
     * The exporter cleans up the file after a successful upload or an unexpected exception.
     */
    suspend fun upload(logFile: File): Result<String> {
        return try {
            // Metadata is built inside the try, so a failure here also reaches the cleanup below.
            val metadata = context.buildMetadata()
            val result = uploadWithRetries(logFile, metadata, maxRetries = 3)
            // The file is deleted only on success; after all retries fail it stays on disk.
            if (result.isSuccess) {
                context.uploadLogs(logFile)
            }
            if (result.isFailure) {
                Timber.e(result.exceptionOrNull(), "[DiagnosticLog] Upload failed after retries")
            }
            result
        } catch (e: Exception) {
            // Reached by exceptions outside the retry loop, such as building metadata or the
            // cleanup after success.
            context.uploadLogs(logFile)
            Result.failure(e)
        }
    }
    
    /**
     * Internal method that performs upload with retry logic
     * Makes up to maxRetries attempts with exponential backoff (1 s, 2 s, 4 s, ...)
     */
    private suspend fun uploadWithRetries(
        logFile: File,
        metadata: String,
        maxRetries: Int
    ): Result<String> {
        repeat(maxRetries) { attempt ->
            try {
                Timber.i("[DiagnosticLog] Upload attempt ${attempt + 1}/$maxRetries")
                // Each attempt builds a new request body, so every retry reads the file from disk
                // again.
                val resp = sendMultipart(logFile, metadata)
                val body = resp.body()
                // Success needs an HTTP 2xx, a non-null body and the body's success flag; anything
                // else counts as a failed attempt.
                if (resp.isSuccessful && body != null && body.success) {
                    // The server's name is preferred; the local file name is used when it sends
                    // none.
                    val fileNameFromServer = body.fileName ?: logFile.name
                    Timber.i("[DiagnosticLog] Upload success: $fileNameFromServer")
                    return Result.success(fileNameFromServer)
                }
                // Throwing sends a rejected response into the same catch as network errors, so it
                // is retried too.
                throw IllegalStateException(body?.message ?: "HTTP ${resp.code()}")
            } catch (e: Exception) {
                // The last failure is returned at once, with no wait after it.
                if (attempt == maxRetries - 1) {
                    return Result.failure(e)
                }
                // Attempt 0 waits 1000 ms and attempt 1 waits 2000 ms; with 3 attempts the waits
                // add up to at most 3 s.
                val backoffMs = (1 shl attempt) * 1000L
                Timber.w(e, "[DiagnosticLog] Upload attempt failed, retrying in ${backoffMs}ms")
                kotlinx.coroutines.delay(backoffMs)
            }
        }
        
        // Reached only when maxRetries is zero or negative, because otherwise the last attempt
        // always returns.
        return Result.failure(IllegalStateException("Upload failed"))
    }
    
    /**
     * Send multipart HTTP request to upload endpoint
     * Builds multipart form with log file and metadata
     */
    private suspend fun sendMultipart(
        logFile: File,
        metadata: String
    ): Response<UploadResponse> {
        
        // Metadata part as text/plain
        val metaBody = metadata.toRequestBody("text/plain; charset=utf-8".toMediaType())
        
        // File part for log content
        val filePart = logFile.asRequestBody("text/plain; charset=utf-8".toMediaType())

        // Build multipart file part
        val multipart = MultipartBody.Part.createFormData(
            name = "file",
            filename = logFile.name,
            body = filePart
        )

        return api.uploadLogs(metaBody, multipart)
    }
}
