/*
 * Loads bullet-comment (danmaku) files from local, SMB, HTTP(S) or content URIs and parses them as
 * XML, JSON or ASS into DanmakuItem lists, with size and count caps at each stage. It also holds
 * several coroutine routines used around playback and detail screens: a layered subtitle selection
 * cascade, a flow that merges local and remote media versions, a periodic cleaner for idle SMB
 * connections, a resume-button updater and a weekly ratings refresh. Every suspending routine here
 * rethrows CancellationException rather than folding it into its error handling, so callers can
 * still cancel them.
 */
package app.danmaku

import android.content.Context
import android.text.format.DateUtils
import android.widget.Button
import android.widget.LinearLayout
import androidx.media3.session.legacy.n_2
import app.core.SubtitleSelectionService
import app.core.VersionMapper
import app.filter.CandidateFilter
import app.flow.VersionMergeCollector
import app.history.PlaybackHistoryReader
import app.media.RemoteItemRef
import app.progress.ProgressSyncRepository
import app.ratings.RatingsLoader
import app.smb.SmbConnectionPool
import app.smb.SmbUsage
import app.subtitle.AiHighConfidence
import app.subtitle.AiMediumConfidence
import app.subtitle.AiSelectionFailed
import app.subtitle.ConfirmSubtitle
import app.subtitle.CurrentFirstComparator
import app.smb.FilteredCandidates
import app.subtitle.HashMatched
import app.subtitle.HashNotMatched
import app.subtitle.ManualSubtitleSelection
import app.subtitle.NoSubtitleCandidates
import app.subtitle.SelectionEvent
import app.subtitle.SelectionLayer
import app.smb.SelectionMethod
import app.subtitle.SelectionTelemetry
import app.subtitle.SubtitleMediaInfo
import app.subtitle.SubtitlePreferences
import app.subtitle.SubtitleSelected
import app.subtitle.SubtitleSelectionError
import app.util.TimeCodes
import app.versions.VersionComparator
import app.versions.VersionLoader
import app.versions.VersionRequest
import app.versions.VersionSortKey
import app.versions.VersionsState
import app.playback4.MediaVersion
import app.xml.XmlSupport
import com.google.android.material.button.c_2
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Credentials
import okhttp3.Request
import org.json.JSONArray
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber

/**
 * Trims and lowercases the tag, then collapses every Chinese and English variant to "zh" or "en";
 * anything else keeps only the part before the first hyphen. For example, "ZH-TW" becomes "zh",
 * "pt-BR" becomes "pt" and "fr" stays "fr". The explicit list is needed for codes like "chi" or
 * "sc" that do not start with "zh".
 */
fun normalizeLanguage(raw: String): String {
    val value = raw.trim().lowercase(Locale.ROOT)
    return when {
        value in listOf("chi", "zho", "chs", "cht", "sc", "tc", "zh-cn", "zh-tw", "zh-hans", "zh-hant", "zh-hk") || value.startsWith("zh") -> "zh"
        value in listOf("eng", "en-us", "en-gb") || value.startsWith("en") -> "en"
        else -> value.substringBefore('-', value)
    }
}

/**
 * Reads the whole file into memory, then decodes it as UTF-8 and dispatches on the format. Running
 * inside coroutineScope lets ensureActive stop work between the download and parse phases.
 */
