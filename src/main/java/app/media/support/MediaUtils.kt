/*
 * Gathers stateless helpers for subtitle selection, image URLs, device checks and display text.
 * The main path is filterAndRankCandidates: it runs each candidate through passesFilters, scores
 * the survivors with calculateCandidateScore, sorts them and keeps a shortlist. Both of those
 * helpers rely on normalizeLanguage, getLanguageVariants and normalizeTitle so that language codes
 * and file names compare on equal terms. resolveImageUrl relies on isRemotePosterPath to tell bare
 * poster paths from local files. The other helpers stand alone, and no state is kept between
 * calls; the only shared mutable value is the reasons list passed into passesFilters.
 */
package app.media.support

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.garretec.tv.R
import com.garretec.tv.data.database.dao.MediaDao
import app.subtitle.NoCandidatesAfterFilter
import app.subtitle.SubtitleCandidate
import app.subtitle.ScoredMatchSuccess
import app.subtitle.ExtractionEvent
import app.subtitle.HashLayer
import app.subtitle.HashTelemetry
import app.subtitle.MediaInfo
import app.subtitle.ScoredCandidate
import app.subtitle.SearchError
import app.subtitle.EmptyResult
import app.subtitle.UserSubtitlePreferences
import java.io.Serializable
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min
import app.media5.TimeFormat
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto

abstract class MediaUtils {

