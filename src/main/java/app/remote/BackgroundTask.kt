/*
 * Runs one of seven media background jobs as a one-argument suspend function, picked by the kind
 * code a constructor sets. The two untyped slots and the integer are cast to what that job needs,
 * so each kind must be built with matching values or the cast fails. Only kinds 0 to 2 read the
 * invoke argument; the others ignore it.
 */
package app.remote

import app.connection.WebDavConnection
import app.emby.EmbyClient as EmbyApi
import app.emby.library.EmbyHeroFetcher
import app.emby.library.WebDavConnectionTest
import app.episodes.DetailVersionsViewModel
import app.home.DetailPresenter
import timber.log.Timber
import app.scan.SourceType
import app.playback4.MediaVersion
import app.qrconfig.SaveServerTask
import app.tasks.BrowseViewModel
import app.tasks.ConnectingState
import app.tasks.FailedWithMessage
import app.tasks.MultiTaskCoroutine
import app.tasks.SuccessWithSourceName
import app.webdav.ServerConfig
import com.garretec.tv.data.database.entity.MediaVersionPreference
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/** 媒体相关的后台协程任务，按 [kind] 执行不同的工作。 */
internal class BackgroundTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val number: Int,
) : suspend (Any?) -> Any? {

    /**
     * Fixes kind 5, so this object refreshes the given versions' progress under requestId.
     */
    constructor(requestId: Int, viewModel: DetailVersionsViewModel, versions: List<MediaVersion>) :
        this(5, viewModel, versions, requestId)

    constructor(owner: Any?, number: Int, text: String, kind: Int) :
        this(kind, owner, text, number)

    /**
     * Sets the integer to 0, and kinds 4 and 6 read that integer as an id.
     */
    constructor(first: Any?, second: Any?, kind: Int) :
        this(kind, first, second, 0)

    /**
     * Any kind outside 0 to 5 falls through to saving the version preference; kinds 0 to 2 need a
     * Number argument, and a null argument fails the cast.
     */
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> updateScrapingProgress((p1 as Number).toInt())
        1 -> emitWithOffset((p1 as Number).toInt())
        2 -> loadEmbyItems((p1 as Number).toInt())
        3 -> verifyConnection()
        4 -> loadDetailText()
        5 -> refreshVersionProgress()
        else -> saveVersionPreference()
    }

    /** 写入媒体源的刮削进度。 */
    private suspend fun updateScrapingProgress(progress: Int) {
        val repository = first as MediaSourceRepository
        repository.database.mediaSourceDao().updateScrapingProgress(second as String, progress, 1)
    }

    /** 在进度上加上偏移量后转交给下游回调。 */
    private suspend fun emitWithOffset(progress: Int) {
        val block = first as suspend (Int) -> Any?
        val offset = second as Ref.IntRef
        // The IntRef is read at each call, not at construction, so a later change to the shared
        // offset applies to later calls: offset 40 and progress 15 emit 55.
        block(offset.element + progress)
    }

    /** 从所有 Emby 源拉取条目，合并后取前 [limit] 个。 */
    private suspend fun loadEmbyItems(limit: Int): List<Any?> {
        val repository = first as EmbyHomeRepository
        val sources = repository.getAllSources().filter { it.type == SourceType.EMBY }
        val results = coroutineScope(EmbyHeroFetcher(sources, second as EmbyApi, limit))
        // The per-source lists are joined in the order returned and then cut, so with limit 10 and
        // three lists of 6, all of the first list and 4 of the second are kept.
        return results.flatten().take(limit)
    }

    /** 验证二维码配置的 WebDAV 连接，并把结果写入连接状态。 */
    private suspend fun verifyConnection() {
        val config = first as ServerConfig
        val viewModel = second as BrowseViewModel
        val connectionState = viewModel.connectionState
        var port = config.port
        Timber.d("[QrConfig] Starting verify job for " + config.host + ":" + port)
        connectionState.g(ConnectingState)
        viewModel.statusText.g("\u6b63\u5728\u9a8c\u8bc1\u8fde\u63a5...")
        try {
            val scheme = config.scheme
            if (port <= 0) {
                port = if (scheme == "https") 443 else 80
            }
            val url = scheme + "://" + config.host + ":" + port + config.path
            Timber.i("[WebDavTest] Testing connection to " + url + " (with 8s timeout)")
            val connection = WebDavConnection(url, config.username, config.password ?: "")
            // The whole test must finish within 8 seconds; on expiry withTimeout throws
            // TimeoutCancellationException, which the catch turns into a message.
            val resolvedUrl = withTimeout(8000L, WebDavConnectionTest(viewModel, connection, 28))
            Timber.i("[QrConfig] Connection test SUCCESS. Resolved URL: " + resolvedUrl)
            // Saving runs on the IO dispatcher with the URL resolved by the test, not the typed
            // one; an empty returned name sets no success state.
            val sourceName = withContext(Dispatchers.IO, SaveServerTask(config, resolvedUrl, viewModel))
            if (sourceName.length > 0) {
                connectionState.g(SuccessWithSourceName(sourceName))
            }
        } catch (e: Exception) {
            Timber.e(e, "[QrConfig] Connection test FAILED")
            // 超时需要提示用户，其余取消照常向上抛出
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            // The socket timeout, unknown host, connect and SSL handshake exceptions are all
            // IOExceptions, so they must come before the IOException branch to get their own
            // messages.
            val message = when (e) {
                is SocketTimeoutException ->
                    "\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u670d\u52a1\u5668\u5730\u5740\u662f\u5426\u6b63\u786e\u4e14\u7f51\u7edc\u7545\u901a"
                is UnknownHostException ->
                    "\u65e0\u6cd5\u89e3\u6790\u670d\u52a1\u5668\u5730\u5740\uff0c\u8bf7\u68c0\u67e5\u57df\u540d\u6216 IP \u662f\u5426\u62fc\u5199\u6b63\u786e"
                is ConnectException ->
                    "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668\uff0c\u8bf7\u786e\u4fdd\u670d\u52a1\u5668\u5df2\u542f\u52a8\u4e14\u7aef\u53e3\u6ca1\u88ab\u9632\u706b\u5899\u62e6\u622a"
                is SSLHandshakeException ->
                    "SSL \u63e1\u624b\u5931\u8d25\uff0c\u5982\u679c\u662f\u81ea\u7b7e\u540d\u8bc1\u4e66\u8bf7\u786e\u4fdd\u8def\u5f84\u6b63\u786e\u6216\u5c1d\u8bd5 HTTP"
                is TimeoutCancellationException ->
                    "\u64cd\u4f5c\u8d85\u65f6\uff0c\u670d\u52a1\u5668\u54cd\u5e94\u8fc7\u6162"
                is IOException -> {
                    val text = e.message ?: ""
                    when {
                        // Status codes are found by substring in the message and checked in this
                        // order, so a message holding both "401" and "500" gets the 401 text;
                        // other codes fall to the generic text with the localized message.
                        text.contains("401") ->
                            "\u8ba4\u8bc1\u5931\u8d25\uff1a\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef"
                        text.contains("403") ->
                            "\u62d2\u7edd\u8bbf\u95ee\uff1a\u6743\u9650\u4e0d\u8db3"
                        text.contains("404") ->
                            "\u8def\u5f84\u4e0d\u5b58\u5728\uff1a\u8bf7\u68c0\u67e5 WebDAV \u8def\u5f84 (\u901a\u5e38\u4ee5 /dav \u7ed3\u5c3e)"
                        text.contains("405") ->
                            "\u65b9\u6cd5\u4e0d\u652f\u6301\uff1a\u8bf7\u786e\u8ba4\u4e3a WebDAV \u4e13\u7528\u8def\u5f84\u800c\u975e\u666e\u901a\u7f51\u9875"
                        text.contains("500") ->
                            "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef (500)"
                        else ->
                            "\u8fde\u63a5\u5931\u8d25: " + (e.localizedMessage ?: "\u672a\u77e5\u9519\u8bef")
                    }
                }
                else ->
                    "\u53d1\u751f\u9519\u8bef: " + (e.localizedMessage ?: "\u672a\u77e5\u7f51\u7edc\u9519\u8bef")
            }
            connectionState.g(FailedWithMessage(message))
        }
    }

    /** 读取详情文本，去掉首尾空白后为空则返回 null。 */
    private suspend fun loadDetailText(): String? {
        val presenter = first as DetailPresenter
        val details = presenter.scraper.fetchDetails(number, second as String, false) ?: return null
        val text = details.displayText() ?: return null
        val trimmed = text.trim()
        // Whitespace-only text counts as missing, so "  " returns null while " abc " returns
        // "abc".
        return if (trimmed.length > 0) trimmed else null
    }

    /** 按 id 合并后台刷新的播放进度，仅在请求仍为最新时更新状态。 */
    private suspend fun refreshVersionProgress() {
        val viewModel = first as DetailVersionsViewModel
        // Cancellation is rethrown so it still stops the caller; any other exception is logged by
        // class name only and the refresh is dropped without touching state.
        val refreshed: List<MediaVersion> = try {
            withContext(Dispatchers.IO, MultiTaskCoroutine(viewModel, second as List<MediaVersion>, 26))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w("[DetailVersions] progress refresh FAIL reason=%s", e.javaClass.simpleName)
            return
        }
        // A newer request bumps progressRequestId, so a result whose id no longer matches is stale
        // and discarded.
        if (number != viewModel.progressRequestId.get()) {
            return
        }
        val state = viewModel.state
        // Only progress is taken over, matched by id against the state read after the refresh: A
        // at 10 and B at 20 with refreshed B at 55 become A at 10 and B at 55; refreshed entries
        // missing from state are ignored.
        val merged = state.versions.map { version ->
            val match = refreshed.firstOrNull { it.id == version.id }
            if (match != null) version.copy(progress = match.progress) else version
        }
        viewModel.updateState(state.copy(versions = merged))
    }

    /** 保存电影的版本偏好。 */
    private suspend fun saveVersionPreference() {
        val viewModel = first as DetailVersionsViewModel
        // The integer becomes the preference's numeric field, the type is fixed to "movie", and
        // the current time in milliseconds is stored with it.
        val preference = MediaVersionPreference(number, "movie", second as String, System.currentTimeMillis())
        viewModel.preferenceDao.save(preference)
    }
}