suspend fun DanmakuFileLoader.loadFile(request: DanmakuFileRequest): List<DanmakuItem> = coroutineScope {
    val startedAt = System.currentTimeMillis()
    val uri = request.uri
    val format = request.format
    Timber.i("[DanmakuFiles] load start scheme=%s name=%s format=%s", uri.scheme, request.name, format)
    val bytes: ByteArray = when (uri.scheme) {
        // A URI without a path falls back to an empty file name, so opening it throws instead of
        // reading anything.
        null, "file" -> FileInputStream(File(uri.path ?: "")).use { readStream(it) }
        "smb" -> {
            val share = smbConnector.connect(uri)
            val path = uri.pathSegments.drop(1).joinToString("/")
            require(path.isNotEmpty()) { "SMB 弹幕文件路径为空" }
            smbPool.withConnection(share, SmbUsage.SCAN) { session -> readSmbFile(session, path) }
        }
        "http", "https" -> {
            val credentials = resolveCredentials(uri)
            val username = credentials.username
            val authority = uri.encodedAuthority ?: ""
            // User info is removed from the URL; credentials travel in the Authorization header.
            val cleanUri = uri.buildUpon().encodedAuthority(authority.substringAfterLast('@', authority)).build()
            val requestBuilder = Request.Builder()
            requestBuilder.url(cleanUri.toString())
            // Basic auth is only sent when the URI yields a non-empty username; otherwise the
            // request goes out anonymously.
            if (username.isNotEmpty()) {
                requestBuilder.header("Authorization", Credentials.basic(username, credentials.password))
            }
            val clientBuilder = httpClient.newBuilder()
            // The 30 s call timeout applies to a derived client, so the shared httpClient keeps
            // its own settings.
            clientBuilder.callTimeout(30L, TimeUnit.SECONDS)
            clientBuilder.build().newCall(requestBuilder.build()).execute().use { response ->
                check(response.isSuccessful) { "下载弹幕失败（HTTP ${response.code}）" }
                response.body!!.byteStream().use { readStream(it) }
            }
        }
        "content" -> context.contentResolver.openInputStream(uri)?.use { readStream(it) }
            ?: throw IllegalStateException("无法打开弹幕文件")
        else -> throw IllegalStateException("不支持的弹幕文件来源")
    }
    // If the caller was cancelled while bytes were downloading, parsing is skipped.
    ensureActive()
    val decodeStart = System.nanoTime() / 1000000
    val text = String(bytes, Charsets.UTF_8)
    val decodeMs = System.nanoTime() / 1000000 - decodeStart
    val parseStart = System.nanoTime() / 1000000
    val items: List<DanmakuItem> = when (format) {
        // Only XML and JSON have a leading byte-order mark stripped. The ASS regex uses find, so a
        // BOM before "Dialogue:" still matches.
        DanmakuFormat.XML -> parseXml(text.removePrefix("\uFEFF")).items
        DanmakuFormat.JSON -> parseJson(text.removePrefix("\uFEFF"))
        DanmakuFormat.ASS -> parseAss(text)
    }
    ensureActive()
    Timber.i("[DanmakuFiles] phases bytes=%d decodeMs=%d parseMs=%d", bytes.size, decodeMs, System.nanoTime() / 1000000 - parseStart)
    Timber.i("[DanmakuFiles] load complete bytes=%d items=%d elapsedMs=%d", bytes.size, items.size, System.currentTimeMillis() - startedAt)
    items
}

private fun parseAss(text: String): List<DanmakuItem> {
    val items = ArrayList<DanmakuItem>()
    // Captures the nine comma-separated fields of an ASS Dialogue line and then the rest of the
    // line. Group 2 is the start time and group 10 is the text, and the final (.*) keeps commas
    // inside the text.
    val dialogue = Regex("Dialogue:\\s*([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),([^,]*),(.*)")
    // Caps: at most 100000 items, lines over 8192 chars are skipped, and text is cut to 500 chars.
    // Item ids use the line index, so they are unique but have gaps.
    for ((index, line) in text.lines().withIndex()) {
        if (items.size >= 100000) {
            break
        }
        if (line.length > 8192) {
            continue
        }
        val match = dialogue.find(line) ?: continue
        try {
            val timeMs = TimeCodes.parseAssTime(match.groupValues[2])
            // Turns the literal two-character escapes \N and \n into real newlines.
            var content = match.groupValues[10].replace("\\N", "\n").replace("\\n", "\n")
            if (content.length > 500) {
                content = content.take(500)
            }
            // Lines whose text is blank after unescaping produce no item.
            if (!content.isBlank()) {
                items.add(DanmakuItem(timeMs, content, DanmakuMode.FIXED_BOTTOM, -1, 1.0f, "local_ass_$index"))
            }
        } catch (e: Exception) {
            Timber.w(e, "[LocalFile] Parse ASS item failed at index $index")
        }
    }
    Timber.i("[LocalFile] Parsed ASS: ${items.size} items")
    return items
}

