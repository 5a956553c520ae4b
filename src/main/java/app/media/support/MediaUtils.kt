package app.media.support

import android.app.AppOpsManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.view.DragEvent
import com.garretec.tv.R
import com.garretec.tv.data.database.dao.MediaDao
import app.smb.AllCandidatesFiltered
import app.smb.Candidate
import app.smb.FilteredCandidates
import app.subtitle.ExtractionEvent as HashEventKind
import app.subtitle.HashLayer
import app.subtitle.HashTelemetry
import app.smb.MediaInfo
import app.smb.ScoredCandidate
import app.smb.SearchError
import app.smb.SkipResult
import app.smb.UserSubtitlePreferences
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KType
import app.media3.DurationFormatter
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto

abstract class MediaUtils {

    /** 逐一綁定並執行多筆資料的寫入語句 */
    open fun insert(connection: p6.b_2, entities: Iterable<*>?) {
        // A null collection is a no-op. Null elements inside it are skipped without consuming the
        // statement.
        if (entities == null) {
            return
        }
        connection.b1(getTableName()).use { statement ->
            for (entity in entities) {
                if (entity != null) {
                    bind(statement, entity)
                    statement.W0()
                    // The statement is reset after each row so the single prepared statement can
                    // be reused. use closes it once after the loop.
                    statement.reset()
                }
            }
        }
    }

    /** 綁定並執行單筆資料的寫入語句 */
    open fun insert(connection: p6.b_2, entity: Any?) {
        if (entity == null) {
            return
        }
        connection.b1(getTableName()).use { statement ->
            bind(statement, entity)
            statement.W0()
        }
    }

    open fun matches(element: com.caverock.androidsvg.n1_2): Boolean {
        return true
    }

    abstract fun perform()

    abstract fun accept(value: String)

    abstract fun bind(statement: p6.d_2, entity: Any)

    abstract fun getTableName(): String

