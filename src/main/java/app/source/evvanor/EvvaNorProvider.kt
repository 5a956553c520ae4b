/*
 * Adapts EvvaNorClient to the CloudDriveProvider contract. It describes the source, builds
 * playback URLs for listed files, checks an account by fetching member info, and pages through
 * folder listings. listFiles parses the stored JSON credentials with the shared Gson, requests
 * pages of 100 items, and maps each item to a CloudFileInfo. Those extras carry the bizId that
 * buildUrl later forwards. User info and stream info calls go straight to the client.
 */
package app.source.evvanor

import android.support.v4.media.session.h_2
import com.google.gson.Gson
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import dto.GuangYaCredentials
import app.remote.EvvaNorClient
import app.subtitle.CloudDriveProvider
import app.subtitle.CloudFileInfo
import source.ProviderDescriptor
import app.subtitle.ResolverType
import source.VerifyResult
import timber.log.Timber

class EvvaNorProvider(
    private val api: EvvaNorClient,
) : CloudDriveProvider {

    /**
     * A single Gson instance is reused for every credentials parse in listFiles.
     */
    private val gson = Gson()

    override val descriptor = ProviderDescriptor(
        type = ResolverType.EVVANOR,
        nameRes = R.string.add_source_guangyapan,
        iconAssetPath = "file:///android_asset/icons/guangyapan_colored.svg",
        pathSegment = "guangyapan",
        sourceTypeLabel = "GUANGYAPAN",
    )

    override fun buildUrl(sourceId: String, file: CloudFileInfo): String {
        // Only a non-blank bizId is forwarded as a parameter; the other extras, such as ext or
        // resType, are left out.
        val params = buildMap {
            file.extras["bizId"]?.takeIf { it.isNotBlank() }?.let { put("bizId", it) }
        }
        return h_2.j(ResolverType.EVVANOR, file.fileId, sourceId, file.name, params).toString()
    }

    /**
     * Any client failure becomes an unauthorized result carrying the exception message. On
     * success, vipStatus is turned into a string, or an empty string when data or the status is
     * null.
     */
    override suspend fun verify(entity: MediaSourceEntity): VerifyResult =
        api.getMemberInfo().fold(
            onSuccess = { info ->
                VerifyResult(
                    success = true,
                    authorized = true,
                    details = mapOf(
                        "provider" to "evvanor",
                        "vipStatus" to (info.data?.vipStatus?.toString() ?: ""),
                    ),
                )
            },
            onFailure = { e ->
                VerifyResult(
                    success = false,
                    authorized = false,
                    message = e.message,
                    details = mapOf("provider" to "evvanor"),
                )
            },
        )

    override suspend fun listFiles(entity: MediaSourceEntity, parentId: String?): Result<List<CloudFileInfo>> {
        // Null credentials parse as an empty JSON object. Malformed JSON ends the call with a
        // failure before any request is made.
        val credentials = runCatching {
            gson.fromJson(entity.credentials ?: "{}", GuangYaCredentials::class.java)
        }.getOrElse { e ->
            Timber.e(e, "[EvvaNor][Provider] credentials parse failed sourceId=%s", entity.id)
            return Result.failure(e)
        }
        // A blank or "/" parent falls back to the folder stored in the credentials.
        val folderId = parentId?.takeUnless { it.isBlank() || it == "/" }
            ?: credentials.rootFolderId.takeUnless { it.isBlank() }

        val result = ArrayList<CloudFileInfo>()
        Timber.i("[EvvaNor][Provider] listFiles start sourceId=%s parentId=%s", entity.id, folderId)
        val pageSize = 100
        var page = 0
        // The cap of 1000 pages, at most 100,000 items, bounds the loop if the server keeps
        // returning full pages.
        while (page < 1000) {
            // A failure on any page discards the pages already collected and returns that failure.
            val response = api.listFiles(folderId, page, pageSize).getOrElse { e ->
                Timber.e(
                    e,
                    "[EvvaNor][Provider] listFiles failed sourceId=%s parentId=%s page=%d",
                    entity.id,
                    folderId,
                    page,
                )
                return Result.failure(e)
            }
            // A missing data body ends paging, and what was gathered so far is returned as
            // success.
            val data = response.data ?: break
            val files = data.list.map { item ->
                val extras = buildMap {
                    item.bizId?.takeUnless { it.isBlank() }?.let { put("bizId", it) }
                    item.ext?.takeUnless { it.isBlank() }?.let { put("ext", it) }
                    item.mimeType?.takeUnless { it.isBlank() }?.let { put("mineType", it) }
                    put("fileType", item.fileType.toString())
                    put("resType", item.resType.toString())
                }
                // fileId fills two argument slots. The boolean argument is true only when resType
                // is 2. modifyTime is scaled by 1000, so 1,700 becomes 1,700,000.
                CloudFileInfo(
                    ResolverType.EVVANOR,
                    item.fileId,
                    item.parentId,
                    item.fileName,
                    item.fileId,
                    item.resType == 2,
                    item.fileSize,
                    item.modifyTime * 1000L,
                    item.thumbnail,
                    extras,
                )
            }
            result.addAll(files)
            Timber.d(
                "[EvvaNor][Provider] listFiles page sourceId=%s parentId=%s page=%d count=%d",
                entity.id,
                folderId,
                page,
                files.size,
            )
            // Stops on an empty page or once the fetched pages cover total. With total 250: page 0
            // gives 100 < 250, page 1 gives 200 < 250, and page 2 gives 300 >= 250, which ends the
            // loop.
            if (data.list.isEmpty() || (page + 1) * pageSize >= data.total) break
            page++
        }
        Timber.i(
            "[EvvaNor][Provider] listFiles done sourceId=%s parentId=%s total=%d",
            entity.id,
            folderId,
            result.size,
        )
        return Result.success(result)
    }

    override suspend fun getUserInfo(entity: MediaSourceEntity) =
        api.getUserInfo()

    override suspend fun getStreamInfo(entity: MediaSourceEntity) =
        api.getStreamInfo()
}