/**
 * Expects a top-level JSON array of objects with type, time (in seconds), text and color. The
 * catch sits outside the loop, so the first malformed element ends parsing and the items read so
 * far are returned.
 */
private fun parseJson(text: String): List<DanmakuItem> {
    val items = ArrayList<DanmakuItem>()
    try {
        val array = JSONArray(text)
        val count = min(array.length(), 100000)
        for (i in 0 until count) {
            val json = array.getJSONObject(i)
            // Type 4 maps to bottom, 5 to top, and any other value (default 1) to scrolling.
            val mode = when (json.optInt("type", 1)) {
                4 -> DanmakuMode.FIXED_BOTTOM
                5 -> DanmakuMode.FIXED_TOP
                else -> DanmakuMode.SCROLL_RIGHT
            }
            // Seconds are converted to milliseconds and truncated: 1.5 becomes 1500 and 2.0004
            // becomes 2000.
            val timeMs = (json.optDouble("time", 0.0) * 1000).toLong()
            var content = json.optString("text", "")
            if (content.length > 500) {
                content = content.take(500)
            }
            val color = json.optInt("color", 16777215)
            // A color of 0 maps to -1. Any other color is masked to 24 bits and given full alpha,
            // so 0xFF0000 becomes 0xFFFF0000, and the default 16777215 (0xFFFFFF) becomes
            // 0xFFFFFFFF. Unlike ASS, empty text is kept.
            items.add(DanmakuItem(timeMs, content, mode, if (color == 0) -1 else (color and 0xFFFFFF) or 0xFF000000.toInt(), 1.0f, "local_json_$i"))
        }
    } catch (e: Exception) {
        Timber.e(e, "[LocalFile] Parse JSON failed")
    }
    return items
}

/**
 * Streams the document with a pull parser and collects one item per <d> element from its p
 * attribute and text. It returns the error count, the items and whether the 100000 cap was hit.
 * Text over 20971520 chars (20 × 1024 × 1024) is refused up front with one error.
 */
