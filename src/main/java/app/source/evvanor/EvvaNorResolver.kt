/*
 * Turns an evvanor URI into a playable stream URL. It takes the file id from the URI host, the
 * source id from the query or the given entity, and an optional bizId, then asks EvvaNorClient to
 * resolve the stream. A missing id fails early with a NOT_FOUND ApiException. Client failures are
 * logged and returned unchanged.
 */
package app.source.evvanor

import android.net.Uri
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.remote.EvvaNorClient
import app.subtitle.ApiErrorCode
import app.subtitle.ApiException
import app.subtitle.ResolverType
import app.subtitle.StreamResolver
import source.StreamResult
import timber.log.Timber

/**
 * StreamResolver implementation for EvvaNorPan cloud drive.
 *
 * Accepts `evvanor://{fileId}?sourceId={accountId}`.
 */
class EvvaNorResolver(
    private val api: EvvaNorClient,
) : StreamResolver {

    override val type = ResolverType.EVVANOR

    override suspend fun resolve(
        uri: Uri?,
        entity: MediaSourceEntity?,
        forceRefresh: Boolean,
    ): Result<StreamResult> {
        // A null URI also ends up here, so it is reported as a missing fileId.
        val fileId = uri?.host?.takeIf { it.isNotBlank() }
            ?: return Result.failure(
                ApiException(ApiErrorCode.NOT_FOUND, 40400, "EvvaNor URI missing fileId: $uri", null)
            )
        // The sourceId query parameter wins over entity.id; a blank value falls back to the
        // entity.
        val sourceId = uri?.getQueryParameter("sourceId")?.takeIf { it.isNotBlank() }
            ?: entity?.id
            ?: return Result.failure(
                ApiException(ApiErrorCode.NOT_FOUND, 40400, "EvvaNor URI missing sourceId: $uri", null)
            )
        // An absent bizId is sent to the client as an empty string, and the log records whether
        // one was present.
        val cachedBizId = uri?.getQueryParameter("bizId") ?: ""

        Timber.i(
            "[EvvaNor][Resolver] resolve start sourceId=%s fileId=%s hasBizId=%s forceRefresh=%s",
            sourceId,
            fileId,
            cachedBizId.isNotBlank(),
            forceRefresh,
        )

        // On success, only url is set in StreamResult; its other fields keep their defaults.
        return api.resolveStream(fileId, cachedBizId).fold(
            onSuccess = { url ->
                Timber.i(
                    "[EvvaNor][Resolver] resolve done sourceId=%s fileId=%s",
                    sourceId,
                    fileId,
                )
                Result.success(
                    StreamResult(
                        url = url,
                    )
                )
            },
            onFailure = { e ->
                Timber.e(
                    e,
                    "[EvvaNor][Resolver] resolve failed sourceId=%s fileId=%s",
                    sourceId,
                    fileId,
                )
                Result.failure(e)
            },
        )
    }
}
