/*
 * Connects Pan123 cloud-drive sources to the CloudDriveProvider contract through
 * Pan123SourceManager. Account checks read credentials from the source entity, fetch the drive's
 * capability data and reshape it into AccountInfo, and validate and isAvailable reuse that same
 * call. Listing resolves credentials and the target folder, then gathers pages through
 * collectPages with a retry check and a coroutine delay. It returns the items only when the walk
 * completed, so callers get either the whole list or a failure, never a partial list.
 */
package cloud.norriren

import app.remote.Pan123SourceManager
import app.subtitle.AccountInfo
import app.subtitle.ApiErrorCode
import app.subtitle.ApiException
import app.subtitle.CloudDriveProvider
import app.subtitle.CloudFileInfo
import app.subtitle.ProviderDescriptor
import app.subtitle.ResolverType
import app.subtitle.SetupGuide
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.delay

class Pan123SourceProvider(
    private val sourceManager: Pan123SourceManager
) : CloudDriveProvider {

    override val descriptor = ProviderDescriptor(
        type = ResolverType.PAN123,
        labelRes = R.string.add_source_pan123,
        iconAssetPath = "file:///android_asset/icons/pan123_colored.svg",
        scheme = "pan123",
        bridgeHost = "PAN123"
    )

    /**
     * The URL is built from the resolver type, file id, source id and size with no extra
     * parameters, then turned into a string.
     */
    override fun buildSourceUrl(sourceId: String, file: CloudFileInfo): String =
        android.support.v4.media.session.h_2.j(
            ResolverType.PAN123,
            file.fileId,
            sourceId,
            file.size,
            emptyMap()
        ).toString()

    override suspend fun fetchAccountInfo(entity: MediaSourceEntity): Result<AccountInfo> {
        val credentials = sourceManager.parseCredentials(entity)
        // A blank sourceId in the credentials falls back to the entity id. A blank bindingId
        // becomes null instead of failing, which differs from listing, where it is required.
        val resolvedSourceId = credentials.sourceId.takeIf { it.isNotBlank() } ?: entity.id
        val resolvedBindingId = credentials.bindingId.takeIf { it.isNotBlank() }
        val capabilityResult = sourceManager.fetchDirectory(
            sourceId = resolvedSourceId, bindingId = resolvedBindingId
        )
        // A failed directory fetch is passed back unchanged as this method's failure.
        val capability = capabilityResult.getOrElse { return Result.failure(it) }

        return Result.success(
            AccountInfo(
                canList = capability.canList,
                canPlay = capability.canPlay,
                reason = capability.reason,
                setupGuide = capability.setupGuide?.let {
                    SetupGuide(title = it.title, steps = it.steps, helpUrl = it.helpUrl)
                },
                extra = buildMap {
                    put("vipType", capability.vipType.toString())
                    put("quotaTotal", capability.quotaTotal.toString())
                    put("quotaRemaining", capability.quotaRemaining.toString())
                    capability.rootDirectoryId?.let { put("rootDirectoryId", it) }
                    capability.rootDirectoryName?.let { put("rootDirectoryName", it) }
                }
            )
        )
    }

    override suspend fun listFiles(
        entity: MediaSourceEntity,
        parentFileId: String?
    ): Result<List<CloudFileInfo>> {
        val page = fetchFilePage(entity, parentFileId)
        if (page.complete) {
            return Result.success(page.items)
        }
        // An incomplete outcome discards any items already kept. A null failure or an
        // IllegalStateException becomes an UPSTREAM_ERROR ApiException with code 50200 that names
        // the requested folder, or "root" when none was given. Any other error passes through
        // unchanged.
        val failure = when (val error = page.failure) {
            null -> ApiException(
                ApiErrorCode.UPSTREAM_ERROR,
                50200,
                "Pan123 listFiles failed without error parentFileId=${parentFileId ?: "root"}",
                null
            )
            is IllegalStateException -> ApiException(
                ApiErrorCode.UPSTREAM_ERROR,
                50200,
                "Pan123 ${error.message} parentFileId=${parentFileId ?: "root"}",
                null
            )
            else -> error
        }
        return Result.failure(failure)
    }

    /**
     * Succeeds exactly when fetchAccountInfo does; the account details are dropped.
     */
    override suspend fun validate(entity: MediaSourceEntity): Result<Unit> =
        fetchAccountInfo(entity).map { }

    /**
     * Any failed Result maps to false.
     */
    override suspend fun isAvailable(entity: MediaSourceEntity): Boolean =
        validate(entity).map { true }.getOrDefault(false)

    private suspend fun fetchFilePage(
        entity: MediaSourceEntity,
        parentFileId: String?
    ): PagedListingOutcome {
        val credentials = sourceManager.parseCredentials(entity)
        // A blank or missing binding returns an incomplete outcome right away, with no items and a
        // NOT_BOUND error with code 40102, and makes no page request.
        val bindingId = credentials.bindingId.takeIf { it.isNotBlank() }
            ?: return PagedListingOutcome(
                emptyList(),
                false,
                ApiException(
                    ApiErrorCode.NOT_BOUND,
                    40102,
                    "Pan123 bindingId missing for sourceId=${entity.id}",
                    null
                ),
                null,
                0
            )
        val sourceId = credentials.sourceId.takeIf { it.isNotBlank() } ?: entity.id
        // An explicit folder wins, then the configured root, then the drive root "0".
        val effectiveParentFileId = parentFileId?.takeIf { it.isNotBlank() }
            ?: credentials.rootFileId.takeIf { it.isNotBlank() }
            ?: "0"
        // Each fetch failure is rethrown through getOrThrow inside the lambda, so collectPages
        // sees it as an exception. The same delay function is used for its waits.
        val outcome = collectPages(
            { lastFileId ->
                val pageData = sourceManager.fetchPage(
                    sourceId = sourceId,
                    bindingId = bindingId,
                    parentFileId = effectiveParentFileId,
                    lastFileId = lastFileId
                ).getOrThrow()
                // Each request uses the lastFileId cursor supplied by collectPages, and the
                // response's own lastFileId is returned as nextCursor.
                PagedResponse(items = pageData.files, nextCursor = pageData.lastFileId)
            },
            1000,
            RetryableErrorCheck.RETRYABLE_ERROR_CHECK,
            3,
            500L,
            { delayMs: Long -> delay(delayMs) }
        )
        // Only the last eight characters of the binding id go into the messages below, and an id
        // shorter than eight appears in full.
        val masked = bindingId.takeLast(8)
        // Both branches report how many pages and items were gathered. The incomplete one also
        // passes the failure and resumeCursor along.
        if (outcome.complete) {
            pw.c_2.a.f(
                "[Pan123][Provider] listFiles done sourceId=%s bindingId=%s parentFileId=%s total=%d pages=%d",
                sourceId, masked, effectiveParentFileId, outcome.items.size, outcome.pagesLoaded
            )
        } else {
            pw.c_2.a.e(
                outcome.failure,
                "[Pan123][Provider] listFiles incomplete sourceId=%s bindingId=%s parentFileId=%s pagesLoaded=%d keptItems=%d resumeCursor=%s",
                sourceId, masked, effectiveParentFileId, outcome.pagesLoaded,
                outcome.items.size, outcome.resumeCursor
            )
        }
        return outcome
    }
}
