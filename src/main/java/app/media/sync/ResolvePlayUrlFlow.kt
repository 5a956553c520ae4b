/*
 * Resolves a playback URL for one file by calling client.api.getPlayUrl with the file id and a
 * PlayUrlRequest that carries the source, the binding and the refresh flag. The unwrapped
 * PlaybackUrlResponse, or whatever the call or the unwrapping threw, is returned as a Result. The
 * success and failure callbacks leave that Result unchanged.
 */
package app.media.sync

import app.media.sync.Pan123SourceImporter
import cloud.norriren.unwrapPanEnvelope
import pan123.dto.PlayUrlRequest
import pan123.dto.PlaybackUrlResponse

class ResolvePlayUrlFlow(
    private val client: Pan123SourceImporter,
) {
    suspend operator fun invoke(
        sourceId: String,
        bindingId: String,
        fileId: String,
        forceRefresh: Boolean,
    ): Result<PlaybackUrlResponse> {
        qw.c_2.a.f(
            "[Pan123][PlayUrl] resolve sourceId=%s bindingId=%s fileId=%s forceRefresh=%s",
            sourceId,
            bindingId.takeLast(8),
            fileId,
            forceRefresh
        )
        return runCatching {
            client.api.getPlayUrl(
                fileId = fileId,
                request = PlayUrlRequest(
                    sourceId = sourceId,
                    bindingId = bindingId,
                    forceRefresh = forceRefresh,
                ),
            ).unwrapPanEnvelope()
        }.onSuccess { result ->
            qw.c_2.a.f("[Pan123][PlayUrl] success fileId=%s expiresIn=%s hasHeaders=%s", fileId, result.expiresIn, result.headers.isNotEmpty())
        }.onFailure { error ->
            qw.c_2.a.e(error, "[Pan123][PlayUrl] failed fileId=%s", fileId)
        }
    }
}
