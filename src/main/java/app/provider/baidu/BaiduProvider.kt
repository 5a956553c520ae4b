/*
 * Lists, verifies and links Baidu Netdisk files for a media source, delegating every remote call
 * to the injected client. resolvePath decodes the entity's stored credentials, picks the
 * directory, then pages through the client's file list and maps each item into a CloudDriveFile.
 * Health checks and account capability go straight to the client, and createUrl turns a listed
 * file back into a cloud-drive URI that carries its path.
 */
package app.provider.baidu

import app.util2.buildCloudDriveUri
import app.cloud.resolver.CloudDriveCapability
import app.cloud.resolver.CloudDriveDescriptor
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.SourceConnector
import app.cloud.resolver.SourceType
import app.baidu.dto.BaiduCredentials
import app.media.sync.BaiduClient
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * [SourceConnector] implementation for the Baidu Netdisk cloud storage service.
 */
internal class BaiduProvider(private val api: BaiduClient) : SourceConnector {
    /**
     * Unknown keys in the stored credential JSON are ignored, so extra fields do not make decoding
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val descriptor: CloudDriveDescriptor = CloudDriveDescriptor(
        SourceType.BAIDU,
        R.string.add_source_baidupan,
        "file:///android_asset/icons/baidupan_colored.svg",
        "baidupan",
        "BAIDUPAN",
    )

    override suspend fun verify(entity: MediaSourceEntity): Result<Unit> = api.checkHealth()

    override suspend fun testConnection(entity: MediaSourceEntity): Boolean = api.isHealthy()

    /**
     * This never returns a failure for a failed user-info call; it returns a successful capability
     * with both flags false and the error message, so callers must inspect the flags rather than
     * the Result.
     */
    override suspend fun resolveDescriptor(entity: MediaSourceEntity): Result<CloudDriveCapability> =
        api.getUserInfo().map { user ->
            CloudDriveCapability(
                true,
                true, null, null,
                mapOf(
                    "provider" to "baidu",
                    "vipType" to user.vipType.toString()
                )
            )
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = { err ->
                CloudDriveCapability(
                    false,
                    false,
                    err.message, null,
                    mapOf("provider" to "baidu")
                ).let { Result.success(it) }
            }
        )

    override suspend fun resolvePath(entity: MediaSourceEntity, path: String?): Result<List<CloudDriveFile>> {
        val credentialsResult = runCatching {
            // A null credentials column is decoded as an empty JSON object, so it fails only if
            // BaiduCredentials has required fields.
            json.decodeFromString(BaiduCredentials.serializer(), entity.credentials ?: "{}")
        }
        credentialsResult.exceptionOrNull()?.let { err ->
            Timber.e(err, "[Baidu][Provider] credentials parse failed sourceId=%s", entity.id)
            return Result.failure(err)
        }
        val credentials = credentialsResult.getOrThrow()

        // Fall back to the credential root when navigating to the source root.
        val effectivePath = when {
            // Null, blank and "/" all mean the source root, which becomes the credential rootPath,
            // or "/" when that is blank.
            path == null || path.isBlank() || path == "/" -> credentials.rootPath.ifBlank { "/" }
            else -> path
        }

        val files = mutableListOf<CloudDriveFile>()
        // start is an item offset, not a page number: it grows by limit per page (0, 200, 400…)
        // while pageIndex only counts pages for logging.
        var start = 0
        val limit = 200
        var pageIndex = 0
        Timber.i("[Baidu][Provider] listFiles start sourceId=%s dir=%s", entity.id, effectivePath)

        var response = api.getFileList(effectivePath, page = start, limit = limit)
        while (true) {
            val error = response.exceptionOrNull()
            // A failure on any page discards the pages already collected and fails the whole
            // listing.
            if (error != null) {
                Timber.e(error, "[Baidu][Provider] listFiles failed sourceId=%s dir=%s start=%d", entity.id, effectivePath, start)
                return Result.failure(error)
            }

            val files_ = response.getOrThrow()

            files += files_.list.map { item ->
                val parentPath = item.path.substringBeforeLast('/', "")
                // The parent is everything before the last '/': "/movies/a.mkv" gives "/movies",
                // while "/a.mkv" gives "" and so a null parent.
                CloudDriveFile(
                    SourceType.BAIDU,
                    item.fsId.toString(),
                    parentPath.takeIf { it.isNotBlank() },
                    item.serverFilename,
                    item.path,
                    item.isdir == 1,
                    item.size,
                    item.serverMtime * 1000L,
                    item.thumbs?.let {
                        // The first non-null of the three URLs and the icon is used as the
                        // thumbnail.
                        it.url1 ?: it.url2 ?: it.url3 ?: it.icon
                    },
                    buildMap {
                        put("fsId", item.fsId.toString())
                        put("category", item.category.toString())
                        // md5 is added only when present and non-blank, so consumers must treat it
                        // as optional.
                        item.md5?.takeIf { it.isNotBlank() }?.let { put("md5", it) }
                    }
                )
            }
            Timber.d(
                "[Baidu][Provider] listFiles page sourceId=%s dir=%s page=%d count=%d",
                entity.id, effectivePath, pageIndex, files_.list.size
            )

            // A short page ends paging: 450 items take three calls (200, 200, 50); exactly 400
            // takes a fourth call that returns 0 items.
            if (files_.list.size < limit) {
                break
            }
            start += limit
            pageIndex += 1
            response = api.getFileList(effectivePath, page = start, limit = limit)
        }

        Timber.i("[Baidu][Provider] listFiles done sourceId=%s dir=%s total=%d", entity.id, effectivePath, files.size)
        return Result.success(files)
    }

    override fun createUrl(
        sourceId: String,
        file: CloudDriveFile
    ): String {
        // The file path travels in the extra map alongside fileId and sourceId.
        return buildCloudDriveUri(
            SourceType.BAIDU,
            file.fileId,
            sourceId,
            file.name,
            mapOf("path" to file.path)
        ).toString()
    }
}