    companion object {

        /** 判斷是否為只含一個斜線的遠端圖片相對路徑（排除本機資料、儲存空間與快取路徑） */
        @JvmStatic
        fun isRemotePosterPath(path: String): Boolean {
            // A path qualifies only if it starts with "/", lies outside /data/ and /storage/, has
            // no /cache/ segment, and contains exactly one slash overall: "/abc.jpg" gives true,
            // while "/a/b.jpg" and "abc.jpg" give false.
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
            // If the service is unavailable, currentModeType is null and the list check is false;
            // an undefined UI mode counts as TV too. The infix or evaluates both operands, so a
            // device is a TV when it lacks a touchscreen, reports TV or undefined mode, or has
            // HDMI-CEC.
            val isTvMode = listOf(Configuration.UI_MODE_TYPE_TELEVISION, Configuration.UI_MODE_TYPE_UNDEFINED)
                .contains(uiModeManager?.currentModeType) or
                packageManager.hasSystemFeature("android.hardware.hdmi.cec")
            return !packageManager.hasSystemFeature("android.hardware.touchscreen") or isTvMode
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
            // Empty input returns 0 at once, without calling the DAO or logging anything.
            if (paths.isEmpty()) {
                return 0
            }
            // Duplicates are dropped before chunking, so each path reaches the DAO once, and
            // touched adds up the DAO's return value for each chunk.
            val distinctPaths = paths.distinct()
            var touched = 0
            distinctPaths.chunked(500).forEachIndexed { index, chunk ->
                touched += dao.markScopeFilesSeen(sourceId, scopeId, chunk, seenAt)
                timber.log.Timber.d(
                    "[ScopeScan][Seen] chunk=%d size=%d sourceId=%s scopeId=%s",
                    index, chunk.size, sourceId, scopeId
                )
            }
            // (size + 499) / 500 is the ceiling of size / 500 and matches the chunk count: 1,001
            // distinct paths give chunks of 500, 500 and 1, logged as 3.
            timber.log.Timber.i(
                "[ScopeScan][Seen] marked sourceId=%s scopeId=%s paths=%d touched=%d chunks=%d",
                sourceId, scopeId, distinctPaths.size, touched, (distinctPaths.size + 499) / 500
            )
            return touched
        }

        /** 解析 ')' 之後以空白分隔的欄位，回傳第 12 與第 13 欄數值之和 */
        @JvmStatic
        fun parseTrailingSum(line: String): Long? {
            // Only text after the first ')' is used; with no ')' the fallback is empty and the
            // result is null.
            val rest = line.substringAfter(')', "").trim()
            if (rest.isEmpty()) return null
            // Splitting on single spaces and then dropping empty strings collapses runs of spaces,
            // but tabs are not separators. Indexes 11 and 12 are the 12th and 13th fields, so "x)
            // S 1 2 3 4 5 6 7 8 9 10 20 30" gives 20 + 30 = 50. Fewer than 13 fields, or a
            // non-numeric field, gives null.
            val parts = rest.split(' ')
                .filter { it.isNotEmpty() }
            val first = parts.getOrNull(11)?.toLongOrNull() ?: return null
            val second = parts.getOrNull(12)?.toLongOrNull() ?: return null
            return second + first
        }

        /**
         * 嚴格過濾條件
         */
        @JvmStatic
        fun passesFilters(
            candidate: SubtitleCandidate,
            preferences: UserSubtitlePreferences,
            failedReasons: MutableList<String>
        ): Boolean {
            // 語言匹配
            val langVariants = preferences.preferredLanguages.flatMap { getLanguageVariants(it) }.toSet()
            // Checks run in order and stop at the first failure, so each rejected candidate adds
            // exactly one reason to failedReasons, a list the caller shares across all candidates.
            // A blank or "und" candidate language, or an empty preference list, skips this test.
            // Otherwise both sides are normalized first, so "zh-TW" matches a preference of "chi".
            val normalizedCandidateLang = normalizeLanguage(candidate.language)
            if (normalizedCandidateLang.isNotBlank() && langVariants.isNotEmpty() &&
                !langVariants.contains(normalizedCandidateLang)
            ) {
                failedReasons.add("language_mismatch:${candidate.language}")
                return false
            }

            // 格式支援
            if (candidate.format !in preferences.preferredFormats) {
                // An empty preferredFormats list rejects every candidate here.
                failedReasons.add("format_not_supported:${candidate.format}")
                return false
            }

            // 評分門檻
            if (candidate.rating < 0f) {
                // Only negative ratings are rejected; a rating of exactly 0 passes.
                failedReasons.add("rating_too_low:${candidate.rating}")
                return false
            }

            // 安全檢查：檔名含可疑路徑或可執行副檔名
            val suspiciousPatterns = listOf("..", "../", ".exe", ".bat", ".cmd", ".com", ".pif", ".scr", ".vbs", ".js", ".jar", ".sh", ".ps1")
            val lowercaseFileName = candidate.fileName.lowercase()
            // Extension patterns are tested against the end of the lowercased name. The ".." and
            // "../" patterns reject only a "../" path segment, not a plain run of two dots.
            if (suspiciousPatterns.any {
                    if (it.startsWith("..")) lowercaseFileName.contains("../") else lowercaseFileName.endsWith(it)
                }) {
                // For example, "sub.srt.exe" and "x/../y.srt" are rejected here, while "show..srt"
                // passes.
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
            candidate: SubtitleCandidate,
            videoInfo: MediaInfo,
            preferences: UserSubtitlePreferences
        ): Float {
            // The score is the sum of up to ten parts and is clamped at zero only at the end.
            // Example: first-choice language (100), format ordinal 0 (90), rating 7.5 (15), 1,000
            // downloads (15), BluRay source (30), identical titles (15), no fps and no upload
            // time, no penalties: the total is 265.
            val langVariants = preferences.preferredLanguages.flatMap { getLanguageVariants(it) }.toSet()
            val normalizedCandidateLang = normalizeLanguage(candidate.language)
            // Only the first preferred language earns the 100-point tier; with no preferences it
            // normalizes to blank and that tier is skipped. Format ordinals 0 to 3 then add 90,
            // 80, 70 or 60, and any later ordinal adds 10.
            val normalizedPreferredLang = normalizeLanguage(preferences.preferredLanguages.firstOrNull() ?: "")

            // 1. 語言匹配度：第一優先語言 100 分，其他優先語言 50 分
            var score = if (normalizedCandidateLang.isNotBlank()) {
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
                0 -> 90f
                1 -> 80f
                2 -> 70f
                3 -> 60f
                else -> 10f
            }

            // 3. 評分加成 (最多20分)
            if (candidate.rating > 0f) {
                // Each rating point adds 2, so a rating of 7.5 adds 15.
                score += candidate.rating / 10f * 20f
            }

            // 4. 下載量 (最多25分)
            if (candidate.downloadCount > 0) {
                // log10 gives 5 points per power of ten: 10 downloads add 5, 1,000 add 15, and
                // 100,000 or more reach the 25 cap.
                score += min(log10(candidate.downloadCount.toDouble()).toFloat() * 5f, 25f)
            }

            // 5. 畫質加成 (最多30分)
            val quality = candidate.source
            if (!quality.isNullOrEmpty()) {
                // The source is matched case-insensitively; any other non-empty value still earns
                // 10, and a null or empty source earns nothing.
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
            // The extension is cut at the last dot before normalizing, and a name with no dot is
            // kept whole.
            val videoName = normalizeTitle(videoInfo.fileName.substringBeforeLast(".", videoInfo.fileName))

            // The containment checks ignore case, but the edit-distance fallback compares
            // characters exactly, case included. An empty video name is contained in any candidate
            // name, which gives 0.8.
            val fileNameSimilarity = when {
                // 完全匹配（忽略大小寫）
                candidateName.equals(videoName, ignoreCase = true) -> 1.0f

                // 候選檔名包含影片檔名
                candidateName.contains(videoName, ignoreCase = true) -> 0.8f

                // 影片檔名包含候選檔名
                videoName.contains(candidateName, ignoreCase = true) -> 0.6f

                // 以編輯距離計算相似度
                else -> {
                    // Similarity is (longer - distance) / longer, between 0 and 1: "abcd" against
                    // "abxd" has distance 1, which gives 0.75 and adds 11.25 points.
                    val longer = if (candidateName.length > videoName.length) candidateName else videoName
                    val shorter = if (candidateName.length > videoName.length) videoName else candidateName
                    if (longer.isEmpty()) {
                        1.0f
                    } else {
                        // 建立 DP 表格：(shorter.length + 1) × (longer.length + 1)
                        val dp = Array(shorter.length + 1) { IntArray(longer.length + 1) }

                        // 初始化第一行和第一列
                        for (i in 0..shorter.length) {
                            // dp[i][j] holds the edit distance between the first i characters of
                            // shorter and the first j characters of longer. Row 0 and column 0 are
                            // pure insertions or deletions.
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
                // The frame rate comes only from the video file name: "Film.23.976fps.mkv" gives
                // 23.976. The candidate's fps must lie within 0.1 of it, and a name without an fps
                // tag gives no bonus.
                if (videoFps != null && abs(fps - videoFps) < 0.1f) {
                    score += 10f
                }
            }

            // 8. 時間（最多10分）
            val daysOld = (System.currentTimeMillis() - (candidate.uploadTime ?: 0L)) / (1000 * 60 * 60 * 24)
            // daysOld and daysOld / 36 both use whole-number division: 100 days gives 10 - 2 = 8
            // points and 364 days gives 0. A null upload time counts from epoch, so it earns
            // nothing.
            if (daysOld < 365L) {
                score += max(0f, 10f - daysOld / 36)
            }

            // 9. 懲罰
            if (candidate.isHearingImpaired) {
                score -= 20f
            }
            if (candidate.isMachineTranslated) {
                score -= 10f
            }

            // 10. 疑似翻錄版本再扣分
            val fileName = candidate.fileName
            // "ts" and "tc" match only as separate tokens, ignoring case, so a file name tagged
            // with either loses 15.
            val isCamRelease = fileName.contains(" cams ", ignoreCase = true) ||
                Regex("""(?<![a-z0-9])(ts|tc)(?![a-z0-9])""", RegexOption.IGNORE_CASE).containsMatchIn(fileName)

            // For example, "Movie.TS.srt" and "Movie ts.srt" count as cam releases, but
            // "tsunami.srt" does not. The 15-point penalty is applied before the clamp to zero.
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
            candidates: List<SubtitleCandidate>,
            videoInfo: MediaInfo,
            preferences: UserSubtitlePreferences,
        ): app.subtitle.FilterResult {
            // Returns one of four results: EmptyResult for an empty list, NoCandidatesAfterFilter
            // with the collected reasons, ScoredMatchSuccess, or SearchError when anything inside
            // the try throws, including the success telemetry call.
            val videoId = videoInfo.id
            // 效能監控，紀錄開始執行時間
            val startTime = System.currentTimeMillis()
            val originalCount = candidates.size

            // This check sits before the try block, so an empty input logs no telemetry.
            if (candidates.isEmpty()) {
                return EmptyResult()
            }

            // 追蹤過濾理由用
            val filterReasons = arrayListOf<String>()

            // filterReasons gains one entry for each rejected candidate across the whole list. The
            // same list is logged joined by ";" and is also returned.
            try {
                // 0.1 前置過濾：移除明顯不符合的字幕
                val filteredCandidates = candidates.filter { candidate ->
                    passesFilters(candidate, preferences, filterReasons)
                }

                // 0.2 如果沒有候選結果通過前置過濾，立即返回
                if (filteredCandidates.isEmpty()) {
                    return NoCandidatesAfterFilter(originalCount, filterReasons)
                }

                // 1. 評分算法：計算每個候選結果的質量分數
                val scoredCandidates = filteredCandidates.map { candidate ->
                    val score = calculateCandidateScore(candidate, videoInfo, preferences)
                    // sortedByDescending is stable, so candidates with equal scores keep their
                    // input order.
                    ScoredCandidate(candidate, score)
                }
                    // 2. 排序：按評分降序排列，最好的結果排在前面
                    .sortedByDescending { it.score }

                // 3. 選取前N個最佳結果給AI服務評估
                val topCandidates: List<SubtitleCandidate> = scoredCandidates
                    .take(preferences.maxCandidatesForAi)
                    .map { it.candidate }
                // filteredCount is the shortlist size after the maxCandidatesForAi limit, not the
                // number that passed filtering; scoredCandidates still holds every passing
                // candidate. take returns them all when fewer remain, and a negative limit throws,
                // which lands in the catch.
                val filteredCount = topCandidates.size
                val duration_ms = System.currentTimeMillis() - startTime

                // 記錄評分結果
                HashTelemetry.logSuccess(
                    selectionId = selectionId,
                    step = ExtractionEvent.SHORTLIST_CREATED,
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

                return ScoredMatchSuccess(
                    ArrayList(topCandidates),
                    originalCount,
                    filteredCount,
                    filterReasons,
                    scoredCandidates,
                    duration_ms,
                )
            } catch (e: Exception) {
                // A failure logs the exception message and then returns the elapsed time, the
                // message and the original count.
                HashTelemetry.logFailure(
                    selectionId = selectionId,
                    step = ExtractionEvent.SHORTLIST_CREATED,
                    layer = HashLayer.LAYER0,
                    mediaId = videoId,
                    reasonCode = "heuristic_filter_error",
                    additionalData = mapOf("original_count" to originalCount.toString(), "error" to (e.message ?: "unknown"))
                )
                // 返回錯誤狀態，表示過濾失敗
                return SearchError(
                    System.currentTimeMillis() - startTime,
                    e.message ?: "Unknown error",
                    originalCount,
                )
            }
        }

        // 語言標準化函數
        @JvmStatic
        fun normalizeLanguage(language: String): String {
            // Blank input and "und" normalize to an empty string, which callers treat as an
            // unknown language that never fails the language filter.
            val normalized = language.trim().lowercase()
            if (normalized.isBlank() || normalized == "und") {
                return ""
            }
            // 處理常見的中文語言代碼
            when (normalized) {
                "sc", "tc", "chi", "chs", "cht", "zho" -> return "zh"
            }
            // Everything except the Chinese aliases and "eng" reduces to the part before the first
            // hyphen. "zh-CN" gives "zh"; "en-US" and "eng" give "en"; "pt-BR" gives "pt".
            // Three-letter codes such as "fra" and underscore forms such as "zh_cn" pass through
            // unchanged.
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
            // Every branch returns either an empty list or a one-element list of the normalized
            // code, so the callers' flatMap builds a set of normalized preferred languages.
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
            // Tags are removed, but dots and other separators stay: "Movie.2020.1080p.BluRay.x264"
            // becomes "Movie.2020...". Only runs of whitespace are collapsed. Language tags are
            // matched together with their leading dot, and the other tags as whole words.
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
            if (path == null || path.isBlank()) {
                return null
            }
            // Both http and https poster URLs on image.tmdb.org are rewritten to the proxy host,
            // and this match is case-sensitive. Null or blank input has already returned null.
            var url = path
                .replace("https://image.tmdb.org/t/p/", "https://img.imageproxy.example/t/p/", false)
                .replace("http://image.tmdb.org/t/p/", "https://img.imageproxy.example/t/p/", false)
            // A bare single-slash path such as "/abc.jpg" is treated as a remote poster and
            // becomes the proxy URL with a w780 size segment.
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

        /**
         * Returns true only when data begins with every byte of prefix. A null prefix, or one
         * longer than data, gives false; an empty prefix gives true.
         */
        @JvmStatic
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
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

        /**
         * An IntArray is widened into a new LongArray, a LongArray is returned as the same
         * instance, and any other value, null included, gives null.
         */
        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        /**
         * quantity.toInt() only selects the plural form, truncating any fraction, while the
         * unconverted quantity is passed as the first format argument, followed by args. So 1.5
         * picks the plural form for 1 but is formatted as 1.5.
         */
        @JvmStatic
        fun getQuantityString(context: Context, id: Int, quantity: Number, vararg args: Any?): String {
            return context.resources.getQuantityString(id, quantity.toInt(), quantity, *args)
        }

        /**
         * Builds newline-separated lines for the recording scope, the channel, the day pattern
         * with an optional any-time note, and padding, with no trailing newline. A null
         * recordNewOnly, recordAnyChannel or recordAnyTime counts as false, but both padding
         * fields must be non-null, or !! throws.
         */
        @JvmStatic
        fun SeriesTimerInfoDto.toDescription(context: Context): String {
            val builder = StringBuilder()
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
            // Padding picks one of four strings. For example, prePaddingSeconds 120 with
            // postPaddingSeconds 0 selects the early-start, on-schedule-end text, with 120
            // formatted by TimeFormat.formatSeconds.
            if (prePaddingSeconds!! > 0) {
                if (postPaddingSeconds!! > 0) {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_early_ending_after,
                            TimeFormat.formatSeconds(context, prePaddingSeconds!!),
                            TimeFormat.formatSeconds(context, postPaddingSeconds!!)
                        )
                    )
                } else {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_early_ending_on_schedule,
                            TimeFormat.formatSeconds(context, prePaddingSeconds!!)
                        )
                    )
                }
            } else {
                if (postPaddingSeconds!! > 0) {
                    builder.append(
                        context.getString(
                            R.string.lbl_starting_on_schedule_ending_after,
                            TimeFormat.formatSeconds(context, postPaddingSeconds!!)
                        )
                    )
                } else {
                    builder.append(context.getString(R.string.lbl_start_end_on_schedule))
                }
            }
            return builder.toString()
        }

    }
}
