/*
 * Reads a danmaku file's bytes from an SMB share, a local path, HTTP(S) or a content URI, decodes
 * them as UTF-8 and parses them as XML, JSON or ASS into DanmakuItem lists. loadDanmakuFile first
 * picks the transport from the URI scheme and then the parser from file.format. It checks for
 * cancellation once after reading and once after parsing. Each parser stops at 100000 items, cuts
 * JSON and ASS text to 500 characters, and logs bad input instead of throwing it. The companion's
 * normalizeLanguage stands apart from loading.
 */
package danmaku

import ass.AssTime
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Credentials
import okhttp3.Request
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.encoding.XmlParserAndRedaction
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import java.io.InputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import timber.log.Timber

/**
 * Holds no state, so its methods depend only on their arguments and the loader passed in.
 */
class MultiStageSuspendTask {
    /** 弹幕文件读取（SMB/HTTP/本地文件/Content）+ 解析。 */
    suspend fun loadDanmakuFile(
        loader: DanmakuLoader,
        file: DanmakuLocalFile
    ): List<DanmakuItem> {
        val format = file.format
        val uri = file.uri
        val t0 = System.currentTimeMillis()
        Timber.i(
            "[DanmakuFiles] load start scheme=%s name=%s format=%s",
            uri.scheme,
            file.name,
            format
        )
        // Any scheme not listed throws IllegalStateException, and a URI without a scheme is read
        // as a local path.
        val bytes: ByteArray = when (uri.scheme) {
            "smb" -> {
                val config = loader.settings.resolveConfig(uri)
                // The first path segment is the share name.
                val smbPath = uri.pathSegments.drop(1).joinToString("/")
                require(smbPath.isNotEmpty()) { "SMB 弹幕文件路径为空" }
                // The nested use blocks close the stream, then the file handle, then the session.
                // The file is opened for read with shared read access, and FILE_OPEN makes the
                // open fail if the file does not exist.
                loader.fileClient.acquire(config).use { session ->
                    session.share.openFile(smbPath, setOf(AccessMask.GENERIC_READ), null, setOf(SMB2ShareAccess.FILE_SHARE_READ), SMB2CreateDisposition.FILE_OPEN, null).use { smbFile -> smbFile.inputStream.use { loader.readBytes(it) } }
                }
            }
            "file", null -> FileInputStream(File(uri.path ?: "")).use { loader.readBytes(it) }
            "http", "https" -> {
                val credentials = DanmakuLoader.parseWebDavUri(loader, uri)
                val username = credentials.username
                // With an authority of user:pw@host:8080 the rebuilt URL keeps host:8080. If there
                // is no '@', substringAfter returns the whole authority unchanged.
                val encodedAuthority = uri.encodedAuthority ?: ""
                // Credentials go into the Authorization header, not the URL.
                val url = uri.buildUpon().encodedAuthority(encodedAuthority.substringAfter('@')).build()
                val request = Request.Builder()
                request.url(url.toString())
                // An empty username sends no Authorization header at all.
                if (username.isNotEmpty()) {
                    request.header("Authorization", Credentials.basic(username, credentials.password))
                }
                // The derived client keeps the loader client's other settings and adds a 30 s
                // limit on the whole call for this request only.
                val client = loader.httpClient.newBuilder()
                client.callTimeout(30L, TimeUnit.SECONDS)
                // execute blocks the calling thread. A non-2xx status throws IllegalStateException
                // carrying the HTTP code, and use closes the response in every case.
                client.build().newCall(request.build()).execute().use { response ->
                    check(response.isSuccessful) { "下载弹幕失败（HTTP ${response.code}）" }
                    response.body!!.byteStream().use { loader.readBytes(it) }
                }
            }
            "content" -> loader.context.contentResolver.openInputStream(uri)?.use { loader.readBytes(it) }
                ?: throw IllegalStateException("无法打开弹幕文件")
            else -> throw IllegalStateException("不支持的弹幕文件来源")
        }
        // If the coroutine was cancelled while reading, this throws CancellationException before
        // any decoding or parsing work.
        currentCoroutineContext().ensureActive()
        val tDecodeStart = System.nanoTime() / 1_000_000
        // Byte sequences that are not valid UTF-8 become replacement characters here rather than
        // raising an error.
        val text = String(bytes, Charsets.UTF_8)
        val decodeMs = System.nanoTime() / 1_000_000 - tDecodeStart
        val tParseStart = System.nanoTime() / 1_000_000
        val items = when (format) {
            // Only the items are kept; the error count and truncated flag from the XML parse are
            // dropped.
            DanmakuFormat.XML -> parseXmlDanmaku(text).items as List<DanmakuItem>
            DanmakuFormat.JSON -> parseJsonDanmaku(text)
            DanmakuFormat.ASS -> parseAssDanmaku(text)
        }
        // A cancellation that arrives during parsing discards the parsed list instead of returning
        // it.
        currentCoroutineContext().ensureActive()
        Timber.i(
            "[DanmakuFiles] phases bytes=%d decodeMs=%d parseMs=%d",
            bytes.size,
            decodeMs,
            System.nanoTime() / 1_000_000 - tParseStart
        )
        Timber.i(
            "[DanmakuFiles] load complete bytes=%d items=%d elapsedMs=%d",
            bytes.size,
            items.size,
            System.currentTimeMillis() - t0
        )
        return items
    }