    companion object {

        /** 判斷是否為只含一個斜線的遠端圖片相對路徑（排除本機資料、儲存空間與快取路徑） */
        @JvmStatic
        fun isRemotePosterPath(path: String): Boolean {
            // Only a path with exactly one slash, and that slash leading, counts as remote.
            // "/abc.jpg" passes. "/a/b.jpg" and "abc.jpg" do not. Paths under /data/, under
            // /storage/ or containing /cache/ are rejected before the slashes are counted.
            if (path.startsWith("/") && !path.startsWith("/data/") &&
                !path.startsWith("/storage/") && !path.contains("/cache/")
            ) {
                var slashCount = 0
                for (index in 0 until path.length) {
                    if (path[index] == '/') {
                        slashCount++
                    }
                }
                if (slashCount == 1) {
                    return true
                }
            }
            return false
        }

        /** 電視模式、支援 HDMI-CEC 或沒有觸控螢幕時視為電視裝置 */
        @JvmStatic
        fun Context.isTvDevice(): Boolean {
            val uiModeManager = getSystemService(UiModeManager::class.java)
            // `or` is not short-circuit, so the HDMI-CEC feature is always queried.
            // UI_MODE_TYPE_UNDEFINED counts as TV mode. A null UiModeManager makes the list lookup
            // false rather than failing.
            val isTvMode = listOf(Configuration.UI_MODE_TYPE_TELEVISION, Configuration.UI_MODE_TYPE_UNDEFINED)
                .contains(uiModeManager?.currentModeType) or
                packageManager.hasSystemFeature("android.hardware.hdmi.cec")
            // A device without a touchscreen is treated as TV even when its UI mode says
            // otherwise.
            return !packageManager.hasSystemFeature("android.hardware.touchscreen") or isTvMode
        }

        @JvmStatic
        fun buildIterator(block: tj.p_2): om.k {
            val iterator = om.k()
            iterator.C = ca.w_2.k(iterator, iterator, block)
            return iterator
        }

        /** 以每 500 筆為一批標記掃描範圍內已看到的檔案，回傳受影響的筆數 */
        @JvmStatic
        suspend fun markScopeFilesSeenChunked(
            dao: MediaDao,
            sourceId: String,
            scopeId: String,
            paths: List<String>,
            seenAt: Long,
        ): Int {
            if (paths.isEmpty()) {
                return 0
            }
            // Duplicates are removed first, so no path is marked twice. The logged path and chunk
            // counts also come from the distinct list.
            val distinctPaths = paths.distinct()
            var touched = 0
            // Each DAO call gets at most 500 paths. For example, 1201 distinct paths make chunks
            // of 500, 500 and 201. The result is the sum of what each call returns.
            distinctPaths.chunked(500).forEachIndexed { index, chunk ->
                touched += dao.markScopeFilesSeen(sourceId, scopeId, chunk, seenAt)
                pw.c_2.a.b(
                    "[ScopeScan][Seen] chunk=%d size=%d sourceId=%s scopeId=%s",
                    index, chunk.size, sourceId, scopeId
                )
            }
            // (size + 499) / 500 is ceiling division: 1201 gives 3, 500 gives 1.
            pw.c_2.a.f(
                "[ScopeScan][Seen] marked sourceId=%s scopeId=%s paths=%d touched=%d chunks=%d",
                sourceId, scopeId, distinctPaths.size, touched, (distinctPaths.size + 499) / 500
            )
            return touched
        }

        @JvmStatic
        fun named(value: String): fw.b_2 {
            return fw.b_2(value)
        }

        @JvmStatic
        fun serializerForClass(module: sn.d_2, kClass: KClass<*>): ln.i_2 {
            return module.a(kClass, emptyList<ln.i_2>()) ?: pn.f1_2.j(kClass)
        }

        /** 解析 ')' 之後以空白分隔的欄位，回傳第 12 與第 13 欄數值之和 */
        @JvmStatic
        fun parseTrailingSum(line: String): Long? {
            // Only text after the first ')' is parsed. A line without ')' yields "" and returns
            // null.
            val rest = line.substringAfter(')', "").trim()
            if (rest.isEmpty()) return null
            // Empty tokens are dropped, so repeated spaces do not shift the field indexes.
            val parts = rest.split(' ')
                .filter { it.isNotEmpty() }
            // Indexes 11 and 12 are the 12th and 13th fields after ')'. If either is missing or
            // not a Long, the result is null rather than a partial sum.
            val first = parts.getOrNull(11)?.toLongOrNull() ?: return null
            val second = parts.getOrNull(12)?.toLongOrNull() ?: return null
            return second + first
        }

        /**
         * 嚴格過濾條件
         */
        @JvmStatic
        fun passesFilters(
            candidate: Candidate,
            preferences: UserSubtitlePreferences,
            failedReasons: MutableList<String>
        ): Boolean {
            // 語言匹配
            val langVariants = preferences.preferredLanguages.flatMap { getLanguageVariants(it) }.toSet()
            val normalizedCandidateLang = normalizeLanguage(candidate.language)
            // A blank or "und" candidate language passes this check. So does any candidate when no
            // preferred languages are set.
            if (normalizedCandidateLang.isNotBlank() && langVariants.isNotEmpty() &&
                !langVariants.contains(normalizedCandidateLang)
            ) {
                // Only the first failing rule per candidate is recorded. The list is shared across
                // all candidates of one call.
                failedReasons.add("language_mismatch:${candidate.language}")
                return false
            }

            // 格式支援
            if (candidate.format !in preferences.preferredFormats) {
                // Reached when the format is not in preferredFormats. An empty set rejects every
                // candidate.
                failedReasons.add("format_not_supported:${candidate.format}")
                return false
            }

            // 評分門檻
            if (candidate.rating < 0f) {
                // Only negative ratings are rejected. A rating of 0 passes.
                failedReasons.add("rating_too_low:${candidate.rating}")
                return false
            }

            // 安全檢查：檔名含可疑路徑或可執行副檔名
            val suspiciousPatterns = listOf("..", "../", ".exe", ".bat", ".cmd", ".com", ".pif", ".scr", ".vbs", ".js", ".jar", ".sh", ".ps1")
            val lowercaseFileName = candidate.fileName.lowercase()
            // This is a plain substring test on the lowercased name. ".js" also matches ".json",
            // ".com" matches any name containing ".com", and ".." rejects any run of two dots.
            if (suspiciousPatterns.any { lowercaseFileName.contains(it) }) {
                failedReasons.add("unsafe_filename")
                return false
            }

            return true
        }

        /**
         * 計算候選字幕的綜合分數
         */
        @JvmStatic
        fun calculateCandidateScore(
            candidate: Candidate,
            videoInfo: MediaInfo,
            preferences: UserSubtitlePreferences
        ): Float {
            val langVariants = preferences.preferredLanguages.flatMap { getLanguageVariants(it) }.toSet()
            val normalizedCandidateLang = normalizeLanguage(candidate.language)
            // Only the first preferred language earns the full 100. With no preferences it
            // normalizes to "" and never matches.
            val normalizedPreferredLang = normalizeLanguage(preferences.preferredLanguages.firstOrNull() ?: "")

            // 1. 語言匹配度：第一優先語言 100 分，其他優先語言 50 分
            var score = if (normalizedCandidateLang.isNotBlank()) {
                // Both normalizers turn "und" and blanks into "", so an unknown language scores 0
                // here.
                when {
                    normalizedPreferredLang.isNotBlank() && normalizedCandidateLang == normalizedPreferredLang -> 100f
                    langVariants.isNotEmpty() && langVariants.contains(normalizedCandidateLang) -> 50f
                    else -> 0f
                }
            } else {
                0f
            }

            // 2. 字幕格式（依格式順序給分）
            score += when (candidate.format.ordinal) {
                // Points follow the format's enum ordinal, so reordering the enum changes every
                // score. Ordinals 4 and above get 10.
                0 -> 90f
                1 -> 80f
                2 -> 70f
                3 -> 60f
                else -> 10f
            }

            // 3. 評分加成 (最多20分)
            if (candidate.rating > 0f) {
                // There is no clamp. A rating of 7.5 adds 15, and a rating above 10 adds more than
                // 20.
                score += candidate.rating / 10f * 20f
            }

            // 4. 下載量 (最多25分)
            if (candidate.seeders > 0) {
                // This adds 5 points per factor of ten seeders: 1 gives 0, 10 gives 5, 1000 gives
                // 15, and 100000 or more is capped at 25.
                score += min(log10(candidate.seeders.toDouble()).toFloat() * 5f, 25f)
            }

            // 5. 畫質加成 (最多30分)
            val quality = candidate.quality
            if (!quality.isNullOrEmpty()) {
                // Any other non-empty quality string still earns 10. A null or empty quality earns
                // nothing.
                score += when (quality.lowercase()) {
                    "bluray", "blu-ray" -> 30f
                    "web-dl", "webdl" -> 25f
                    "hdtv" -> 20f
                    else -> 10f
                }
            }

            // 6. 檔名相似度 (最多15分)
            // 標準化檔名（移除副檔名與常見標記）
            val candidateName = normalizeTitle(candidate.fileName.substringBeforeLast(".", candidate.fileName))
            // substringBeforeLast returns the whole name when there is no dot, so names without an
            // extension are kept intact.
            val videoName = normalizeTitle(videoInfo.fileName.substringBeforeLast(".", videoInfo.fileName))

            // Order matters. Exact equality is tested before containment. An empty video name is
            // contained in every name, so every non-empty candidate then gets 0.8.
            val fileNameSimilarity = when {
                // 完全匹配（忽略大小寫）
                candidateName.equals(videoName, ignoreCase = true) -> 1.0f

                // 候選檔名包含影片檔名
                candidateName.contains(videoName, ignoreCase = true) -> 0.8f

                // 影片檔名包含候選檔名
                videoName.contains(candidateName, ignoreCase = true) -> 0.6f

                // 以編輯距離計算相似度
                else -> {
                    // Similarity is (longer length − edit distance) / longer length, which stays
                    // within 0..1 because the distance never exceeds the longer length. For
                    // "kitten" vs "sitting", the distance is 3 and the result is 4/7 ≈ 0.571,
                    // which adds about 8.6 points.
                    val longer = if (candidateName.length > videoName.length) candidateName else videoName
                    val shorter = if (candidateName.length > videoName.length) videoName else candidateName
                    // The table needs (shorter + 1) × (longer + 1) ints, so cost grows with the
                    // product of both name lengths.
                    if (longer.isEmpty()) {
                        1.0f
                    } else {
                        // 建立 DP 表格：(shorter.length + 1) × (longer.length + 1)
                        val dp = Array(shorter.length + 1) { IntArray(longer.length + 1) }

                        // 初始化第一行和第一列
                        for (i in 0..shorter.length) {
                            dp[i][0] = i
                        }
                        for (j in 0..longer.length) {
                            dp[0][j] = j
                        }

                        // 填充 DP 表格
                        for (i in 1..shorter.length) {
                            for (j in 1..longer.length) {
                                if (shorter[i - 1] == longer[j - 1]) {
                                    // 字符相同，無需編輯
                                    dp[i][j] = dp[i - 1][j - 1]
                                } else {
                                    // 字符不同，取替換、插入、刪除中的最小值
                                    dp[i][j] = min(dp[i - 1][j - 1] + 1, min(dp[i][j - 1] + 1, dp[i - 1][j] + 1))
                                }
                            }
                        }

                        // 編輯距離 = DP 表格右下角的值
                        val distance = dp[shorter.length][longer.length]
                        (longer.length - distance).toFloat() / longer.length
                    }
                }
            }

            score += fileNameSimilarity * 15f

            // 7. FPS匹配 (最多10分)
            val fps = candidate.fps
            if (fps != null) {
                // 從影片檔名推斷FPS
                val videoFps = Regex("""(\d+\.?\d*)fps""", RegexOption.IGNORE_CASE)
                    .find(videoInfo.fileName)?.groupValues?.get(1)?.toFloatOrNull()
                // Only the first "<number>fps" in the video file name is used, for example
                // "23.976fps". The candidate must be within 0.1 of it. Without that tag no points
                // are added.
                if (videoFps != null && abs(fps - videoFps) < 0.1f) {
                    score += 10f
                }
            }

            // 8. 時間（最多10分）
            val daysOld = (System.currentTimeMillis() - candidate.airDateMillis) / (1000 * 60 * 60 * 24)
            // daysOld uses integer division, and daysOld / 36 is also Long division, so the bonus
            // falls one point per full 36 days. 40 days gives 9, and 359 days gives 1. An air date
            // in the future makes daysOld negative and the bonus exceed 10.
            if (daysOld < 365L) {
                score += max(0f, 10f - daysOld / 36)
            }

            // 9. 懲罰
            if (candidate.isHdr) {
                // Penalties can push the score below zero before the final clamp.
                score -= 20f
            }
            if (candidate.isSample) {
                score -= 10f
            }

            // 10. 疑似翻錄版本再扣分
            val fileName = candidate.fileName
            // "ts" and "tc" match anywhere in the name, ignoring case, so any file name containing
            // either pair of letters loses 15.
            val isCamRelease = fileName.contains(" cams ", ignoreCase = true) ||
                fileName.contains("ts", ignoreCase = true) ||
                fileName.contains("tc", ignoreCase = true)

            // The final score never goes below 0.
            return max(0f, if (isCamRelease) score - 15f else score)
        }

        /**
         * 搜索結果評分和過濾
         *
         * 1. 依偏好設定過濾候選字幕
         * 2. 對通過的候選字幕評分並排序
         * 3. 選取前 N 個結果並記錄遙測資料
         *
         * @param selectionId 追蹤用的識別碼
         * @param candidates 待評分的候選字幕列表
         * @param videoInfo 視頻資訊
         * @param preferences 用戶偏好設定，用於過濾和評分
         */
        @JvmStatic
        fun filterAndRankCandidates(
            selectionId: String,
            candidates: List<Candidate>,
            videoInfo: MediaInfo,
            preferences: UserSubtitlePreferences,
        ): kotlin.reflect.c0_2 {
            val videoId = videoInfo.id
            // 效能監控，紀錄開始執行時間
            val startTime = System.currentTimeMillis()
            val originalCount = candidates.size

            // An empty input returns before timing or telemetry is logged.
            if (candidates.isEmpty()) {
                return SkipResult()
            }

            // 追蹤過濾理由用
            val filterReasons = mutableListOf<String>()

            // An exception from filtering, scoring, sorting, take or telemetry is reported and
            // returned as SearchError. take throws IllegalArgumentException when
            // maxCandidatesForAi is negative, so that case ends here too.
            try {
                // 0.1 前置過濾：移除明顯不符合的字幕
                val filteredCandidates = candidates.filter { candidate ->
                    passesFilters(candidate, preferences, filterReasons)
                }

                // 0.2 如果沒有候選結果通過前置過濾，立即返回
                if (filteredCandidates.isEmpty()) {
                    return AllCandidatesFiltered(originalCount, filterReasons)
                }

                // 1. 評分算法：計算每個候選結果的質量分數
                val scoredCandidates = filteredCandidates.map { candidate ->
                    val score = calculateCandidateScore(candidate, videoInfo, preferences)
                    ScoredCandidate(candidate, score)
                }
                    // 2. 排序：按評分降序排列，最好的結果排在前面
                    .sortedByDescending { it.score }

                // 3. 選取前N個最佳結果給AI服務評估
                val topCandidates: List<Candidate> = scoredCandidates
                    .take(preferences.maxCandidatesForAi)
                    .map { it.candidate }
                // sortedByDescending is stable, so equal scores keep their input order when the
                // top N are taken.
                val filteredCount = topCandidates.size
                val duration_ms = System.currentTimeMillis() - startTime

                // 記錄評分結果
                HashTelemetry.logSuccess(
                    selectionId = selectionId,
                    step = HashEventKind.SHORTLIST_CREATED,
                    layer = HashLayer.LAYER0,
                    mediaId = videoId,
                    additionalData = mapOf(
                        "original_count" to originalCount.toString(),
                        "filtered_count" to filteredCount.toString(),
                        "filter_rules" to filterReasons.joinToString(";"),
                        "top_candidates" to topCandidates.joinToString(",") { it.toString() },
                        "duration_ms" to duration_ms.toString()
                    )
                )

                return FilteredCandidates(
                    selectedCandidates = topCandidates,
                    originalCount = originalCount,
                    filteredCount = filteredCount,
                    filterReasons = filterReasons,
                    scoredCandidates = scoredCandidates,
                    scoringDurationMs = duration_ms,
                )
            } catch (e: Exception) {
                HashTelemetry.logFailure(
                    selectionId = selectionId,
                    step = HashEventKind.SHORTLIST_CREATED,
                    layer = HashLayer.LAYER0,
                    mediaId = videoId,
                    reasonCode = "heuristic_filter_error",
                    additionalData = mapOf("original_count" to originalCount.toString(), "error" to (e.message ?: "unknown"))
                )
                // 返回錯誤狀態，表示過濾失敗
                return SearchError(
                    durationMillis = System.currentTimeMillis() - startTime,
                    errorMessage = e.message ?: "Unknown error",
                    originalCount = originalCount,
                )
            }
        }

        // 語言標準化函數
        @JvmStatic
        fun normalizeLanguage(language: String): String {
            val normalized = language.trim().lowercase()
            // "und" is treated the same as no language.
            if (normalized.isBlank() || normalized == "und") {
                return ""
            }
            // 處理常見的中文語言代碼
            when (normalized) {
                "sc", "tc", "chi", "chs", "cht", "zho" -> return "zh"
            }
            // "sc" and "tc" map to "zh" above. Here "eng", "en" and any "en-…" become "en", any
            // "zh-…" becomes "zh", and other codes keep only the part before '-'. "fr-ca" becomes
            // "fr", while a three-letter code such as "fre" stays "fre".
            if (normalized != "eng") {
                // 只取主語言部分，例如 zh-cn → zh
                val primary = normalized.substringBefore('-', normalized)
                if (primary == "zh") {
                    return "zh"
                }
                if (primary != "en") {
                    return primary
                }
            }
            return "en"
        }

        // 語言變體生成函數
        @JvmStatic
        fun getLanguageVariants(language: String): List<String> {
            // The result holds at most one code, the normalized form, so matching is exact on the
            // primary language.
            val normalized = normalizeLanguage(language)
            if (normalized.isBlank()) {
                return emptyList()
            }
            if (normalized == "zh") {
                return listOf("zh")
            }
            if (normalized == "en") {
                return listOf("en")
            }
            return listOf(normalized)
        }

        /**
         * 移除檔名中的語言、畫質、來源、編碼與位元深度標記，並壓縮空白
         */
        @JvmStatic
        fun normalizeTitle(
            title: String,
        ): String {
            // Language tags are removed only after a dot and have no trailing boundary. ".De" at
            // the start of ".Dexter" is stripped, leaving "xter". The other tags need word
            // boundaries, which '.' and '-' provide but '_' does not. Dots are not turned into
            // spaces.
            var normalized = title

            // 移除常見的語言標記
            normalized = normalized.replace(Regex("""\.(chs|cht|sc|tc|eng|zh|jp|fr|de|es|ru)""", RegexOption.IGNORE_CASE), "")
            // 移除影片質量標記
            normalized = normalized.replace(Regex("""\b(1080p|720p|480p|2160p|4K)\b""", RegexOption.IGNORE_CASE), "")
            // 移除影片來源標記
            normalized = normalized.replace(Regex("""\b(BluRay|WEB-DL|HDTV|DVDRip|BDRip)\b""", RegexOption.IGNORE_CASE), "")
            // 移除編碼標記
            normalized = normalized.replace(Regex("""\b(x264|x265|h264|h265)\b""", RegexOption.IGNORE_CASE), "")
            // 移除位元深度與 HDR 標記
            normalized = normalized.replace(Regex("""\b(10bit|8bit|HDR|DV)\b""", RegexOption.IGNORE_CASE), "")
            // 移除多餘空格
            normalized = normalized.replace(Regex("""\s+"""), " ")

            return normalized.trim()
        }

        /** 將圖片路徑轉成可載入的網址：TMDB 圖片改走代理，本機路徑補上 file:// */
        @JvmStatic
        fun resolveImageUrl(path: String?): String? {
            // Null, empty and whitespace-only paths all return null.
            if (path == null || path.isBlank()) {
                return null
            }
            // The host is rewritten before the remote-path test. Full URLs contain several
            // slashes, so they never take the w780 branch below.
            var url = path
                .replace("https://image.tmdb.org/t/p/", "https://img.imageproxy.example/t/p/", false)
                .replace("http://image.tmdb.org/t/p/", "https://img.imageproxy.example/t/p/", false)
            if (isRemotePosterPath(url)) {
                return "https://img.imageproxy.example/t/p/w780$url"
            }
            if (!url.startsWith("https://") && !url.startsWith("http://") &&
                !url.startsWith("content://") && !url.startsWith("file://")
            ) {
                if (!url.contains(":/") && !url.contains(":\\")) {
                    if (url.startsWith("/")) {
                        return "file://$url"
                    }
                    return "file://$url"
                }
                url = "file://$url"
            }
            return url
        }

        @JvmStatic
        fun sn.d_2.serializerForType(type: KType): ln.i_2 {
            return ng.a_2.C0(this, type, true) ?: pn.f1_2.j(pn.f1_2.i(type))
        }

        @JvmStatic
        fun KClass<*>.serializerOrNull(): ln.i_2? {
            return pn.f1_2.d(this) ?: pn.m1_2.a.get(this) as ln.i_2?
        }

        /** 為每個型別參數取得序列化器；不要求全部存在時，缺少任一個即回傳 null */
        @JvmStatic
        fun sn.d_2.serializersForTypeArguments(
            typeArguments: List<KType>,
            failOnMissingTypeArgSerializer: Boolean,
        ): ArrayList<ln.i_2>? {
            // In strict mode each argument falls back through serializerForType. Otherwise one
            // missing serializer makes the whole result null.
            if (failOnMissingTypeArgSerializer) {
                val serializers = ArrayList<ln.i_2>(typeArguments.size)
                for (type in typeArguments) {
                    serializers.add(serializerForType(type))
                }
                return serializers
            }
            val serializers = ArrayList<ln.i_2>(typeArguments.size)
            for (type in typeArguments) {
                val serializer = ng.a_2.C0(this, type, false) ?: return null
                serializers.add(serializer)
            }
            return serializers
        }

        /** 依集合、Map、Pair、Triple 或陣列類別建立對應的參數化序列化器 */
        @JvmStatic
        fun KClass<*>.parametrizedSerializer(
            serializers: ArrayList<ln.i_2>,
            elementClassifierIfArray: tj.a_2,
        ): ln.i_2? {
            val serializer: ln.i_2? = when (this) {
                // serializers must hold enough entries for the classifier: one for collections and
                // arrays, two for maps, entries and Pair, and three for Triple. Fewer throws
                // IndexOutOfBoundsException.
                Collection::class, List::class, MutableList::class, ArrayList::class ->
                    pn.d_2(serializers[0], 0)
                HashSet::class -> pn.d_2(serializers[0], 1)
                Set::class, MutableSet::class, LinkedHashSet::class -> pn.d_2(serializers[0], 2)
                HashMap::class -> pn.h0_2(serializers[0], serializers[1], 0)
                Map::class, MutableMap::class, LinkedHashMap::class ->
                    pn.h0_2(serializers[0], serializers[1], 1)
                Map.Entry::class -> pn.v0_2(serializers[0], serializers[1], 0)
                Pair::class -> pn.v0_2(serializers[0], serializers[1], 1)
                Triple::class -> pn.x1_2(serializers[0], serializers[1], serializers[2])
                else -> if (this.java.isArray) {
                    val elementClass = elementClassifierIfArray.d() as KClass<Any>
                    pn.n1_2(elementClass, serializers[0])
                } else {
                    null
                }
            }
            if (serializer == null) {
                // Classes not listed above are resolved with the argument serializers passed
                // through.
                return pn.f1_2.d(this, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun isInlineClassType(type: dm.w_2): Boolean {
            val descriptor = type.S0().r()
            if (descriptor == null ||
                ((!ql.g_2.b(descriptor) || !ql.g_2.f(descriptor) ||
                    ul.d_2.g(descriptor as jk.f_2) == gk.q_2.h) && !ql.g_2.h(type))
            ) {
                // 型別參數則改以其上界判斷
                val typeParameter = type.S0().r() as? jk.d1_2
                if (typeParameter == null || !isInlineClassType(x6.c_2.M(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            // read returns -1 at end of input. A read of 0 chars just loops again. The reader is
            // not closed here.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun packTextUnit(unitType: Long, value: Float): Long {
            // The low 32 bits carry the float's raw bits and unitType supplies the high bits. For
            // example, 16f has raw bits 0x41800000.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
            // A null prefix, or data shorter than the prefix, gives false. An empty prefix gives
            // true.
            if (prefix != null && data.size >= prefix.size) {
                for (index in prefix.indices) {
                    if (data[index] != prefix[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /** 深度優先走訪語意節點，回報可見且可捲動的節點 */
        @JvmStatic
        fun collectScrollableNodes(node: y2.s_2, depth: Int, consumer: x2.h_2) {
            val stack = e1.e_2(arrayOfNulls<y2.s_2>(16))
            var children = node.i(false, false)
            while (true) {
                stack.e(stack.B, children)
                while (true) {
                    if (stack.B == 0) {
                        return
                    }
                    val current = stack.l(stack.B - 1) as y2.s_2
                    val isHidden = y2.v_2.e(current)
                    val config = current.d
                    val properties = config.i
                    if (isHidden || properties.c(y2.w_2.i)) {
                        continue
                    }
                    val coordinator = current.d()
                        ?: throw jk.b_2.h("Expected semantics node to have a coordinator.")
                    val bounds = i8.a_2.O(androidx.compose.ui.layout.k.f(coordinator, true))
                    if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                        continue
                    }
                    val scrollAction = config.i.g(y2.l_2.e) as tj.p_2?
                    val scrollRange = properties.g(y2.w_2.u) as y2.j_2?
                    if (scrollAction != null && scrollRange != null &&
                        (scrollRange.b.d() as Number).toFloat() > 0f
                    ) {
                        // A qualifying node is passed to consumer with depth + 1 and walked by a
                        // recursive call. Its children are not added to this loop.
                        val nextDepth = depth + 1
                        consumer.invoke(x2.i_2(current, nextDepth, bounds, coordinator))
                        collectScrollableNodes(current, nextDepth, consumer)
                        continue
                    }
                    // Only nodes that were neither skipped nor reported have their children added
                    // to the walk.
                    children = current.i(false, false)
                    break
                }
            }
        }

        @JvmStatic
        fun renderEmbeddedView(changed: Int, composer: b1.v_2) {
            val restartComposer = composer.s(-1167424931)
            if (restartComposer.F(changed and 1, changed != 0)) {
                var factory = restartComposer.h()
                if (factory === b1.u_2.a) {
                    factory = fd.v_2(28)
                    restartComposer.H(factory)
                }
                v3.h_2.b(factory as tj.l_2, androidx.compose.foundation.layout.s1_2.c, null, restartComposer, 54, 4)
            } else {
                restartComposer.y()
            }
            val scope = restartComposer.Z()
            if (scope != null) {
                scope.d = h0.a1_2(changed, 1)
            }
        }

        @JvmStatic
        fun clickableSurface(
            onClick: tj.a_2,
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            interactionSource: c0.o_2,
            indication: x.z0_2,
            enabled: Boolean,
            role: y2.i_2,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
            defaults: Int,
        ) {
            var enabledValue = enabled
            val restartComposer = composer.s(-750962995)
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (restartComposer.O(null)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (restartComposer.i(elevation)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (restartComposer.O(interactionSource)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (restartComposer.O(indication)) 67108864 else 33554432)
            }
            val enabledDefault = defaults and 0x200
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x70000000) == 0) {
                dirty = dirty or (if (restartComposer.e(enabled)) 536870912 else 268435456)
            }
            val dirty1 = 0x186 or (if (restartComposer.O(role)) 32 else 16)
            if (((dirty and 0x5b6db6db) xor 0x12492492) == 0 && ((dirty1 and 0x2db) xor 0x92) == 0 &&
                restartComposer.v()
            ) {
                restartComposer.y()
            } else {
                if ((changed and 1) != 0 && !restartComposer.f0()) {
                    restartComposer.v0()
                } else {
                    restartComposer.y0()
                    // When bit 0x200 of defaults is set, enabled is forced to true.
                    enabledValue = if (enabledDefault != 0) true else enabledValue
                    restartComposer.Y()
                }
                surfaceContainer(
                    modifier, shape, color, contentColor, elevation,
                    x.n_2.j(r1.s_2.a, interactionSource, indication, enabledValue, role, onClick),
                    content, restartComposer, ((dirty shr 3) and 0x7fffe) or 0xc00000
                )
            }
            val scope = restartComposer.Z() ?: return
            scope.d = z0.n1_2(
                onClick, modifier, shape, color, contentColor, elevation, interactionSource,
                indication, enabledValue, role, content, changed, defaults
            )
        }

        @JvmStatic
        fun surface(
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
            defaults: Int,
        ) {
            var shapeValue = shape
            var elevationValue = elevation
            val restartComposer = composer.s(-750968235)
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(modifier)) 4 else 2) or changed else changed
            val shapeDefault = defaults and 2
            if (shapeDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 2048 else 1024)
            }
            var dirtyAll = dirty or 0x6000
            val elevationDefault = defaults and 0x20
            if (elevationDefault != 0) {
                dirtyAll = 0x36000 or dirty
            } else if ((changed and 0x70000) == 0) {
                dirtyAll = dirtyAll or (if (restartComposer.i(elevation)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirtyAll = dirtyAll or (if (restartComposer.O(content)) 1048576 else 524288)
            }
            if (((dirtyAll and 0x2db6db) xor 0x92492) == 0 && restartComposer.v()) {
                restartComposer.y()
            } else {
                if ((changed and 1) != 0 && !restartComposer.f0()) {
                    restartComposer.v0()
                } else {
                    restartComposer.y0()
                    // Default bits in defaults replace the shape and the elevation (0f) on this
                    // path only. The restart lambda below receives the resolved values.
                    shapeValue = if (shapeDefault != 0) y1.c0_2.b else shapeValue
                    if (elevationDefault != 0) {
                        elevationValue = 0f
                    }
                    restartComposer.Y()
                }
                val semanticsModifier: r1.t_2 = y2.b_2(z0.v_2.B, false)
                val pointerInput = m2.o0_2(androidx.compose.ui.platform.f1_2(2, null, 1))
                surfaceContainer(
                    modifier, shapeValue, color, contentColor, elevationValue,
                    semanticsModifier.f(m2.n0_2(Unit, null, pointerInput, 6)),
                    content, restartComposer, (0x7fffe and dirtyAll) or ((dirtyAll shl 3) and 0x1c00000)
                )
            }
            val scope = restartComposer.Z() ?: return
            scope.d = z0.m1_2(modifier, shapeValue, color, contentColor, elevationValue, content, changed, defaults)
        }

        @JvmStatic
        fun surfaceContainer(
            modifier: r1.t_2,
            shape: y1.z0_2,
            color: Long,
            contentColor: Long,
            elevation: Float,
            surfaceModifier: r1.t_2,
            content: k1.e_2,
            composer: b1.v_2,
            changed: Int,
        ) {
            val restartComposer = composer.s(-750961937)
            var dirty = if ((changed and 0xe) == 0) (if (restartComposer.O(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (restartComposer.O(shape)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (restartComposer.l(color)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (restartComposer.l(contentColor)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (restartComposer.O(null)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (restartComposer.i(elevation)) 131072 else 65536)
            }
            if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (restartComposer.O(surfaceModifier)) 1048576 else 524288)
            }
            val dirtyAll = if ((changed and 0x1c00000) == 0) {
                dirty or (if (restartComposer.O(content)) 8388608 else 4194304)
            } else {
                dirty
            }
            if (((dirtyAll and 0x16db6db) xor 0x492492) == 0 && restartComposer.v()) {
                restartComposer.y()
            } else {
                val elevationOverlay = restartComposer.d(z0.b0_2.a) as z0.a0_2?
                val absoluteElevationLocal = z0.b0_2.b
                val absoluteElevation = (restartComposer.d(absoluteElevationLocal) as s3.f_2).i + elevation
                val backgroundColor: Long
                // 表面色與主題表面色相同時套用高度疊色
                if (y1.u_2.c(color, (restartComposer.d(z0.j_2.a) as z0.h_2).b()) && elevationOverlay != null) {
                    restartComposer.g(-750961487)
                    backgroundColor = elevationOverlay.a(color, absoluteElevation, restartComposer, (dirtyAll shr 6) and 0xe)
                    restartComposer.X(false)
                } else {
                    restartComposer.g(-750961417)
                    restartComposer.X(false)
                    backgroundColor = color
                }
                b1.m_2.b(
                    arrayOf<androidx.appcompat.widget.y_2>(
                        z0.p_2.a.a(y1.u_2(contentColor)),
                        absoluteElevationLocal.a(s3.f_2(absoluteElevation))
                    ),
                    k1.f_2.b(
                        restartComposer, -819902387,
                        z0.o1_2(modifier, elevation, shape, backgroundColor, surfaceModifier, content, dirtyAll)
                    ),
                    restartComposer, 56
                )
            }
            val scope = restartComposer.Z() ?: return
            scope.d = z0.h1_2(modifier, shape, color, contentColor, elevation, surfaceModifier, content, changed)
        }

        /** 持續等待指標事件，直到事件中的所有變化都符合按下條件，回傳第一個變化 */
        @JvmStatic
        suspend fun awaitFirstPressedChange(scope: m2.b_2): Any? {
            while (true) {
                val event = scope.X(m2.q_2.Main) as m2.p_2
                if ((event.d and 0x42) != 0) {
                    val changes = event.a as List<*>
                    if (changes.all { m2.x_2.a(it as m2.y_2) }) {
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        fun on.e_2.requireJsonEncoder() {
            if ((this as? qn.s_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + this::class
                )
            }
        }

        @JvmStatic
        fun on.d_2.asJsonDecoder(): qn.l_2 {
            return this as? qn.l_2
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + this::class
                )
        }

        @JvmStatic
        fun cancelConsumed(channel: xm.a0_2, cause: Throwable?) {
            // An existing CancellationException is reused as is. Any other cause is wrapped with
            // the consumer-failed message.
            channel.q(
                (cause as? CancellationException)
                    ?: vm.i0_2.a("Channel was consumed, consumer had failed", cause)
            )
        }

        /** 檢查權限與對應的 AppOps；0 表示允許，-1 表示拒絕，-2 表示 AppOps 拒絕 */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 matches PackageManager.PERMISSION_DENIED. A denied permission returns before any
            // AppOps check.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            // A permission with no associated app op is granted on the permission check alone.
            val op = AppOpsManager.permissionToOp(permission)
            if (op != null) {
                // A null package name falls back to the first package registered for this uid. A
                // uid with no packages is reported as denied.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.isEmpty()) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                if (currentUid == uid && currentPackageName == packageName) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOpsManager = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        // A missing AppOpsManager yields 1, which is not 0 and so ends as -2. The
                        // own-uid check runs only if the calling-uid check returned 0.
                        var result = appOpsManager?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                        if (result == 0) {
                            val opPackageName = androidx.core.app.i_2.a(context)
                            result = appOpsManager?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                        }
                        mode = result
                    } else {
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
                // Any mode other than 0 (MODE_ALLOWED), including the default mode, is reported as
                // -2.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        @JvmStatic
        fun combineAnnotations(first: kk.h_2, second: kk.h_2): kk.h_2 {
            // An empty side is returned unchanged, so a wrapper is built only when both sides are
            // non-empty.
            if (first.isEmpty()) {
                return second
            }
            if (second.isEmpty()) {
                return first
            }
            return kk.i_2(arrayOf(first, second))
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            // A LongArray is returned as the same instance. An IntArray is widened into a new
            // array, and any other type gives null.
            if (value is LongArray) {
                return value
            }
            return null
        }

        /** 將 16 位元組區塊左移一位，最高位元為 1 時與 0x87 互斥或 */
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Exactly 16 bytes are required. Any other size throws.
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (index in 0 until 16) {
                val shifted = ((value[index].toInt() shl 1) and 0xfe).toByte()
                result[index] = shifted
                if (index < 15) {
                    // Each byte takes its own bits shifted left plus the top bit of the next byte.
                    // Byte 15 has no next byte and keeps a 0 low bit.
                    result[index] = (((value[index + 1].toInt() shr 7) and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // toInt() sign-extends, so `shr 7` gives -1 when value[0]'s top bit is set and 0
            // otherwise. The mask then yields 0x87 or 0. For example, 0x80 followed by zeros
            // becomes fifteen zero bytes then 0x87.
            result[15] = (((value[0].toInt() shr 7) and 0x87) xor last.toInt()).toByte()
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun forEachLine(reader: BufferedReader, action: tj.l_2) {
            // use closes the reader even if action throws.
            reader.use {
                for (line in it.lineSequence()) {
                    action.invoke(line)
                }
            }
        }

        @JvmStatic
        fun dragPosition(event: o1.m_2): Long {
            val dragEvent = event.A as DragEvent
            val positionX = dragEvent.x
            val positionY = dragEvent.y
            // x fills the high 32 bits and y the low 32 bits, both as raw float bits. The mask
            // stops y's sign from spilling into x.
            return (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun getQuantityString(context: Context, id: Int, quantity: Number, vararg args: Any?): String {
            // quantity is truncated to Int to choose the plural form but passed unchanged as the
            // first format argument. 2.5 selects the form for 2 and still prints 2.5.
            return context.resources.getQuantityString(id, quantity.toInt(), quantity, *args)
        }

        @JvmStatic
        fun SeriesTimerInfoDto.toDescription(context: Context): String {
            val builder = StringBuilder()
            // A null recordNewOnly is described as recording all. Null recordAnyChannel and
            // recordAnyTime are treated as false.
            if (recordNewOnly == true) {
                builder.append(context.getString(R.string.lbl_record_only_new))
                builder.append('\n')
            } else {
                builder.append(context.getString(R.string.lbl_record_all))
                builder.append('\n')
            }
            if (recordAnyChannel == true) {
                builder.append(context.getString(R.string.lbl_on_any_channel))
                builder.append('\n')
            } else {
                builder.append(context.getString(R.string.lbl_on_channel, channelName))
                builder.append('\n')
            }
            builder.append(dayPattern)
            if (recordAnyTime == true) {
                builder.append(" ", context.getString(R.string.lbl_at_any_time))
            }
            builder.append('\n')
            // prePaddingSeconds and postPaddingSeconds must be non-null. Either one null throws
            // NullPointerException.
            if (prePaddingSeconds!! > 0) {
                if (postPaddingSeconds!! > 0) {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_early_ending_after,
                            DurationFormatter.formatSeconds(context, prePaddingSeconds!!),
                            DurationFormatter.formatSeconds(context, postPaddingSeconds!!)
                        )
                    )
                } else {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_early_ending_on_schedule,
                            DurationFormatter.formatSeconds(context, prePaddingSeconds!!)
                        )
                    )
                }
            } else {
                if (postPaddingSeconds!! > 0) {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_on_schedule_ending_after,
                            DurationFormatter.formatSeconds(context, postPaddingSeconds!!)
                        )
                    )
                } else {
                    builder.append(context.getString(R.string.lbl_start_end_on_schedule))
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun sp(value: Double): Long {
            // 4294967296 is 1 shl 32, so the high word is 1. sp(16) packs to 0x1_4180_0000.
            return packTextUnit(4294967296L, value.toFloat())
        }

        @JvmStatic
        fun sp(value: Int): Long {
            return packTextUnit(4294967296L, value.toFloat())
        }
    }
}