private fun parseXml(text: String): XmlParseResult {
    if (text.length > 20971520) {
        Timber.w("[XmlParser] XML too large: ${text.length} chars, max=20971520")
        return XmlParseResult(1, emptyList(), false)
    }
    val reader = StringReader(text)
    val startedAt = System.currentTimeMillis()
    val items = ArrayList<DanmakuItem>(min(5000, 100000))
    var errors = 0
    var truncated = false
    try {
        val parser = XmlSupport.newPullParser()
        parser.setInput(reader)
        var eventType = parser.eventType
        var lastErrorLogAt = 0L
        var index = 0
        var attributes: String? = null
        var content: StringBuilder? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // The cap is checked before each event, so truncated is set only when more events
            // follow the 100000th item.
            if (items.size >= 100000) {
                truncated = true
                Timber.w("[XmlParser] Reached max limit: 100000")
                break
            }
            when (eventType) {
                // A new <d> resets the buffer. If p is missing, attributes stays null, so the text
                // is ignored and no item is built.
                XmlPullParser.START_TAG -> if (parser.name == "d") {
                    attributes = parser.getAttributeValue(null, "p")
                    content = StringBuilder()
                }
                // Text may arrive in several TEXT or CDSECT chunks; the item is built only once
                // the element closes.
                XmlPullParser.END_TAG -> if (parser.name == "d" && attributes != null && content != null) {
                    try {
                        // index counts only added items, so the ids stay contiguous even when
                        // elements fail or return null.
                        val item = XmlSupport.parseDanmakuItem(index, attributes, content.toString(), "local_xml")
                        if (item != null) {
                            items.add(item)
                            index++
                        }
                    } catch (e: Exception) {
                        errors++
                        val now = System.currentTimeMillis()
                        // Item failures are logged at most once every three seconds.
                        if (now - lastErrorLogAt >= 3000L) {
                            Timber.w(e, "[XmlParser] Parse item failed at index $index")
                            lastErrorLogAt = now
                        }
                    }
                    // Clearing the state stops text that sits between <d> elements from being
                    // collected.
                    attributes = null
                    content = null
                }
                XmlPullParser.TEXT, XmlPullParser.CDSECT -> if (attributes != null && content != null) {
                    val chunk = parser.text
                    if (chunk != null) {
                        content.append(chunk)
                    }
                }
                // Entity references and DOCTYPE declarations are rejected outright.
                XmlPullParser.ENTITY_REF, XmlPullParser.DOCDECL -> {
                    Timber.w("[XmlParser] Dangerous XML event detected: $eventType, aborting")
                    // Items parsed before the rejected event are still returned, with one extra
                    // error counted.
                    return XmlParseResult(errors + 1, items, false)
                }
            }
            eventType = parser.next()
        }
        Timber.i("[XmlParser] Parsed ${items.size} items in ${System.currentTimeMillis() - startedAt}ms, errors=$errors, truncated=$truncated")
    } catch (e: XmlPullParserException) {
        Timber.e(e, "[XmlParser] XML parse error")
        errors++
    } catch (e: IOException) {
        Timber.e(e, "[XmlParser] IO error")
        errors++
    } catch (e: Exception) {
        Timber.e(e, "[XmlParser] Unexpected error")
        errors++
    }
    return XmlParseResult(errors, items, truncated)
}

/**
 * Tries hash matching first, then searches and filters candidates, then asks for a recommendation,
 * and finally ranks the raw candidates by rules. Each remote step is bounded to 30 s, and a
 * timeout counts as that step failing. The Any result is one of the outcome classes below, and
 * sessionId ties every telemetry event of the run together.
 */