    /** Bilibili 风格 XML 弹幕；拒绝实体引用与 DOCTYPE。 */
    private fun parseXmlDanmaku(text: String): ParseResult {
        val xml = text.removePrefix("\ufeff")
        // The limit of 20971520 equals 20 × 1024 × 1024 and counts UTF-16 chars, not bytes.
        // Oversized input gives one error and no items.
        if (xml.length > 20971520) {
            Timber.w("[XmlParser] XML too large: ${xml.length} chars, max=20971520")
            return ParseResult(1, emptyList<DanmakuItem>(), false)
        }
        val reader = StringReader(xml)
        val startedAt = System.currentTimeMillis()
        val items = ArrayList<DanmakuItem>(minOf(5000, 100000))
        var errors = 0
        var truncated = false
        try {
            val parser = XmlParserAndRedaction.newXmlParser()
            parser.setInput(reader)
            var eventType = parser.eventType
            var lastItemErrorLogAt = 0L
            var index = 0
            var attributes: String? = null
            var content: StringBuilder? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // The check runs before each event. So a file with exactly 100000 accepted items
                // followed by a closing tag still reports truncated, while one that ends right
                // after them does not.
                if (items.size >= 100000) {
                    truncated = true
                    Timber.w("[XmlParser] Reached max limit: 100000")
                    break
                }
                when (eventType) {
                    // A d tag without a p attribute leaves attributes null, so its text is never
                    // collected and its end tag is ignored.
                    XmlPullParser.START_TAG -> if (parser.name == "d") {
                        attributes = parser.getAttributeValue(null, "p")
                        content = StringBuilder()
                    }
                    // index advances only when parseComment returns an item, so null results and
                    // failures reuse the next index.
                    XmlPullParser.END_TAG -> if (parser.name == "d" && attributes != null && content != null) {
                        try {
                            val item = XmlParserAndRedaction.parseComment(index, attributes, content.toString(), "local_xml")
                            if (item != null) {
                                items.add(item)
                                index++
                            }
                        } catch (exception: Exception) {
                            errors++
                            val now = System.currentTimeMillis()
                            // Throttle item failure logs to one per 3 s.
                            if (now - lastItemErrorLogAt >= 3000L) {
                                Timber.e(exception, "[XmlParser] Parse item failed at index $index")
                                lastItemErrorLogAt = now
                            }
                        }
                        attributes = null
                        content = null
                    }
                    // Text arriving outside a d element is ignored because attributes is null
                    // there. For ENTITY_REF, parser.text is the resolved replacement when the
                    // parser has one, and a null chunk is skipped.
                    XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF -> if (attributes != null && content != null) {
                        val chunk = parser.text
                        if (chunk != null) {
                            content.append(chunk)
                        }
                    }
                    // Parsing aborts on a DOCTYPE, so no declared entity is ever expanded. The items
                    // collected so far are still returned, with `truncated` false.
                    XmlPullParser.DOCDECL -> {
                        Timber.w("[XmlParser] Dangerous XML event detected: $eventType, aborting")
                        errors++
                        return ParseResult(errors, items, false)
                    }
                }
                // nextToken, unlike next, reports DOCDECL, CDSECT and ENTITY_REF as separate
                // events, which the DOCDECL branch and the text branch depend on.
                eventType = parser.nextToken()
            }
            Timber.i(
                "[XmlParser] Parsed ${items.size} items in ${System.currentTimeMillis() - startedAt}ms, errors=$errors, truncated=$truncated"
            )
            return ParseResult(errors, items, truncated)
        } catch (exception: XmlPullParserException) {
            Timber.e(exception, "[XmlParser] XML parse error")
        } catch (exception: IOException) {
            Timber.e(exception, "[XmlParser] IO error")
        } catch (exception: Exception) {
            Timber.e(exception, "[XmlParser] Unexpected error")
        }
        // This is reached only after an exception. It counts that exception as one more error and
        // returns the items gathered before it, with truncated as it stood.
        errors++
        return ParseResult(errors, items, truncated)
    }

    /** JSON 数组弹幕（type/time/text/color）。 */
    private fun parseJsonDanmaku(text: String): List<DanmakuItem> {
        val json = text.removePrefix("\ufeff")
        val items = ArrayList<DanmakuItem>()
        try {
            val array = JSONArray(json)
            // Array elements beyond the first 100000 are ignored.
            val count = Math.min(array.length(), 100000)
            for (i in 0 until count) {
                // An element that is not an object throws here, which ends the whole loop. The
                // items already added are still returned.
                val jsonObject = array.getJSONObject(i)
                val type = jsonObject.optInt("type", 1)
                // A missing type defaults to 1 and, like any value other than 4 or 5, scrolls.
                val mode = when (type) {
                    4 -> DisplayMode.BOTTOM
                    5 -> DisplayMode.TOP
                    else -> DisplayMode.SCROLL_RIGHT
                }
                // time is in seconds, so 1.5 becomes 1500 ms; toLong drops any fractional
                // millisecond.
                val timeMs = (1000 * jsonObject.optDouble("time", 0.0)).toLong()
                var content = jsonObject.optString("text", "")
                if (content.length > 500) {
                    content = content.take(500)
                }
                val rawColor = jsonObject.optInt("color", 16777215)
                // 0 maps to -1, which is opaque white. Any other value keeps its low 24 bits and
                // gets full alpha, so 0xFF0000 becomes 0xFFFF0000. The default 16777215 likewise
                // ends up as -1.
                val color = if (rawColor == 0) -1 else rawColor and 0xffffff or 0xff000000.toInt()
                // The id suffix is the position in the JSON array, not a count of accepted items.
                items.add(DanmakuItem(timeMs, content, mode, color, 1.0f, "local_json_$i"))
            }
        } catch (exception: Exception) {
            Timber.e(exception, "[LocalFile] Parse JSON failed")
        }
        return items
    }

    /** ASS 字幕的 Dialogue 行作为底部弹幕。 */
    private fun parseAssDanmaku(text: String): List<DanmakuItem> {
        val items = ArrayList<DanmakuItem>()
        // The regex expects nine comma-free fields and then the rest of the line, following the
        // ASS Dialogue layout. Group 2 is Start and group 10 is Text, which may itself contain
        // commas.
        val dialogue = Regex("Dialogue:\\s*([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),(.*)")
        var nextIndex = 0
        for (line in text.lineSequence()) {
            // index counts every line, including skipped and non-matching ones, so each id
            // reflects the 0-based line number.
            val index = nextIndex
            nextIndex++
            if (items.size >= 100000) {
                break
            }
            // Lines longer than 8192 chars are skipped without a log entry.
            if (line.length <= 8192) {
                // find matches Dialogue: anywhere in the line, so leading whitespace before it is
                // accepted.
                val match = dialogue.find(line)
                if (match != null) {
                    try {
                        val timeMs = AssTime.parseMillis(match.groupValues[2])
                        // Only the \N and \n line breaks are converted; override blocks such as
                        // {\b1} stay in the text.
                        var content = match.groupValues[10].replace("\\N", "\n").replace("\\n", "\n")
                        if (content.length > 500) {
                            content = content.take(500)
                        }
                        if (!content.isBlank()) {
                            // The end time is not used, and every ASS item is shown at the bottom
                            // in white.
                            items.add(DanmakuItem(timeMs, content, DisplayMode.BOTTOM, -1, 1.0f, "local_ass_$index"))
                        }
                    } catch (exception: Exception) {
                        Timber.e(exception, "[LocalFile] Parse ASS item failed at index $index")
                    }
                }
            }
        }
        Timber.i("[LocalFile] Parsed ASS: ${items.size} items")
        return items
    }

    companion object {
        /** 归一化语言码（zh-cn/eng → zh/en）。 */
        @JvmStatic
        fun normalizeLanguage(raw: String): String {
            // Examples: " ZH-TW" gives zh, eng gives en, ja-JP gives ja, and an empty string stays
            // empty.
            val lower = raw.trim().lowercase(Locale.ROOT)
            return when {
                // The startsWith check already covers every zh entry in the list; the list itself
                // adds codes such as chi, sc and tc.
                lower in listOf("chi", "zho", "chs", "cht", "sc", "tc", "zh-cn", "zh-tw", "zh-hans", "zh-hant", "zh-hk") ||
                        lower.startsWith("zh") -> "zh"
                // Any code starting with en, such as english, also maps to en.
                lower in listOf("eng", "en-us", "en-gb") || lower.startsWith("en") -> "en"
                else -> lower.substringBefore('-')
            }
        }
    }

}

/**
 * Reads a local danmaku stream through [DanmakuLoader.readStreamBytes], the loader's read loop that checks for
 * cancellation before each block; it never suspends, so its result is returned at once.
 */
private suspend fun DanmakuLoader.readBytes(stream: InputStream): ByteArray =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> DanmakuLoader.readStreamBytes(this, stream, continuation) } as ByteArray
