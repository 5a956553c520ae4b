/*
 * Adapts an EvvaNorSource to the SourceConnector contract. resolveDescriptor turns the user-info
 * call into a capability record. resolvePath pages through the remote file list and builds
 * CloudDriveFile items. Each listed item keeps its bizId in playMeta, which createUrl copies into
 * the playback URI for later resolution. Apart from its service, the provider holds only a Gson
 * instance used to read the stored credentials JSON.
 */
package app.fetch

import app.util2.buildCloudDriveUri
import app.cloud.resolver.CloudDriveCapability
import app.cloud.resolver.CloudDriveDescriptor
import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.SourceConnector
import app.cloud.resolver.SourceType
import app.pelrevo.EvvaNorCredentials
import timber.log.Timber
import app.media.sync.EvvaNorSource
import com.google.gson.Gson
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity

/**
 * Lists and plays EvvaNor files through the injected EvvaNorSource. verify and testConnection pass
 * straight through to it.
 */
class EvvaNorProvider(
    private val service: EvvaNorSource
) : SourceConnector {

    override val descriptor = CloudDriveDescriptor(
        SourceType.EVVANOR,
        R.string.add_source_guangyapan,
        "file:///android_asset/icons/guangyapan_colored.svg",
        "guangyapan",
        "GUANGYAPAN"
    )

    override suspend fun verify(entity: MediaSourceEntity): Result<Unit> {
        return service.checkSource()
    }

    override suspend fun testConnection(entity: MediaSourceEntity): Boolean {
        return service.isAvailable()
    }

    override suspend fun resolveDescriptor(entity: MediaSourceEntity): Result<CloudDriveCapability> {
        // A failed user-info lookup is not returned as a failure: the Result is still success,
        // with both flags false and the exception message attached, so callers must inspect the
        // capability itself.
        val userInfo = service.fetchUserInfo().getOrElse {
            return Result.success(CloudDriveCapability(
                false,
                false,
                it.message, null,
                mapOf("provider" to "evvanor")
            ))
        }
        // vipStatus falls back to an empty string when the response has no data or no status.
        return Result.success(CloudDriveCapability(
            true,
            true, null, null,
            mapOf("provider" to "evvanor", "vipStatus" to (userInfo.data?.vipStatus?.toString() ?: ""))
        ))
    }

    private val gson = Gson()

    override fun createUrl(sourceId: String, file: CloudDriveFile): String {
        val extras = buildMap {
            // A blank or missing bizId is left out of the URI extras entirely rather than written
            // as an empty value.
            val bizId = (file.playMeta["bizId"] as String?)?.ifBlank { null }
            if (bizId != null) put("bizId", bizId)
        }
        return buildCloudDriveUri(SourceType.EVVANOR, file.fileId, sourceId, file.name, extras).toString()
    }

    override suspend fun resolvePath(entity: MediaSourceEntity, path: String?): Result<List<CloudDriveFile>> {
        // Missing credentials are parsed as an empty JSON object; any parse exception is logged
        // and returned as the failure.
        val creds = runCatching {
            gson.fromJson(entity.credentials ?: "{}", EvvaNorCredentials::class.java)
        }.getOrElse {
            Timber.e(it, "[EvvaNor][Provider] credentials parse failed sourceId=%s", entity.id)
            return Result.failure(it)
        }
        // An explicit path wins unless it is blank or exactly "/"; otherwise the stored rootFileId
        // is used, and a blank one becomes null, so path "/" with rootFileId "" gives a null
        // parentId.
        val parentId = path?.takeIf { it.isNotBlank() && it != "/" } ?: creds.rootFileId.ifBlank { null }
        val files = mutableListOf<CloudDriveFile>()
        var page = 0
        val pageSize = 100
        Timber.i("[EvvaNor][Provider] listFiles start sourceId=%s parentId=%s", entity.id, parentId)
        // Fetch page after page until the listing ends, at most 1000 pages
        while (page < 1000) {
            // A failure on any page discards the pages already collected and returns only the
            // error.
            val response = service.fetchFileList(parentId, page, pageSize).getOrElse {
                Timber.e(it, "[EvvaNor][Provider] listFiles failed sourceId=%s parentId=%s page=%d", entity.id, parentId, page)
                return Result.failure(it)
            }
            // A page without data ends the loop, and whatever was gathered so far is returned as a
            // success.
            val data = response.data ?: break
            // The boolean flag is true only when resType is 2, and ctime is multiplied by 1000
            // before it is stored.
            val mapped = data.list.map { item ->
                CloudDriveFile(
                    SourceType.EVVANOR,
                    item.fileId,
                    item.parentId,
                    item.fileName,
                    item.fileId,
                    item.resType == 2,
                    item.fileSize,
                    item.ctime * 1000L,
                    item.thumbnail,
                    buildMap {
                        // Blank optional fields are omitted from playMeta, while fileType and
                        // resType are always stored as strings.
                        val bizId = item.bizId?.ifBlank { null }
                        if (bizId != null) put("bizId", bizId)
                        val ext = item.ext?.ifBlank { null }
                        if (ext != null) put("ext", ext)
                        val mime = item.mineType?.ifBlank { null }
                        if (mime != null) put("mineType", mime)
                        put("fileType", item.fileType.toString())
                        put("resType", item.resType.toString())
                    }
                )
            }
            files.addAll(mapped)
            Timber.d("[EvvaNor][Provider] listFiles page sourceId=%s parentId=%s page=%d count=%d", entity.id, parentId, page, mapped.size)
            // Stops on an empty page or once the pages fetched cover the reported total: with
            // total 250 and pageSize 100, pages 0, 1 and 2 are requested and (2+1)*100 >= 250 ends
            // the loop.
            if (data.list.isEmpty() || (page + 1) * pageSize >= data.total) {
                break
            }
            page += 1
        }
        Timber.i("[EvvaNor][Provider] listFiles done sourceId=%s parentId=%s total=%d", entity.id, parentId, files.size)
        return Result.success(files)
    }
}
