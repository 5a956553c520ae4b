/*
 * Fetches danmaku comments and anime or match metadata from a remote HTTP API through the shared
 * OkHttp client, running each request on Dispatchers.IO. Every public fetch first calls
 * resetState. It stores its OkHttp Call in activeCall while it executes and clears it once a
 * response or error arrives. This lets cancelRequest, called from another thread, abort the call
 * in flight and set the cancelled flag that the parse loops poll between entries. The comment
 * fetches (by title, time window or id) send their JSON through parseComments and turn HTTP errors
 * or empty bodies into empty lists. searchAnime, fetchDetail and search treat those cases as
 * failures and rethrow a cancel as Exception("Cancelled"). Because cancelled and activeCall are
 * single fields, one instance tracks one request at a time.
 */
package danmaku

import timber.log.Timber
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/** 远程弹幕 API 客户端
 * 封装网络请求、解析与取消控制 */
class DanmuApi(
    @JvmField val baseUrl: String,
    @JvmField val client: OkHttpClient,
) : DanmakuSource, DanmakuSearcher {

    /**
     * Fixed to REMOTE_API; search also tags every DanmakuMatch it builds with
     * SourceType.REMOTE_API.
     */
    val sourceType = SourceType.REMOTE_API

    /**
     * Set by cancelRequest and cleared by resetState. The fetches read it after execute returns,
     * and the parse loops read it per entry, so a cancel that lands after the response arrives
     * still yields an empty or partial result.
     */
    @JvmField val cancelled = AtomicBoolean(false)
    /**
     * The call currently executing, or null between requests; cancelRequest swaps it to null in
     * one atomic step, so a stored call is cancelled at most once.
     */
    @JvmField val activeCall = AtomicReference<Call?>(null)

    /**
     * 重置取消标记并清除当前请求引用
     * 在每次查询开始前调用，以确保从干净的状态开始
     */
    private fun resetState() {
        // Clearing the flag before the new call is stored means a cancel aimed at an earlier
        // request does not stop this one.
        cancelled.set(false)
        activeCall.set(null)
    }

    /**
     * 取消通过 [activeCall] 正在进行的请求，并中止正在进行的解析
     */
    fun cancelRequest() {
        // The flag is set before the call is cancelled, so when execute throws, the onFailure and
        // recoverCatching handlers already see cancelled=true and treat the error as a cancel.
        cancelled.set(true)
        // getAndSet(null) takes the call and clears the field at once; when no request is running,
        // only the flag changes.
        activeCall.getAndSet(null)?.cancel()
        Timber.i("[DanmuApi] Cancelled")
    }

    /** 复用共享的 [client] 发送请求，请求与 JSON 解析在 IO 上执行 */
    suspend fun fetchComments(title: String, season: Int?, episode: Int?): Result<List<DanmakuItem>> {
        // Only the title is URL-encoded, and null season or episode values are left out, e.g.
        // title "A B", season null, episode 3 gives title=A+B&episode=3.
        val query = buildString {
            append("title=").append(java.net.URLEncoder.encode(title, "UTF-8"))
            season?.let { append("&season=$it") }
            episode?.let { append("&episode=$it") }
        }
        val url = "$baseUrl?$query"

        return withContext(Dispatchers.IO) {
            resetState()
            runCatching {
                // The call is published before execute blocks so cancelRequest can reach it, and
                // cleared as soon as execute returns.
                activeCall.set(client.newCall(Request.Builder().url(url).build()))
                val response = activeCall.get()!!.execute()
                activeCall.set(null)

                // Catches a cancel that arrived while execute was blocking but did not abort it;
                // the response is closed because its body is never read.
                if (cancelled.get()) {
                    response.close()
                    return@runCatching emptyList()
                }

                // A non-2xx status is logged and returned as a successful empty Result, not as a
                // failure.
                if (!response.isSuccessful) {
                    Timber.w("[DanmuApi] HTTP ${response.code}")
                    response.close()
                    return@runCatching emptyList()
                }

                // string() reads the whole body and closes it; a null or blank body gives an empty
                // list.
                val json = response.body?.string()
                if (json.isNullOrBlank()) return@runCatching emptyList()

                // parseComments catches its own errors, so a malformed body yields the items
                // parsed so far rather than a failure.
                parseComments(json)
            }.onFailure { error ->
                activeCall.set(null)
                // Only errors from the request itself reach this handler; the Result stays a
                // failure, and the flag only picks the log level.
                if (cancelled.get()) {
                    Timber.d("[DanmuApi] Request cancelled")
                } else {
                    Timber.e(error, "[DanmuApi] Fetch failed")
                }
            }
        }
    }

    /**
     * Loads the comments of a matched title: the match id is the danmaku id of the API, so this is
     * [fetchById]; a failed fetch throws its error to the loader.
     */
    override suspend fun load(match: DanmakuMatch): List<DanmakuItem> = fetchById(match.id).getOrThrow()

    /** 根据播放时间获取弹幕，时间会被规整到 30 秒窗口 */
    suspend fun fetchAtTime(timeMs: Long): Result<List<DanmakuItem>> {
        // Integer division floors to the window start: 75,400 ms gives 75,400 / 30,000 = 2, times
        // 30,000 = 60,000.
        val windowStart = (timeMs / 30000) * 30000
        val url = "$baseUrl?time=$windowStart"

        return withContext(Dispatchers.IO) {
            resetState()
            runCatching {
                activeCall.set(client.newCall(Request.Builder().url(url).build()))
                val response = activeCall.get()!!.execute()
                activeCall.set(null)

                if (cancelled.get()) {
                    response.close()
                    return@runCatching emptyList()
                }
                if (!response.isSuccessful) {
                    Timber.w("[DanmuApi] Time HTTP ${response.code}")
                    response.close()
                    return@runCatching emptyList()
                }

                val json = response.body?.string()
                if (json.isNullOrBlank()) return@runCatching emptyList()

                parseComments(json)
            }.onFailure { e ->
                activeCall.set(null)
                // Failures whose message is exactly "Canceled" are not logged, whatever the flag
                // says; the Result is a failure either way.
                if (e.message != "Canceled") {
                    Timber.e(e, "[DanmuApi] Time fetch error")
                }
            }
        }
    }

    /**
     * The episode list of one anime (GET [baseUrl]/api/v2/bangumi/{animeId}), which the episode
     * step of the danmaku picker (LaunchBlock kind 5) shows. No "bangumi" object gives a
     * successful null; an HTTP error, a missing body, a body over 20 MB or success=false a failure.
     * Episodes without an episodeId are skipped; a cancel stops the list where it is.
     */
    suspend fun fetchDetail(animeId: Long): Result<BangumiDetail?> = withContext(Dispatchers.IO) {
        resetState()
        runCatching {
            Timber.i("[DanmuApi] Get bangumi started: animeId=$animeId")
            val call = client.newCall(Request.Builder().url("$baseUrl/api/v2/bangumi/$animeId").get().build())
            activeCall.set(call)
            // use closes the response on every path, including the throws below, so this method
            // needs no explicit close.
            call.execute().use { response ->
                activeCall.set(null)
                if (!response.isSuccessful) {
                    Timber.e("[DanmuApi] Get bangumi failed: HTTP ${response.code}")
                    throw Exception("HTTP ${response.code}")
                }
                val body = response.body ?: throw Exception("Empty response")
                // contentLength is -1 when the server declares no length, which passes this test,
                // so the 20,971,520-byte limit applies only to bodies with a declared length.
                if (body.contentLength() > 20971520L) {
                    Timber.e("[DanmuApi] Response too large: ${body.contentLength()} bytes")
                    throw Exception("Response too large")
                }
                // A body that is not a JSON object makes JSONObject throw, and the error becomes
                // the failure seen in recoverCatching.
                val json = JSONObject(body.string())
                // A missing success field counts as false.
                if (!json.optBoolean("success", false)) {
                    val message = json.optString("errorMessage", "Unknown error")
                    Timber.e("[DanmuApi] API returned error: $message")
                    throw Exception(message)
                }
                val bangumi = json.optJSONObject("bangumi")
                if (bangumi == null) {
                    Timber.w("[DanmuApi] No bangumi data for animeId=$animeId")
                    return@runCatching null
                }
                val episodes = bangumi.optJSONArray("episodes")
                val list = ArrayList<EpisodeInfo>()
                if (episodes != null) {
                    var index = 0
                    // Checking cancelled between entries stops the loop early; the loop still ends
                    // normally, so the partial list is returned as a success.
                    while (index < episodes.length() && !cancelled.get()) {
                        val episode = episodes.getJSONObject(index++)
                        val episodeId = episode.optString("episodeId", "")
                        if (episodeId.isNotEmpty()) {
                            // Absent seasonId, episodeTitle and episodeNumber fields fall back to
                            // null.
                            list.add(EpisodeInfo(episode.optString("seasonId", null), episodeId, episode.optString("episodeTitle", null), episode.optString("episodeNumber", null)))
                        }
                    }
                }
                Timber.i("[DanmuApi] Get bangumi success: ${list.size} episodes for animeId=$animeId")
                // animeId falls back to the requested id when the bangumi object lacks one, and
                // the title falls back to "Unknown".
                BangumiDetail(bangumi.optLong("animeId", animeId), bangumi.optString("bangumiId", null), bangumi.optString("animeTitle", "Unknown"), list)
            }
        }.recoverCatching { error ->
            activeCall.set(null)
            // recoverCatching runs only on failure and rethrows, so the Result stays a failure.
            // When cancelRequest set the flag, the error is replaced by Exception("Cancelled"), so
            // callers can recognise a cancel by that message.
            if (cancelled.get()) {
                Timber.i("[DanmuApi] Get bangumi cancelled")
                throw Exception("Cancelled")
            }
            Timber.e(error, "[DanmuApi] Get bangumi failed for animeId=$animeId")
            throw error
        }
    }

    /**
     * The anime whose titles match [keyword] (GET [baseUrl]/api/v2/search/anime?keyword=, UTF-8 encoded): the
     * danmaku panel's online search (app.search.KeywordSearchTask kind 2). Its compiled body is the Java
     * rendering's app/settings BackgroundTask kind 7, which this follows: an HTTP error, a missing body, a body
     * over 20 MB or success=false give a failure, no animes an empty list; entries without a positive animeId
     * are skipped and a cancel keeps those parsed so far.
     */
    suspend fun searchAnime(keyword: String): Result<List<AnimeSearchResult>> = withContext(Dispatchers.IO) {
        resetState()
        runCatching {
            Timber.i("[DanmuApi] Search anime started: keyword=$keyword")
            // URLEncoder turns spaces into + and non-ASCII characters into UTF-8 percent escapes
            // before the keyword is appended.
            val url = "$baseUrl/api/v2/search/anime?keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8")
            val call = client.newCall(Request.Builder().url(url).get().build())
            activeCall.set(call)
            call.execute().use { response ->
                activeCall.set(null)
                if (!response.isSuccessful) {
                    Timber.w("[DanmuApi] Search anime failed: HTTP ${response.code}")
                    throw Exception("HTTP ${response.code}")
                }
                val body = response.body ?: throw Exception("Empty response")
                if (body.contentLength() > 20971520L) {
                    Timber.w("[DanmuApi] Response too large: ${body.contentLength()} bytes")
                    throw Exception("Response too large")
                }
                val json = JSONObject(body.string())
                if (!json.optBoolean("success", false)) {
                    val message = json.optString("errorMessage", "Unknown error")
                    Timber.w("[DanmuApi] API returned error: $message")
                    throw Exception(message)
                }
                val animes = json.optJSONArray("animes")
                // A missing or empty animes array is a successful empty list, not a failure.
                if (animes == null || animes.length() == 0) {
                    Timber.i("[DanmuApi] No anime found for keyword=$keyword")
                    return@runCatching emptyList()
                }
                val list = ArrayList<AnimeSearchResult>()
                var index = 0
                while (index < animes.length() && !cancelled.get()) {
                    val anime = animes.getJSONObject(index++)
                    // The -1 default and the > 0 test drop entries whose animeId is missing, zero
                    // or negative.
                    val animeId = anime.optLong("animeId", -1L)
                    if (animeId > 0L) {
                        // rating is read as a double and narrowed to Float. Missing numbers
                        // default to 0 or false and missing strings to null, except animeTitle,
                        // which defaults to "Unknown".
                        list.add(AnimeSearchResult(animeId, anime.optString("bangumiId", null), anime.optString("animeTitle", "Unknown"), anime.optString("type", null), anime.optString("typeDescription", null), anime.optString("imageUrl", null), anime.optString("startDate", null), anime.optInt("episodeCount", 0), anime.optDouble("rating", 0.0).toFloat(), anime.optBoolean("isFavorited", false), anime.optString("source", null)))
                    }
                }
                Timber.i("[DanmuApi] Search anime found: ${list.size} results for keyword=$keyword")
                list
            }
        }.recoverCatching { error ->
            activeCall.set(null)
            // Same cancel handling as fetchDetail: a flagged cancel becomes
            // Exception("Cancelled"), and any other error is logged and rethrown unchanged.
            if (cancelled.get()) {
                Timber.i("[DanmuApi] Search anime cancelled")
                throw Exception("Cancelled")
            }
            Timber.e(error, "[DanmuApi] Search anime failed for keyword=$keyword")
            throw error
        }
    }

    /**
     * The danmaku titles that match a file name (POST [baseUrl]/api/v2/match with fileName and, where
     * known, season and episode): the match search of MediaCoroutine kind 6. Its compiled body is the
     * Java rendering's app/settings BackgroundTask2 kind 4, which this follows. An HTTP error, a
     * missing body, a body over 20 MB or success=false give a failure, isMatched=false or no matches
     * an empty list; only positive episode ids become matches, and a cancel keeps those parsed so far.
     */
    override suspend fun search(keyword: String, season: Int?, episode: Int?): Result<List<DanmakuMatch>> = withContext(Dispatchers.IO) {
        resetState()
        // This log is written before runCatching, so it appears even for requests that fail.
        Timber.i("[DanmuApi] Match started: title=$keyword, season=$season, episode=$episode")
        runCatching {
            val body = JSONObject()
            body.put("fileName", keyword)
            // Null season or episode keys are omitted rather than sent as JSON null, e.g. keyword
            // "show.mkv" with episode 2 posts {"fileName":"show.mkv","episode":2}.
            if (season != null) body.put("season", season.toInt())
            if (episode != null) body.put("episode", episode.toInt())
            val requestBody = body.toString().toRequestBody("application/json".toMediaType())
            val call = client.newCall(Request.Builder().url("$baseUrl/api/v2/match").post(requestBody).build())
            activeCall.set(call)
            call.execute().use { response ->
                activeCall.set(null)
                if (!response.isSuccessful) {
                    Timber.w("[DanmuApi] Match failed: HTTP ${response.code}")
                    throw Exception("HTTP ${response.code}")
                }
                val responseBody = response.body ?: throw Exception("Empty response")
                val contentLength = responseBody.contentLength()
                if (contentLength > 20971520L) {
                    Timber.w("[DanmuApi] Response too large: $contentLength bytes")
                    throw Exception("Response too large: $contentLength bytes")
                }
                val json = JSONObject(responseBody.string())
                if (!json.optBoolean("success", false)) {
                    val message = json.optString("errorMessage", "Unknown error")
                    Timber.w("[DanmuApi] API returned error: $message")
                    throw Exception(message)
                }
                // isMatched=false is checked before matches is read, so any matches sent alongside
                // it are ignored.
                if (!json.optBoolean("isMatched", false)) {
                    Timber.i("[DanmuApi] No match found for title=$keyword")
                    return@runCatching emptyList<DanmakuMatch>()
                }
                val matches = json.optJSONArray("matches")
                if (matches == null || matches.length() == 0) {
                    Timber.i("[DanmuApi] Empty matches array for title=$keyword")
                    return@runCatching emptyList<DanmakuMatch>()
                }
                val list = ArrayList<DanmakuMatch>()
                var index = 0
                while (index < matches.length() && !cancelled.get()) {
                    val match = matches.getJSONObject(index++)
                    // Missing or non-positive ids are dropped. The id becomes the string
                    // DanmakuMatch id that load later hands to fetchById.
                    val episodeId = match.optInt("episodeId", -1)
                    if (episodeId > 0) {
                        // animeTitle falls back to the search keyword; org.json's one-argument
                        // optString gives an empty episodeTitle when the field is absent.
                        list.add(DanmakuMatch(episodeId.toString(), SourceType.REMOTE_API, match.optString("animeTitle", keyword), match.optString("episodeTitle")))
                    }
                }
                Timber.i("[DanmuApi] Match found: ${list.size} results for title=$keyword")
                list
            }
        }.recoverCatching { error ->
            activeCall.set(null)
            // The cancel handling matches searchAnime and fetchDetail, so all three report a
            // cancel with the same message.
            if (cancelled.get()) {
                Timber.i("[DanmuApi] Match cancelled")
                throw Exception("Cancelled")
            }
            Timber.e(error, "[DanmuApi] Match failed for title=$keyword")
            throw error
        }
    }

    /** 直接通过弹幕 ID 获取 */
    suspend fun fetchById(danmuId: String): Result<List<DanmakuItem>> {
        // danmuId is inserted without encoding, so it must already be URL-safe; ids built by
        // search are decimal digits.
        val url = "$baseUrl?id=$danmuId"

        return withContext(Dispatchers.IO) {
            resetState()
            runCatching {
                activeCall.set(client.newCall(Request.Builder().url(url).build()))
                val response = activeCall.get()!!.execute()
                activeCall.set(null)

                if (cancelled.get()) {
                    response.close()
                    return@runCatching emptyList()
                }
                // Unlike fetchComments and fetchAtTime, a non-2xx status here is returned as empty
                // without a log line.
                if (!response.isSuccessful) {
                    response.close()
                    return@runCatching emptyList()
                }

                val json = response.body?.string()
                if (json.isNullOrBlank()) return@runCatching emptyList()

                parseComments(json)
            }.onFailure { e ->
                activeCall.set(null)
                if (e.message != "Canceled") {
                    Timber.e(e, "[DanmuApi] ID fetch error")
                }
            }
        }
    }

    /**
     * 解析 danmu_api 返回的弹幕 JSON
     *
     * danmu_api 原始格式：
     * {"comments":[{"cid":"xxx","p":"时间,类型,颜色","m":"消息"}]}
     *
     * 也兼容旧格式数组（type/color/text/time/fontSize/id 字段）
     */
    private fun parseComments(json: String): List<DanmakuItem> {
        val items = mutableListOf<DanmakuItem>()

        try {
            // A body starting with [ after leading whitespace skips the object parse and goes to
            // the array format. An object without a comments array also falls through to
            // JSONArray(json), which throws and is logged as a parse failure, giving an empty
            // list.
            val root = if (json.trimStart().startsWith("[")) null else JSONObject(json)
            val comments = root?.optJSONArray("comments")

            if (comments != null) {
                // At most 100,000 entries are read; those past the limit are dropped after the
                // warning.
                val limit = minOf(comments.length(), 100000)
                if (comments.length() > 100000) {
                    Timber.w("[DanmuApi] Too many items: ${comments.length()}, truncating to 100000")
                }
                for (i in 0 until limit) {
                    if (cancelled.get()) break

                    val obj = comments.getJSONObject(i)
                    val pField = obj.optString("p", "")
                    val messageField = obj.optString("m", "")

                    // Entries whose p or m field is missing or empty are skipped rather than
                    // ending the parse.
                    if (pField.isEmpty() || messageField.isEmpty()) continue

                    // limit = 6 caps the split at six pieces, and only the first three (seconds,
                    // type, color) are used, e.g. "12.5,5,16711680" gives 12,500 ms, TOP and color
                    // 16711680.
                    val parts = pField.split(",", limit = 6)
                    if (parts.size < 3) continue

                    // Unparsable fields fall back to time 0, type 1 (scroll) and color 16777215,
                    // which is 0xFFFFFF.
                    val time = parts[0].toDoubleOrNull() ?: 0.0
                    val type = parts[1].toIntOrNull() ?: 1
                    val color = parts[2].toIntOrNull() ?: 16777215

                    // Only types 5 and 4 pin a comment to the top or bottom; every other type
                    // scrolls.
                    val displayMode = when (type) {
                        5 -> DisplayMode.TOP
                        4 -> DisplayMode.BOTTOM
                        else -> DisplayMode.SCROLL_RIGHT
                    }

                    // A color of 0 becomes opaque white. Any other value keeps its low 24 bits and
                    // gains full alpha, e.g. 16711680 (0xFF0000) becomes 0xFFFF0000.
                    val resolvedColor = if (color == 0) 0xFFFFFFFF.toInt()
                    else 0xFF000000.toInt() or (color and 0xFFFFFF)

                    val truncatedMessage = if (messageField.length > 500) {
                        messageField.take(500)
                    } else {
                        messageField
                    }

                    // Seconds become milliseconds truncated toward zero (1.2345 s gives 1,234 ms).
                    // cid is read as a Long, and when it is absent or not numeric the loop index
                    // is used, giving ids such as api_0.
                    items.add(
                        DanmakuItem(
                            (time * 1000).toLong(),
                            truncatedMessage,
                            displayMode,
                            resolvedColor,
                            1.0f,
                            "api_${obj.optLong("cid", i.toLong())}",
                        )
                    )
                }

                Timber.i("[DanmuApi] Parsed danmu_api format: ${items.size} items")
                return items
            }

            // 数组大小限制为 100000 个项目
            val array = JSONArray(json)
            val limit = minOf(array.length(), 100000)
            if (array.length() > 100000) {
                Timber.w("[DanmuApi] Too many items: ${array.length()}, truncating to 100000")
            }
            for (i in 0 until limit) {
                // 取消检查：取消后停止解析
                if (cancelled.get()) break

                val obj = array.getJSONObject(i)
                // Legacy entries use named fields; a missing type defaults to 1, which scrolls.
                val type = obj.optInt("type", 1)
                val displayMode = when (type) {
                    5 -> DisplayMode.TOP
                    4 -> DisplayMode.BOTTOM
                    else -> DisplayMode.SCROLL_RIGHT
                }

                val text = obj.optString("text", "")
                // 文本截断到 500 个字符
                val truncatedText = if (text.length > 500) text.take(500) else text

                items.add(
                    DanmakuItem(
                        (obj.optDouble("time", 0.0) * 1000).toLong(),
                        truncatedText,
                        displayMode,
                        obj.optInt("color", 0xFFFFFFFF.toInt()).let {
                            // The default 0xFFFFFFFF is non-zero, so a missing color takes the
                            // mask path and also ends as opaque white.
                            if (it == 0) 0xFFFFFFFF.toInt() else 0xFF000000.toInt() or (it and 0xFFFFFF)
                        },
                        when (obj.optInt("fontSize", 25)) {
                            // fontSize 18 and 36 map to scales 0.7 and 1.4; any other size,
                            // including the default 25, gives 1.0.
                            18 -> 0.7f
                            36 -> 1.4f
                            else -> 1.0f
                        },
                        "api_${obj.optLong("id", i.toLong())}",
                    )
                )
            }

            Timber.i("[DanmuApi] Parsed legacy format: ${items.size} items")

        } catch (e: Exception) {
            // Any JSON error stops the parse but keeps the items added before it, so callers get a
            // partial list rather than a failure.
            Timber.e(e, "[DanmuApi] Parse failed")
        }

        return items
    }

    /**
     * Lets callers outside the class clear cancelled and activeCall on a given instance while
     * resetState itself stays private.
     */
    companion object {
        /** The state reset of a search or fetch that runs outside this class (app/settings BackgroundTask kind 7). */
        @JvmStatic
        fun resetState(api: DanmuApi) = api.resetState()
    }
}