suspend fun SubtitleSelectionService.selectSubtitle(media: SubtitleMediaInfo, preferences: SubtitlePreferences): Any {
    val sessionId = UUID.randomUUID().toString()
    val startedAt = System.currentTimeMillis()
    try {
        SelectionTelemetry.logEvent(
            sessionId, SelectionEvent.SELECTION_STARTED, media.id,
            mapOf(
                "video_filename" to media.fileName,
                "preferred_languages" to preferences.languages.joinToString(","),
                "is_local_file" to media.isLocalFile.toString(),
                "is_webdav_file" to media.isWebdavFile.toString()
            )
        )
        // A hash-step timeout becomes HashNotMatched, so the cascade moves on to search.
        val hashOutcome = withTimeoutOrNull(30000L) { matchByHash(sessionId, media, preferences) } ?: HashNotMatched
        if (hashOutcome is HashMatched) {
            val elapsed = System.currentTimeMillis() - startedAt
            return SubtitleSelected(
                sessionId, hashOutcome.match.candidate, SelectionMethod.HASH_MATCH, null, null, null, elapsed,
                listOf(SelectionLayer.LAYER1), emptyList(), media.id
            )
        }
        // A search timeout is treated the same as finding no candidates.
        val candidates = withTimeoutOrNull(30000L) { searchCandidates(media, sessionId, preferences) } ?: emptyList()
        if (candidates.isEmpty()) {
            val elapsed = System.currentTimeMillis() - startedAt
            SelectionTelemetry.logTransition(
                sessionId, SelectionEvent.SEARCH_COMPLETED, SelectionEvent.FALLBACK_TO_MANUAL,
                SelectionLayer.LAYER2, media.id, "search_no_candidates"
            )
            return NoSubtitleCandidates(elapsed, sessionId)
        }
        // Any filter result other than FilteredCandidates counts as empty. The recommendation step
        // is then skipped, and the rule-based ranking below uses the unfiltered candidates.
        val filtered = (CandidateFilter.filter(sessionId, candidates, media, preferences) as? FilteredCandidates)?.candidates ?: emptyList()
        if (filtered.isNotEmpty()) {
            // A timeout yields AiSelectionFailed, which falls through to the rule-based ranking.
            val aiOutcome = withTimeoutOrNull(30000L) { recommendCandidate(filtered, media, preferences) } ?: AiSelectionFailed
            val elapsed = System.currentTimeMillis() - startedAt
            if (aiOutcome is AiHighConfidence) {
                return SubtitleSelected(
                    sessionId, aiOutcome.candidate, SelectionMethod.AI_RECOMMENDATION, aiOutcome.confidence,
                    aiOutcome.reason, aiOutcome.summary, elapsed,
                    listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0, SelectionLayer.LAYER3),
                    filtered.filter { it.id != aiOutcome.candidate.id }.take(9), media.id
                )
            }
            if (aiOutcome is AiMediumConfidence) {
                return ConfirmSubtitle(
                    sessionId, aiOutcome.candidate, aiOutcome.confidence, aiOutcome.reason, aiOutcome.summary, elapsed,
                    listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0, SelectionLayer.LAYER3),
                    filtered.filter { it.id != aiOutcome.candidate.id }.take(9), media.id
                )
            }
            // Any outcome other than high or medium confidence is logged as a fallback, and
            // control continues to the rule-based ranking.
            SelectionTelemetry.logTransition(
                sessionId, SelectionEvent.AI_SELECTION_COMPLETED, SelectionEvent.SELECTION_STARTED,
                SelectionLayer.LAYER3, media.id, "ai_selection_failed_fallback_to_rules"
            )
        }
        // Elapsed time is taken before ranking, so the reported duration leaves out the sort.
        val elapsed = System.currentTimeMillis() - startedAt
        // Each normalized language maps to its preference index. When two entries normalize alike,
        // the earlier index wins, so ["zh-CN", "chi"] gives {"zh" to 0}.
        val languageRanks = preferences.languages.mapIndexed { index, language -> normalizeLanguage(language) to index }.reversed().toMap()
        // Candidates are sorted with a comparator chain built around languageRanks.
        val ranked = candidates.sortedWith(c_2(21, c_2(20, c_2(19, languageRanks))))
        val best = ranked.firstOrNull()
        if (best != null) {
            return SubtitleSelected(
                sessionId, best, SelectionMethod.RULE_BASED, null, null, null, elapsed,
                listOf(SelectionLayer.LAYER2, SelectionLayer.LAYER0), ranked.drop(1).take(9), media.id
            )
        }
        return ManualSubtitleSelection(sessionId, candidates, elapsed)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val elapsed = System.currentTimeMillis() - startedAt
        SelectionTelemetry.logFailure(
            sessionId, SelectionEvent.FALLBACK_TO_MANUAL,
            mediaId = media.id,
            reason = "selection_system_error",
            metadata = mapOf("error" to (e.message ?: "unknown"), "error_type" to e.javaClass.simpleName)
        )
        return SubtitleSelectionError(sessionId, e.message ?: "Unknown error", elapsed)
    }
}

/**
 * Builds a key-to-version map from the request's versions and then the current version; later
 * entries with the same key replace earlier ones while keeping the first position. For movies with
 * a positive id it emits a sorted partial list (false), merges every remote provider into the same
 * map, and then emits the final sorted list (true). Otherwise it emits a single list holding only
 * the current version.
 */
