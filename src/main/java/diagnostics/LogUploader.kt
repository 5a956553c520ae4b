/*
 * Sends a log file and a metadata string to the backend as a multipart request, retrying failed
 * attempts with a doubling delay. upload builds the metadata from the shared config and passes
 * both to uploadWithRetry, which calls postFile once per attempt and wraps the outcome in a
 * Result. An attempt succeeds only when the HTTP status is successful and the body reports
 * success, and every other outcome becomes an exception so the retry loop handles all failures the
 * same way.
 */
package diagnostics

import app.logs.DiagnosticLogUploader
import app.logs.LogUploadApi
import app.logs.UploadResponse
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import pw.c_2
import retrofit2.Response
import java.io.File

/**
 * Uploads collected diagnostic logs to the backend, retrying with exponential backoff.
 */
class LogUploader(
    private val api: LogUploadApi,
    private val config: DiagnosticLogUploader
) {
    /**
     * Upload logs file to backend with metadata
     *
     * @param logs Log file
     * @return Result with the uploaded file name or error
     */
    suspend fun upload(logs: File): Result<String> {
        return try {
            val metadata = config.buildMetadata()
            val result = uploadWithRetry(logs, metadata, maxRetries = 3)
            if (result.isSuccess) {
                config.uploadFile(logs)
            }
            result.onFailure { e ->
                c_2.a.e(e, "[DiagnosticLog] Upload failed after retries")
            }
            result
        } catch (e: Exception) {
            config.uploadFile(logs)
            Result.failure(e)
        }
    }

    suspend fun postFile(
        logs: File,
        metadata: String
    ): Response<UploadResponse> {
        // Both parts use UTF-8 plain text, the file body included.
        val textType = "text/plain; charset=utf-8".toMediaType()
        val metaBody = metadata.toRequestBody(textType)
        val fileBody = logs.asRequestBody(textType)

        return api.uploadLogs(
            metadata = metaBody,
            file = MultipartBody.Part.createFormData("file", logs.name, fileBody)
        )
    }

    suspend fun uploadWithRetry(
        logs: File,
        metadata: String,
        maxRetries: Int
    ): Result<String> {
        var lastError: Exception? = null
        repeat(maxRetries) { attempt ->
            try {
                c_2.a.f("[DiagnosticLog] Upload attempt ${attempt + 1}/$maxRetries")
                val response = postFile(logs, metadata)
                // A successful status alone is not enough: a missing body fails this check because
                // null == true is false.
                if (response.isSuccessful && response.body()?.isSuccess == true) {
                    val fileName = response.body()?.fileName ?: logs.name
                    c_2.a.f("[DiagnosticLog] Upload success: $fileName")
                    return Result.success(fileName)
                }
                // Throwing sends a rejected response through the same catch and delay path as a
                // network error, and the server's message is preferred over the status code.
                throw IllegalStateException(response.body()?.message ?: "HTTP ${response.code()}")
            } catch (e: Exception) {
                lastError = e
                // There is no wait after the final attempt. With maxRetries = 3 the waits are 1000
                // ms after attempt 0 and 2000 ms after attempt 1, and then the loop ends.
                if (attempt < maxRetries - 1) {
                    val delayMs = (1 shl attempt) * 1000L
                    c_2.a.o(e, "[DiagnosticLog] Upload attempt failed, retrying in ${delayMs}ms")
                    delay(delayMs)
                }
            }
        }
        // Reached only when no attempt succeeded. With maxRetries of zero or less the loop never
        // runs and lastError stays null, so a generic error is returned.
        return Result.failure(lastError ?: IllegalStateException("Upload failed"))
    }
}
