/*
 * Loads one page of files under a parent folder through client.api.listFiles and unwraps the
 * response envelope. It returns the page, or whatever was thrown, as a Result rather than
 * throwing. The values lastFileId and limit select the page, and forceRefresh is passed through
 * unchanged.
 */
package app.media.sync

import app.media.sync.Pan123SourceImporter
import pan123.dto.FileListResponse
import cloud.norriren.unwrapPanEnvelope

class LoadFilesFlow(
    private val client: Pan123SourceImporter,
) {
    suspend operator fun invoke(
        sourceId: String,
        bindingId: String,
        parentFileId: String?,
        lastFileId: String?,
        limit: Int,
        forceRefresh: Boolean,
    ): Result<FileListResponse> {
        // Null, "" and whitespace-only ids all become "0". Any other id is sent as given.
        val parentId = if (parentFileId.isNullOrBlank()) "0" else parentFileId
        qw.c_2.a.f(
            "[Pan123][Files] load sourceId=%s bindingId=%s parentFileId=%s lastFileId=%s limit=%d forceRefresh=%s",
            sourceId,
            bindingId.takeLast(8),
            parentId,
            lastFileId,
            limit,
            forceRefresh
        )
        // Taken before the request, so the elapsed time in the success callback covers both the
        // call and the unwrapping.
        val startedAt = System.currentTimeMillis()
        // Errors from listFiles or from unwrapPanEnvelope become Result.failure. The onSuccess and
        // onFailure callbacks only observe the outcome and hand back the same Result.
        return runCatching {
            client.api.listFiles(
                sourceId = sourceId,
                bindingId = bindingId,
                parentFileId = parentId,
                lastFileId = lastFileId,
                limit = limit,
                forceRefresh = forceRefresh,
            ).unwrapPanEnvelope()
        }.onSuccess { result ->
            qw.c_2.a.f(
                "[Pan123][Files] loaded count=%d hasMore=%s fromCache=%s durationMs=%d",
                result.fileList.size,
                result.hasMore,
                result.fromCache,
                System.currentTimeMillis() - startedAt
            )
        }.onFailure { error ->
            qw.c_2.a.e(error, "[Pan123][Files] failed sourceId=%s bindingId=%s parentFileId=%s", sourceId, bindingId.takeLast(8), parentId)
        }
    }
}
