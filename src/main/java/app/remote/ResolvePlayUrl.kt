/*
 * Asks the Pan123Api client for a playable URL for one file and returns the parsed playback
 * details as a Result, logging the request and its outcome.
 */
package app.remote

import app.media.parseEnvelope
import app.api.Pan123Api
import pan123.dto.PlayUrlRequest
import pan123.dto.PlaybackUrlResponse
import timber.log.Timber

suspend fun resolvePlayUrl(
    client: Pan123Api,
    sourceId: String,
    fileId: String,
    cookieSessionId: String,
    forceRefresh: Boolean
): Result<PlaybackUrlResponse> {
    // Only the first 8 characters of the cookie session id reach the log; the full value is sent
    // as bindingId.
    Timber.i(
        "[Pan123][PlayUrl] resolve sourceId=%s bindingId=%s fileId=%s forceRefresh=%s",
        sourceId,
        cookieSessionId.take(8),
        fileId,
        forceRefresh
    )
    // Any exception from the request or from parseEnvelope becomes a failed Result instead of
    // propagating to the caller.
    return runCatching {
        parseEnvelope<PlaybackUrlResponse>(
            client.requestPlayUrl(
                fileId = fileId,
                body = PlayUrlRequest(
                    forceRefresh = forceRefresh,
                    sourceId = sourceId,
                    bindingId = cookieSessionId
                )
            )
        )
    }.onSuccess {
        // Logs only whether headers exist, not their values.
        Timber.i(
            "[Pan123][PlayUrl] success fileId=%s expiresIn=%s hasHeaders=%s",
            fileId,
            it.expiresIn,
            it.headers.isNotEmpty()
        )
    }.onFailure {
        Timber.e(it, "[Pan123][PlayUrl] failed fileId=%s", fileId)
    }
}