fun VersionLoader.detailVersions(request: VersionRequest): Flow<VersionsState> = flow {
    val current = request.current
    val mediaId = request.mediaId
    val type = request.type
    val versions = LinkedHashMap<String, MediaVersion>()
    for (version in request.versions) {
        versions[version.key] = version
    }
    if (current != null) {
        versions[current.key] = current
    }
    if (mediaId != null && mediaId > 0 && type == "movie") {
        // A source id missing from the table passes null to the mapper.
        val sources = sourceDao.getAll().associateBy { it.id }
        val startedAt = System.currentTimeMillis()
        // Database rows are added after current, so a row with the same key replaces the current
        // version's entry.
        for (entity in mediaDao.getByTmdbId(mediaId)) {
            val version = VersionMapper.fromEntity(entity, sources[entity.sourceId])
            versions[version.key] = version
        }
        val localVersions = enrichVersions(versions.values.toList())
        emit(
            VersionsState(
                false,
                localVersions.sortedWith(
                    CurrentFirstComparator(VersionComparator(0, VersionComparator(2, VersionComparator(1, VersionSortKey(1)))), current?.key)
                )
            )
        )
        Timber.i("[DetailVersions] local DONE count=%d durationMs=%d", versions.size, System.currentTimeMillis() - startedAt)
        // merge collects all provider flows concurrently; collect returns only after every
        // provider has completed, and only then is the final state emitted.
        merge(*remoteProviders.map { it.versions(mediaId, type) }.toTypedArray())
            .collect(VersionMergeCollector(this, this@detailVersions, versions, request, 2))
        val allVersions = enrichVersions(versions.values.toList())
        emit(
            VersionsState(
                true,
                allVersions.sortedWith(
                    CurrentFirstComparator(VersionComparator(0, VersionComparator(2, VersionComparator(1, VersionSortKey(1)))), current?.key)
                )
            )
        )
    } else {
        // For non-movies or missing ids, the request's other versions are discarded and only
        // current is kept.
        versions.clear()
        if (current != null) {
            versions[current.key] = current
        }
        emit(VersionsState(true, enrichVersions(versions.values.toList())))
    }
}

/**
 * Every 60 s it removes pooled connections idle for more than 30 minutes (1800000 ms) that have no
 * active users. Candidates are picked without the lock and then checked again under it. Because
 * now is captured once, a connection used after the snapshot has a lastUsedAt later than now,
 * fails the re-check and is kept.
 */
suspend fun CoroutineScope.cleanIdleConnections(pool: SmbConnectionPool) {
    // delay is cancellable, so cancelling the scope ends the loop during the wait.
    while (isActive) {
        delay(60000L)
        val now = System.currentTimeMillis()
        val idleKeys = pool.connections.entries
            .filter { now - it.value.lastUsedAt.get() > 1800000L && it.value.activeUsers.get() == 0 }
            .map { it.key }
        for (key in idleKeys) {
            pool.lock.withLock {
                // Another caller may already have removed the entry.
                val connection = pool.connections[key] ?: return@withLock
                // Re-checked under the lock, the connection may have been reused meanwhile.
                if (now - connection.lastUsedAt.get() > 1800000L && connection.activeUsers.get() == 0) {
                    Timber.d("[Pool] Idle cleaner: removing idle connection $key")
                    pool.connections.remove(key)
                    try {
                        // The pool entry is removed before closing, so no new user can pick up a
                        // connection that is being closed.
                        connection.connection.close(true)
                        connection.client.close()
                    } catch (e: Exception) {
                        // Closing an idle connection is best effort.
                    }
                }
            }
        }
    }
}

