/*
 * Runs one of several unrelated suspend tasks, chosen by the integer kind fixed at construction,
 * using the state, input, extra and label fields as that task's operands. The invoke method
 * switches on kind. Some branches query a repository or DAO, two write details into a metadata
 * cache, one updates shared counts, one resolves a Baidu download link, and any other kind scans
 * for danmaku files. Callers must store values of the types the chosen branch casts to, or invoke
 * throws ClassCastException.
 */
package app.coroutine


import android.net.Uri
import android.os.Build


import cloud.BaiduOriginalUrlResolver
import cloud.CloudMetadataLoader

import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.ServerButtonView
import com.garretec.tv.ui.browsing.discover.DiscoverRanking
import com.garretec.tv.ui.browsing.discover.DiscoverViewModel

import danmaku.DanmakuPickerViewModel

import details.MovieDetails
import details.TvDetails

import exceptions.BaiduApiException

import java.io.IOException
import java.util.concurrent.CancellationException


import links.DownloadUrls

import metadata.MetadataRepository

import parsing.BaiduErrors

import retrofit2.HttpException

import scan.SourceItemCounter

import app.progress.ProgressSyncManager as ProgressSyncRepository


import vm.f0_2

import timber.log.Timber

/**
 * Suspend block whose behaviour is selected by [kind]; the other fields hold the values it captured.
 */
class TaskCoroutine : suspend (Any?) -> Any? {
    /**
     * Kinds 17–22 and 25–27 have their own branches, and every other value falls through to the
     * danmaku scan.
     */
    @JvmField val kind: Int
    @JvmField val state: Any?
    @JvmField val label: Int
    @JvmField val input: Any?
    @JvmField val extra: Any?

    constructor(repository: MetadataRepository, id: Int, key: String, details: Any?, kind: Int) {
        this.kind = kind
        state = repository
        label = id
        input = key
        extra = details
    }

    constructor(state: Any?, input: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        label = 0
        this.input = input
        this.extra = extra
    }

    constructor(input: Any?, extra: Any?, kind: Int) : this(null, input, extra, kind)

    constructor(extra: Any?, kind: Int) : this(null, null, extra, kind)


