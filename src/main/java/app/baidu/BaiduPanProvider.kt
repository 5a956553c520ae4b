/*
 * Adapts a Baidu drive client to the CloudDriveProvider contract with a fixed descriptor, resolver
 * URIs, account checks and paged folder listing. listFiles decodes the source's stored JSON
 * credentials to find a root folder. It then requests 200 entries at a time from the client, maps
 * each entry to CloudFileInfo and returns either the accumulated list or the first error. The
 * account-info and token methods forward to the client's health calls, and verifyAccount turns the
 * user-info result into an EligibleForLaunch. The only state kept across calls is the client and
 * the Json decoder.
 */
package app.baidu

import android.support.v4.media.session.h_2
import timber.log.Timber
import app.remote.BaiduDriveClient
import app.subtitle.CloudDriveProvider
import app.subtitle.CloudFileInfo
import app.subtitle.CloudProviderDescriptor
import app.subtitle.EligibleForLaunch
import app.subtitle.ResolverType
import baidu.dto.BaiduCredentials
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlinx.serialization.json.Json

/**
 * 百度网盘 [CloudDriveProvider] 实现。
 *
 * @param api 百度网盘 API 客户端
 */
class BaiduPanProvider(
    private val api: BaiduDriveClient,
) : CloudDriveProvider {

    /**
     * Ignoring unknown keys lets stored credentials carry extra fields without making decoding
     * fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override val descriptor = CloudProviderDescriptor(
        resolverType = ResolverType.BAIDU,
        addSourceFlavorLabelId = R.string.add_source_baidupan,
        flavorColoredIcon = "file:///android_asset/icons/baidupan_colored.svg",
        serverTypeKey = "baidupan",
        serverTypeApiValue = "BAIDUPAN",
    )

    // 生成指向该文件的解析地址，文件路径放在 "path" 参数中。
    override fun buildResolverUri(sourceId: String, file: CloudFileInfo): String {
        return h_2.j(ResolverType.BAIDU, file.id, sourceId, file.title, mapOf("path" to file.path)).toString()
    }

    override suspend fun fetchAccountInfo(source: MediaSourceEntity): Result<Any?> {
        // Forwards the client's health-check result unchanged, whatever source is passed.
        return api.checkHealth()
    }

    override suspend fun verifyAccount(source: MediaSourceEntity): EligibleForLaunch {
        val result = api.getUserInfo()
        // Success always reports premium as true; vipType only travels along as a string in extra,
        // while failure carries the error's message.
        return result.fold(
            onSuccess = { user ->
                EligibleForLaunch(
                    ok = true,
                    premium = true,
                    extra = mapOf("provider" to "baidu", "vipType" to user.vipType.toString()),
                )
            },
            onFailure = { err ->
                EligibleForLaunch(
                    ok = false,
                    premium = false,
                    message = err.message,
                    extra = mapOf("provider" to "baidu"),
                )
            },
        )
    }

    override suspend fun listFiles(source: MediaSourceEntity, folderPath: String?): Result<List<CloudFileInfo>> {
        val credentials = runCatching {
            // A null credentials string is decoded as an empty JSON object; any decode error is
            // logged and returned as a failure before a single request is made.
            json.decodeFromString(BaiduCredentials.serializer(), source.credentials ?: "{}")
        }.getOrElse {
            Timber.e(it, "[Baidu][Provider] credentials parse failed sourceId=%s", source.id)
            return Result.failure(it)
        }

        val root = credentials.rootPath.ifBlank { "/" }
        // A null, blank or "/" folderPath all fall back to the configured root, so with a blank
        // rootPath and folderPath "/" the listing is of "/".
        val path = folderPath?.takeIf { it.isNotBlank() && it != "/" } ?: root
        val result = mutableListOf<CloudFileInfo>()
        Timber.i("[Baidu][Provider] listFiles start sourceId=%s dir=%s", source.id, path)
        val pageSize = 200
        var start = 0
        var page = 0
        // 逐页拉取，某页不足 pageSize 条时视为最后一页。
        while (true) {
            // Result.fold is inline, so the returns inside its lambdas leave listFiles itself and
            // end the loop.
            api.getFileList(path, start, pageSize).fold(
                onSuccess = { listDto ->
                    val pageFiles = listDto.list.map { dto ->
                        CloudFileInfo(
                            provider = ResolverType.BAIDU,
                            id = dto.fsId.toString(),
                            parentId = dto.path.substringBeforeLast('/', "").takeIf { it.isNotBlank() },
                            title = dto.serverFilename,
                            path = dto.path,
                            isDirectory = dto.isdir == 1,
                            sizeBytes = dto.size,
                            modifiedTimeMs = dto.serverMtime * 1000L,
                            thumbnailUrl = dto.thumbs?.url1 ?: dto.thumbs?.url2 ?: dto.thumbs?.url3 ?: dto.thumbs?.icon,
                            remoteExtra = buildMap {
                                put("fsId", dto.fsId.toString())
                                put("category", dto.category.toString())
                                // md5 is stored only when present and non-blank.
                                dto.md5?.takeIf { !it.isBlank() }?.let { put("md5", it) }
                            },
                        )
                    }
                    result += pageFiles
                    Timber.d("[Baidu][Provider] listFiles page sourceId=%s dir=%s page=%d count=%d", source.id, path, page, pageFiles.size)
                    if (listDto.list.size < pageSize) {
                        Timber.i("[Baidu][Provider] listFiles done sourceId=%s dir=%s total=%d", source.id, path, result.size)
                        return Result.success(result)
                    }
                    start += pageSize
                    page += 1
                },
                onFailure = { err ->
                    Timber.e(err, "[Baidu][Provider] listFiles failed sourceId=%s dir=%s start=%d", source.id, path, start)
                    return Result.failure(err)
                },
            )
        }
    }

    override suspend fun getAccessToken(source: MediaSourceEntity): Any? {
        // Returns the client's isHealthy result in place of a token value.
        return api.isHealthy()
    }
}