suspend fun LocalDetailsActivity.updateResumeButton(path: String, progressSync: ProgressSyncRepository?, itemRef: RemoteItemRef?, resume: Button) {
    // Reading history runs on the IO dispatcher; any non-cancellation failure is logged and
    // treated as no history.
    val history: PlaybackHistory? = try {
        withContext(Dispatchers.IO) { PlaybackHistoryReader.read(itemRef, this@updateResumeButton, path) }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Timber.w(error, "[TV-ALIGN] read playback history failed path=%s", path)
        null
    }
    val positionMs = if (history != null && n_2.M(history.positionTicks, history.durationTicks)) {
        n_2.V(history.positionTicks, history.durationTicks)
    } else {
        0L
    }
    // With no usable position the button offers a plain play and long-press is turned off.
    if (positionMs <= 0L) {
        resume.text = " ▶ 播放 "
        resume.isLongClickable = false
    } else {
        // For example, 3725000 ms is 3725 s, giving h=1, m=2, s=5 and "1:02:05"; 65000 ms gives
        // "01:05".
        val secs = positionMs / 1000L
        val h = secs / 3600L
        val m = secs % 3600L / 60L
        val s = secs % 60L
        val timeStr = if (h > 0L) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
        val remote = if (progressSync == null) {
            null
        } else {
            // Without an item reference, the local path is used as the key and the server id is
            // empty.
            val itemKey = itemRef?.itemKey ?: path
            val serverId = itemRef?.serverId ?: ""
            // Failures from findRemoteHint are not caught here and propagate to the caller.
            withContext(Dispatchers.IO) { progressSync.findRemoteHint(itemKey, serverId) }
        }
        val remoteText = remote?.let {
            " · " + getString(
                R.string.progress_sync_remote_hint, it.deviceName,
                DateUtils.getRelativeTimeSpanString(it.playedAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
            )
        }
        if (remote != null) Timber.i("[ProgressSync] detail hint device=%s playedAt=%d", remote.deviceName, remote.playedAt)
        resume.text = " ▶ 继续播放 (" + timeStr + ")" + remoteText.orEmpty() + " "
        resume.isLongClickable = true
    }
    Timber.i("[MoviePlayOptions] resume state updated: available=%s positionMs=%d", positionMs > 0L, positionMs)
}

/**
 * Re-reads the row so the freshest sync date decides staleness, and does nothing if ratings were
 * synced within 7 days (604800000 ms). It then uses the cache or a 6 s fetch, stores the result,
 * re-reads the row and binds it on the main thread. Every failure marks mediaKey in failedMedia
 * and leaves the sync date untouched.
 */
suspend fun RatingsLoader.refreshRatings(media: MediaEntity, mediaKey: String, imdbId: String, generation: Long, context: Context, container: LinearLayout) {
    try {
        val latest = mediaDao.findByPath(media.localPath, media.sourceId) ?: media
        val syncDate = latest.omdbSyncDate
        // Ratings are refreshed at most once a week.
        val stale = syncDate == null || System.currentTimeMillis() - syncDate > 604800000L
        if (!stale) {
            return
        }
        Timber.i("[DetailLoad][Ratings] refresh start media=%s imdb=%s generation=%d", mediaKey, imdbId, generation)
        // A cache hit skips the network; a fetch that times out gives null.
        val ratings = ratingsCache.get(imdbId) ?: withTimeoutOrNull(6000L) { fetchRatings(imdbId) }
        if (ratings == null) {
            failedMedia.put(mediaKey, true)
            Timber.w("[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged", mediaKey)
            return
        }
        ratingsCache.put(imdbId, ratings)
        mediaDao.updateRatings(media.localPath, media.sourceId, ratings)
        // If the row cannot be found again after the update, nothing is bound.
        val updated = mediaDao.findByPath(media.localPath, media.sourceId) ?: return
        withContext(Dispatchers.Main) { bindRatings(generation, mediaKey, context, container, updated) }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Unexpected errors are recorded the same way as a failed fetch.
        failedMedia.put(mediaKey, true)
        Timber.w(error, "[DetailLoad][Ratings] failed media=%s retryAfter=60s syncDate unchanged", mediaKey)
    }
}