    /**
     * Only kind 21, which reads value as a Number increment, and the fallback, which reads it as a
     * scope, use value; every other branch ignores it.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (kind) {
            17 -> {
                val path = input as String
                val repository = state as ProgressSyncRepository
                // If no row matches both the path and the source, the lookup is retried by path
                // alone.
                repository.progressSyncDao.mediaByPathAndSource(path, extra as String)
                    ?: repository.progressSyncDao.mediaByPath(path)
            }
            18 -> (state as DiscoverViewModel).repository.loadRanking(input as DiscoverRanking, 1, extra as String)
            19 -> resolveBaiduOriginalUrl()
            20 -> {
                val items = state as ArrayList<*>
                // An empty list returns early without calling lookupAll.
                if (items.isEmpty()) {
                    return kotlin.collections.x_2.i
                }
                (input as CloudMetadataLoader).metadataRepository.lookupAll(items, extra as String)
            }
            21 -> {
                val increment = (value as Number).toInt()
                val counts = (state as SourceItemCounter).counts
                val source = input as MediaSourceEntity
                val base = extra as uj.b0_2
                // Reads counts.value, builds an updated value and repeats until p accepts the
                // pair. The source id is paired with base.i plus the increment, so base.i 5 with
                // increment 3 gives 8.
                do {
                    val current = counts.value
                    val updated = kotlin.collections.f0_2.I(current, zi.b0_2(source.id, base.i + increment))
                } while (!counts.p(current, updated))
                Unit
            }
            22 -> {
                val focus = extra as c0.e_2
                val interactions = input as c0.o_2
                // The focus is passed to b unchanged when shouldShowFocus is true; otherwise it is
                // wrapped in f_2 first.
                if (ServerButtonView.shouldShowFocus(state as ServerButtonView)) {
                    interactions.b(focus)
                } else {
                    interactions.b(c0.f_2(focus))
                }
                Unit
            }
            25 -> (state as MetadataRepository).lookup(input as String, extra as String)
            26 -> {
                // With no cache the branch writes nothing and returns null; after a write it
                // returns Unit.
                val cache = (state as MetadataRepository).cache.value
                if (cache != null) {
                    // Kind 27 builds its key the same way, differing only by "tv" instead of
                    // "movie".
                    cache.put(MetadataRepository.cacheKey(label, "movie", input as String), extra as MovieDetails)
                    Unit
                } else {
                    null
                }
            }
            27 -> {
                val cache = (state as MetadataRepository).cache.value
                if (cache != null) {
                    cache.put(MetadataRepository.cacheKey(label, "tv", input as String), extra as TvDetails)
                    Unit
                } else {
                    null
                }
            }
            else -> {
                val uri = extra as Uri
                val viewModel = input as DanmakuPickerViewModel
                val statusText = viewModel.statusText
                val scope = value as f0_2
                try {
                    val files = vm.i0_2.y(20000L, TaskBlock(viewModel, uri, null, 29)) as List<*>
                    // The scope goes to d after a successful scan and after a generic failure, but
                    // not after a timeout.
                    vm.g0_2.d(scope)
                    viewModel.files.value = files
                    // An empty list gets one message, and a non-empty list gets a message that
                    // includes the file count.
                    statusText.value = if (files.isEmpty()) {
                        "\u540c\u76ee\u5f55\u6ca1\u6709 XML/JSON \u5f39\u5e55\uff0c\u53ef\u9009\u62e9\u5176\u4ed6\u6587\u4ef6"
                    } else {
                        "\u627e\u5230 " + files.size + " \u4e2a\u540c\u76ee\u5f55\u5f39\u5e55\u6587\u4ef6"
                    }
                } catch (e: CancellationException) {
                    // Only the timeout is reported; any other cancellation propagates.
                    if (e !is vm.p2_2) {
                        throw e
                    }
                    statusText.value =
                        "\u540c\u76ee\u5f55\u626b\u63cf\u8d85\u65f6\uff0c\u53ef\u91cd\u65b0\u626b\u63cf\u6216\u9009\u62e9\u5176\u4ed6\u6587\u4ef6"
                    Timber.w("[TvDanmaku] local scan timeout")
                } catch (e: Exception) {
                    vm.g0_2.d(scope)
                    statusText.value =
                        "\u540c\u76ee\u5f55\u626b\u63cf\u5931\u8d25\uff0c\u53ef\u91cd\u65b0\u626b\u63cf\u6216\u9009\u62e9\u5176\u4ed6\u6587\u4ef6"
                    Timber.e(e, "[TvDanmaku] local scan failed scheme=%s", uri.scheme)
                }
                Unit
            }
        }
    }

    /** Looks up the download link of a Baidu file and returns it, or the failure, as a [Result]. */
    private suspend fun resolveBaiduOriginalUrl(): Result<Any?> {
        val resolver = extra as BaiduOriginalUrlResolver
        val tokenStore = resolver.tokenStore
        val fileId = input as String
        return try {
            // This throw is caught below like any error except cancellation, so it ends as a
            // failed Result holding an IOException that names IllegalArgumentException.
            if (kotlin.text.a0_2.K0(fileId) == null) {
                throw IllegalArgumentException("Invalid Baidu fs_id")
            }
            val accessToken = tokenStore.accessToken() ?: throw IOException("Not authenticated")
            Timber.i("[Baidu][Original] filemetas start fileId=%s", fileId)
            // The id is wrapped in brackets, so "123" is sent as "[123]".
            val response = resolver.api.fileMetas("filemetas", accessToken, "[$fileId]", 1)
            // A non-zero error code takes precedence over errno.
            val errno = response.errorCode?.takeIf { it != 0 } ?: response.errno
            if (errno != 0) {
                // When the synthetic JSON parses to no error, a plain IOException is thrown
                // instead; either way the catch below turns it into a failed Result.
                throw (BaiduErrors.parse("{\"errno\":$errno}") ?: IOException("Baidu filemetas error"))
            }
            Timber.i(
                "[Baidu][Original] metadata fileId=%s errno=%d count=%d",
                fileId, errno, response.list.size,
            )
            // The entry whose fsId matches the requested id is preferred. Otherwise the link comes
            // through t0 on the list, and having no link at all throws.
            val link = response.list.firstOrNull { it.fsId.toString() == fileId }?.dlink
                ?: kotlin.collections.s_2.t0(response.list)?.dlink
                ?: throw IOException("Baidu filemetas returned no download link")
            // The token is read again after the request, and the new one is used when non-null;
            // otherwise the token sent with the request is used.
            val currentToken = tokenStore.accessToken()
            val url = DownloadUrls.withAccessToken(link, currentToken ?: accessToken)
            Timber.i("[Baidu][Original] filemetas done fileId=%s ua=%s", fileId, "pan.baidu.com")
            Result.success(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            var error: Exception = e
            // The HTTP error body is parsed, and a parsed Baidu error replaces the HttpException.
            if (e is HttpException) {
                val body = e.response()?.errorBody()?.string()
                val parsed = BaiduErrors.parse(body ?: "")
                if (parsed != null) {
                    error = parsed
                }
            }
            val apiError = error as? BaiduApiException
            Timber.w(
                "[Baidu][Original] filemetas failed fileId=%s type=%s code=%s",
                fileId, error.javaClass.simpleName, apiError?.code,
            )
            // Only a BaiduApiException is returned as is; any other error becomes an IOException
            // naming its class, for example "(SocketTimeoutException)".
            Result.failure(
                apiError ?: IOException("Baidu original URL unavailable (" + error.javaClass.simpleName + ")")
            )
        }
    }
}
