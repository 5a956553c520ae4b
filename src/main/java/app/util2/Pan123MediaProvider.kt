/*
 * Adapts the Pan123 drive type to the SourceConnector contract by delegating to
 * Pan123SourceImporter. Verifying and testing a connection both run a source scan.
 * resolveDescriptor fetches link data and maps it to a capability with string metadata.
 * resolvePath lists one folder through listFilesPage, which pages through the results with
 * retries. It turns any incomplete outcome into a failure. Credentials are parsed again on each
 * call. Their sourceId overrides the entity id when it is not blank.
 */
package app.util2

import app.cloud.resolver.CloudDriveCapability
import app.cloud.resolver.CloudDriveDescriptor
import app.cloud.resolver.CloudDriveError
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.ErrorCode
import app.cloud.resolver.SetupGuide
import app.cloud.resolver.SourceConnector
import app.cloud.resolver.SourceType
import timber.log.Timber
import app.media.sync.Pan123SourceImporter
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.coroutines.delay

class Pan123MediaProvider(private val repository: Pan123SourceImporter) : SourceConnector {
    /**
     * A fixed descriptor that ties this connector to SourceType.PAN123, its label resource and a
     * bundled icon asset.
     */
    override val descriptor = CloudDriveDescriptor(
        SourceType.PAN123,
        R.string.add_source_pan123,
        "file:///android_asset/icons/pan123_colored.svg",
        "pan123",
        "PAN123"
    )

    /**
     * Delegates to buildCloudDriveUri with an empty map, so the URL depends only on the drive
     * type, file id, source id and file name.
     */
    override fun createUrl(sourceId: String, file: CloudDriveFile): String =
        buildCloudDriveUri(SourceType.PAN123, file.fileId, sourceId, file.name, emptyMap()).toString()

    /**
     * Verifying means scanning the source through the importer, and its Result is returned
     * unchanged.
     */
    override suspend fun verify(entity: MediaSourceEntity): Result<Unit> =
        repository.scanSource(entity)

    /**
     * True only when verify succeeds; the error itself is discarded.
     */
    override suspend fun testConnection(entity: MediaSourceEntity): Boolean =
        verify(entity).isSuccess

    override suspend fun resolveDescriptor(entity: MediaSourceEntity): Result<CloudDriveCapability> {
        val credentials = repository.parseCredentials(entity)
        // A blank sourceId falls back to the entity id. A blank bindingId becomes null and is
        // passed on, whereas listFilesPage rejects it.
        val sourceId = credentials.sourceId.takeIf { it.isNotBlank() } ?: entity.id
        val bindingId = credentials.bindingId.takeIf { it.isNotBlank() }
        val linkResult = repository.fetchLink(sourceId, bindingId)
        val err = linkResult.exceptionOrNull()
        // A failed link fetch is returned as is, before any capability is built.
        if (err != null) return Result.failure(err)
        val data = linkResult.getOrThrow()
        val setupGuideData = data.setupGuide
        // The setup guide is optional and is copied field by field only when the link data carries
        // one.
        val setupGuide = if (setupGuideData != null) {
            SetupGuide(
                setupGuideData.title,
                setupGuideData.steps,
                setupGuideData.helpUrl
            )
        } else {
            null
        }
        return Result.success(
            CloudDriveCapability(
                data.canList,
                data.canPlay,
                data.reason,
                setupGuide,
                buildMap {
                    put("vipType", data.vipType.toString())
                    put("quotaTotal", data.quotaTotal.toString())
                    put("quotaRemaining", data.quotaRemaining.toString())
                    data.rootDirectoryId?.let { put("rootDirectoryId", it) }
                    data.rootDirectoryName?.let { put("rootDirectoryName", it) }
                }
            )
        )
    }

    override suspend fun resolvePath(entity: MediaSourceEntity, parentFileId: String?): Result<List<CloudDriveFile>> {
        val outcome = listFilesPage(entity, parentFileId)
        // Only a complete listing succeeds; a partial one becomes a failure even when some pages
        // loaded.
        if (outcome.complete) {
            return Result.success(outcome.items as List<CloudDriveFile>)
        }
        val cause = outcome.failure
        // A null cause and an IllegalStateException both become UPSTREAM_ERROR 50200, the latter
        // keeping its message. Any other throwable passes through unchanged. A null parent is
        // reported as root.
        val err = when (cause) {
            null -> CloudDriveError(
                ErrorCode.UPSTREAM_ERROR,
                50200,
                "Pan123 listFiles failed without error parentFileId=${parentFileId ?: "root"}",
                null
            )
            is IllegalStateException -> CloudDriveError(
                ErrorCode.UPSTREAM_ERROR,
                50200,
                "Pan123 ${cause.message} parentFileId=${parentFileId ?: "root"}",
                null
            )
            else -> cause
        }
        return Result.failure(err)
    }

    /**
     * Lists one folder across all its pages. It returns the raw outcome so callers can also read
     * pagesLoaded and resumeCursor.
     */
    suspend fun listFilesPage(
        entity: MediaSourceEntity,
        parentFileId: String?,
    ): PagedListingOutcome {
        val credentials = repository.parseCredentials(entity)
        // With no bindingId, no request is sent; the result is an incomplete, empty outcome
        // carrying a NOT_BOUND error with code 40102.
        val bindingId = credentials.bindingId.takeIf { it.isNotBlank() }
            ?: return PagedListingOutcome(
                emptyList<CloudDriveFile>(),
                false,
                CloudDriveError(
                    ErrorCode.NOT_BOUND,
                    40102,
                    "Pan123 bindingId missing for sourceId=${entity.id}",
                    null
                ),
                null,
                0
            )
        val sourceId = credentials.sourceId.takeIf { it.isNotBlank() } ?: entity.id
        // The folder is chosen in this order: a non-blank argument, then the credentials'
        // rootFileId, then "0". E.g. a null argument with a blank rootFileId lists "0".
        val rootParentFileId = parentFileId?.takeIf { it.isNotBlank() }
            ?: credentials.rootFileId.takeIf { it.isNotBlank() }
            ?: "0"
        // Fetches pages by cursor, up to 1000 pages. Each page gets up to 3 attempts while the
        // filter deems the error retryable, with baseDelayMs 500 waited through a suspending
        // coroutine delay.
        val outcome = AppUtils.fetchAllPages(
            fetchPage = { cursor ->
                repository.listFiles(sourceId, bindingId, rootParentFileId, cursor)
            },
            maxPages = 1000,
            shouldRetry = RetryableErrorFilter.RETRYABLE as (Throwable) -> Boolean,
            maxAttempts = 3,
            baseDelayMs = 500L,
            delayFor = { delayMs -> delay(delayMs) }
        )
        val items = outcome.items
        if (outcome.complete) {
            // Only the first 8 characters of the bindingId appear in the logs.
            Timber.i(
                "[Pan123][Provider] listFiles done sourceId=%s bindingId=%s parentFileId=%s total=%d pages=%d",
                sourceId, bindingId.take(8), rootParentFileId, items.size, outcome.pagesLoaded
            )
        } else {
            // The incomplete case logs the failure throwable along with the kept item count and
            // the resume cursor.
            Timber.e(
                outcome.failure,
                "[Pan123][Provider] listFiles incomplete sourceId=%s bindingId=%s parentFileId=%s pagesLoaded=%d keptItems=%d resumeCursor=%s",
                sourceId, bindingId.take(8), rootParentFileId, outcome.pagesLoaded, items.size, outcome.resumeCursor
            )
        }
        return outcome
    }

}
