/*
 * Reads byte ranges of remote files, either from an SMB share through a connection pool or over
 * WebDAV with an HTTP Range request, each under a coroutine timeout. The SMB reader logs any
 * failure and rethrows it. The WebDAV reader requires a 206 reply and reports its outcome to
 * HashTelemetry, and the timed wrapper calls it. A separate helper waits out a startup limit and
 * then logs if the controller's startup is still current.
 */
package app.smb

import android.os.SystemClock
import app.bravatro.ReadingController
import app.logging.LogcatLogger
import app.smb2.ScanMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class SmbRangeReader {

suspend fun readSmbRange(smbFileSource: SmbFileSource, offset: Long, length: Int): ByteArray {
    val smbUri = smbFileSource.uri
    return try {
        val config = smbFileSource.configResolver.resolve(smbUri)
        LogcatLogger.debug("[SmbFileSource] Reading range: offset=$offset, length=$length")
        // withTimeoutOrNull returns null after 10 seconds, so the elvis branch turns a timeout
        // into an IllegalStateException; the catch below then logs that exception as well and
        // rethrows it.
        withTimeoutOrNull(10000L) {
            smbFileSource.connectionPool.scan(config, ScanMode.SCAN) {
                smbFileSource.readFromShare(config, length, offset)
            }
        } ?: run {
            LogcatLogger.warn("[SmbFileSource] SMB readRange timed out after 10000ms")
            throw IllegalStateException("SMB readRange timed out after 10000ms")
        }
    } catch (e: Exception) {
        LogcatLogger.error(e, "[SmbFileSource] readRange failed: offset=$offset, length=$length, uri=$smbUri")
        throw e
    }
}

suspend fun readWebDavRange(source: WebDavSubtitleSource, offset: Long, length: Int): ByteArray {
    val endOffset = offset + length.toLong()
    val startRange = offset
    // HTTP byte ranges are inclusive, so offset 100 with length 50 gives "bytes=100-149".
    val endRange = endOffset - 1
    val rangeHeader = "bytes=$startRange-$endRange"
    val uriString = source.uri.toString()
    // The ranged request itself runs on the IO dispatcher.
    val response = withContext(Dispatchers.IO) {
        source.webDavClient.openRange(uriString, rangeHeader)
    }
    return response.use { resp ->
        val statusCode = resp.code
        // A 200 reply means the server ignored the range and sent the whole file, so any status
        // other than 206 is reported and rejected.
        if (statusCode != 206) {
            HashTelemetry.reportFailure(source.selectionId, HashEventKind.HASH_CALCULATION_STARTED, HashLayer.LAYER1, source.path, "hash_webdav_200_response", details = mapOf("uri" to source.uri.toString(), "expected_status" to "206", "actual_status" to statusCode.toString(), "range_header" to rangeHeader))
            throw IllegalStateException("Expected 206 Partial Content, got $statusCode")
        }
        // A missing body yields an empty array rather than null.
        val data = resp.body?.bytes() ?: ByteArray(0)
        HashTelemetry.reportSuccess(source.selectionId, HashEventKind.HASH_CALCULATION_STARTED, HashLayer.LAYER1, source.path, details = mapOf("uri" to source.uri.toString(), "range_header" to rangeHeader, "response_size" to data.size.toString(), "http_status" to statusCode.toString()))
        data
    }
}

suspend fun readWebDavRangeWithTimeout(source: WebDavSubtitleSource, offset: Long, length: Int): ByteArray {
    try {
        // Failures thrown inside readWebDavRange also reach the catch below, so a non-206 reply is
        // reported once there and again here; a timeout is reported both as a timeout and as a
        // failure.
        val result = withTimeoutOrNull(8000L) {
            readWebDavRange(source, offset, length)
        }
        if (result == null) {
            HashTelemetry.reportTimeout(source.selectionId, HashEventKind.HASH_CALCULATION_STARTED, source.path, details = mapOf("uri" to source.uri.toString(), "offset" to offset.toString(), "length" to length.toString()))
            throw IllegalStateException("Range request timed out")
        }
        return result
    } catch (e: Exception) {
        HashTelemetry.reportFailure(source.selectionId, HashEventKind.HASH_CALCULATION_STARTED, HashLayer.LAYER1, source.path, "hash_webdav_timeout", details = mapOf("uri" to source.uri.toString(), "offset" to offset.toString(), "length" to length.toString(), "error" to (e.message ?: "unknown")))
        throw e
    }
}

suspend fun startupTimeout(stage: String, controller: ReadingController, generation: Int, limitMs: Long) {
    delay(limitMs)
    // The log is written only when no newer startup has begun, the controller is still mounted and
    // it has not retried.
    if (generation == controller.startupGeneration && controller.mounted && !controller.retried) {
        val staleMs = SystemClock.elapsedRealtime()
        // This is the time since mount, or null when mountedAtMs is unset; the same value is
        // logged under both sinceMountMs and bufferMs.
        val bufferMs = controller.mountedAtMs?.let { staleMs - it }
        controller.log("startup timeout stage=$stage limitMs=$limitMs sinceMountMs=$bufferMs bufferMs=$bufferMs retry=next_visit")
    }
}

}
