/*
 * Turns an EvvaNor playback URI back into a streamable URL. The fileId is read from the URI host
 * and bizId from a query parameter, and both are passed to EvvaNorSource.resolveStream. A missing
 * fileId or sourceId fails with NOT_FOUND before any service call is made.
 */
package app.fetch

import android.net.Uri
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.CloudDrivePlaybackUrl
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.SourceResolver
import app.cloud.resolver.SourceType
import timber.log.Timber
import app.media.sync.EvvaNorSource
import com.garretec.tv.data.database.entity.MediaSourceEntity

class EvvaNorResolver(
    private val service: EvvaNorSource
) : SourceResolver {

    override val type = SourceType.EVVANOR

    override suspend fun resolveUri(
        uri: Uri?,
        source: MediaSourceEntity?,
        forceRefresh: Boolean
    ): Result<CloudDrivePlaybackUrl> {
        val fileId = uri?.host?.takeIf { it.isNotBlank() }
            ?: return Result.failure(CloudDriveError(ErrorCode.NOT_FOUND, 40400, "EvvaNor URI missing fileId: $uri", null))
        // The sourceId query parameter takes precedence over source?.id; if both are absent, the
        // call fails with code 40400.
        val sourceId = uri?.getQueryParameter("sourceId")?.takeIf { it.isNotBlank() }
            ?: source?.id
            ?: return Result.failure(CloudDriveError(ErrorCode.NOT_FOUND, 40400, "EvvaNor URI missing sourceId: $uri", null))
        // An absent bizId is passed to the service as an empty string, not null.
        val bizId = uri?.getQueryParameter("bizId").orEmpty()
        Timber.i(
            "[EvvaNor][Resolver] resolve start sourceId=%s fileId=%s hasBizId=%s forceRefresh=%s",
            sourceId,
            fileId,
            bizId.isNotBlank(),
            forceRefresh
        )
        // Service errors are logged and returned unchanged, without being wrapped in a
        // CloudDriveError.
        val url = service.resolveStream(fileId, bizId).getOrElse {
            Timber.e(it, "[EvvaNor][Resolver] resolve failed sourceId=%s fileId=%s", sourceId, fileId)
            return Result.failure(it)
        }
        Timber.i("[EvvaNor][Resolver] resolve done sourceId=%s fileId=%s", sourceId, fileId)
        // The resolved URL is returned with an empty header map and null for the remaining fields.
        return Result.success(CloudDrivePlaybackUrl(url, null, emptyMap<String, String>(), null, null))
    }
}
