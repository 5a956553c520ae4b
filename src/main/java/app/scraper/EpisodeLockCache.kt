/*
 * Maps a season folder path to a TMDB id and keeps that mapping in the database through
 * EpisodeLockDao, with a ConcurrentHashMap in front of it as a read cache. lookupLockedId checks
 * memory first and the database second. In both layers it deletes any lock that has no seriesName.
 * It returns the id only when checkTitleHints accepts the current file's title hints, and it
 * copies accepted database hits into memory. saveLock writes the database before memory and
 * refuses to replace a different in-memory id unless forceUpdate is set. The companion's
 * titlesMatch and extractTitleHint supply the title comparison used by the check.
 */
package app.scraper

import app.scraper.matching.MatchUtils
import com.garretec.tv.data.database.dao.EpisodeLockDao
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * 季级文件夹锁缓存
 *
 * 核心逻辑：
 * 1. 将季文件夹路径锁定到 TMDB ID (Folder Path -> TMDB ID)
 * 2. 存储：数据库 + 内存 (ConcurrentHashMap)
 * 3. 内存作为数据库的缓存
 */
class EpisodeLockCache(
    private val episodeLockDao: EpisodeLockDao
) {
    
    /**
     * 数据库实体转内存缓存数据
     */
    data class LockInfo(
        val tmdbId: Int,
        val mediaType: String?,
        val seriesName: String?,  // 用于季级锁的标题校验
        var hitCount: Int = 0
    )
    
    // 内存缓存（作为数据库的快速访问层）
    private val memoryLocks = ConcurrentHashMap<String, LockInfo>()
    
    /**
     * 查询文件夹是否已锁定
     * @param folderPath 季文件夹路径
     * @param titleHints 当前文件的候选标题（用于校验）
     * @param allowTvBypassForEpisodeFile 是否允许对 tv 剧集文件跳过标题校验
     * @return TMDB ID，如果未锁定或校验失败则返回 null
     */
    suspend fun lookupLockedId(
        folderPath: String,
        titleHints: List<String>,
        allowTvBypassForEpisodeFile: Boolean
    ): Int? {
        /**
         * A blank path never matches. Hints are trimmed, blanks dropped and duplicates removed, so
         * [" Foo ", "Foo", ""] becomes ["Foo"].
         */
        if (folderPath.isBlank()) return null
        val normalizedHints = titleHints
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()

        // 1. 先查内存（快速）
        memoryLocks[folderPath]?.let { lockInfo ->
            val lockedId = lockInfo.tmdbId
            // A lock without seriesName cannot be title-checked, so it is removed from memory and
            // the database and treated as a miss. A failed database delete is only logged, and the
            // lookup still returns null.
            if (lockInfo.seriesName == null) {
                Timber.w("⚠️ [FolderLock] Removing old lock without seriesName for $folderPath")
                memoryLocks.remove(folderPath)
                try {
                    withContext(Dispatchers.IO) {
                        episodeLockDao.deleteByFolderPath(folderPath)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so that the generic catch does not swallow
                    // coroutine cancellation.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    Timber.e(e, "❌ [FolderLock] Failed to delete old lock from DB for $folderPath")
                }
                return null
            }
            
            // 校验标题
            if (!checkTitleHints(folderPath, lockInfo, normalizedHints, allowTvBypassForEpisodeFile)) {
                // A rejected memory lock stays cached and is not deleted. The database is not
                // consulted, so the memory entry alone decides this lookup.
                return null
            }
            
            // hitCount counts memory hits only. It starts at 0 for both database loads and saves,
            // and it is never persisted.
            lockInfo.hitCount++
            Timber.d("🎯 [FolderLock] Memory hit for $folderPath -> ID: $lockedId (Hits: ${lockInfo.hitCount})")
            return lockedId
        }
        
        // 2. 查数据库
        return try {
            // This is reached only on a memory miss.
            val lock = withContext(Dispatchers.IO) {
                episodeLockDao.getByFolderPath(folderPath)
            }
            if (lock != null) {
                // This is the same cleanup as on the memory path, but here a delete failure
                // reaches the outer catch and becomes null.
                if (lock.seriesName == null) {
                    Timber.w("⚠️ [FolderLock] Removing old lock without seriesName for $folderPath")
                    withContext(Dispatchers.IO) {
                        episodeLockDao.deleteByFolderPath(folderPath)
                    }
                    return null
                }
                
                // 校验标题
                val lockInfo = LockInfo(lock.tmdbId, lock.mediaType, lock.seriesName)
                // A database lock that fails the title check is not cached, so the next lookup for
                // this folder queries the database again.
                if (!checkTitleHints(folderPath, lockInfo, normalizedHints, allowTvBypassForEpisodeFile)) {
                    return null
                }
                
                // 回写到内存
                memoryLocks[folderPath] = lockInfo
                
                Timber.d("🎯 [FolderLock] DB hit for $folderPath -> ID: ${lock.tmdbId}")
                lock.tmdbId
            } else {
                null
            }
        } catch (e: Exception) {
            // Any database error is treated as "not locked" and returns null.
            if (e is kotlinx.coroutines.CancellationException) throw e
            Timber.e(e, "❌ [FolderLock] Failed to query DB for $folderPath")
            null
        }
    }
    
    /**
     * 建立文件夹锁（持久化到数据库）
     * @param folderPath 季文件夹路径
     * @param tmdbId TMDB ID
     * @param mediaType 媒体类型
     * @param seriesName 剧集名称（用于季级锁校验）
     */
    suspend fun saveLock(
        folderPath: String,
        tmdbId: Int?,
        mediaType: String?,
        seriesName: String?,
        forceUpdate: Boolean = false
    ) {
        // A null id and -1 both mean there is no id, so the method returns without logging.
        if (folderPath.isBlank() || tmdbId == null || tmdbId == -1) return

        // 缺少 seriesName 时不写锁
        if (seriesName.isNullOrBlank()) {
            Timber.w("[FolderLock] Skip lock without seriesName for $folderPath -> ID: $tmdbId, mediaType=$mediaType")
            return
        }
        
        // 冲突检测：ID 不同且未强制更新时不覆盖
        val existingLock = memoryLocks[folderPath]
        // The conflict check consults memory only. A differing lock that exists only in the
        // database is overwritten by the upsert. Re-saving the same id proceeds and resets
        // hitCount to 0.
        if (existingLock != null && existingLock.tmdbId != tmdbId && !forceUpdate) {
            Timber.w("⚠️ [FolderLock] Conflict detected in $folderPath: Existing ${existingLock.tmdbId} vs New $tmdbId. Use forceUpdate=true to override.")
            return
        }
        
        try {
            withContext(Dispatchers.IO) {
                val entity = EpisodeLockEntity(
                    folderPath = folderPath,
                    tmdbId = tmdbId,
                    mediaType = mediaType,
                    seriesName = seriesName
                )
                // The database is written before memory, so if the upsert throws, memory keeps its
                // previous entry.
                episodeLockDao.upsert(entity)
            }
            Timber.i("🔒 [FolderLock] Persisted $folderPath -> ID: $tmdbId to DB")
            
            // 更新内存缓存
            memoryLocks[folderPath] = LockInfo(tmdbId, mediaType, seriesName)
            
            Timber.i("🔒 [FolderLock] Locked $folderPath to ID: $tmdbId (seriesName=$seriesName, memory)")
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Timber.e(e, "❌ [FolderLock] Failed to persist lock to DB for $folderPath")
        }
    }

    /**
    * 检查候选标题是否与锁定的剧集名匹配
    */
    private fun checkTitleHints(
        folderPath: String,
        lockInfo: LockInfo,
        hints: List<String>,
        allowTvBypassForEpisodeFile: Boolean
    ): Boolean {
        // A null seriesName always rejects the lock.
        val lockedSeriesName = lockInfo.seriesName ?: return false

        // matchedHint is computed before the tv branch. Inside that branch it is used only for
        // logging.
        val matchedHint = hints.firstOrNull { hint ->
            titlesMatch(hint, lockedSeriesName)
        }

        // tv 剧集文件可跳过标题校验，但提取出的标题提示与锁定名冲突时拒绝
        if (allowTvBypassForEpisodeFile && lockInfo.mediaType.equals("tv", ignoreCase = true)) {
            // If the locked name yields no extractable hint, there is nothing to conflict with and
            // the bypass is accepted. Raw hints that yield no extractable hint are skipped. For
            // example, locked "Breaking Bad" gives "breaking bad", while
            // "Better.Call.Saul.S01E02.1080p" gives "better call saul", which does not match, so
            // the lock is rejected.
            val lockedHint = extractTitleHint(lockedSeriesName)
            val conflictingHint = lockedHint?.let { locked ->
                hints.mapNotNull { rawHint ->
                    extractTitleHint(rawHint)?.let { rawHint to it }
                }.firstOrNull { (_, h) ->
                    !titlesMatch(h, locked)
                }?.first
            }

            if (conflictingHint != null) {
                Timber.w(
                    "[FolderLock] Reject tv episode bypass because title hint conflicts: " +
                        "folder=%s, hint=%s, locked=%s, tmdbId=%d",
                    folderPath,
                    conflictingHint,
                    lockedSeriesName,
                    lockInfo.tmdbId
                )
                return false
            }

            Timber.i(
                "[FolderLock] Bypass title check for tv episode: folder=%s, hints=%s, locked=%s, tmdbId=%d, matchedHint=%s",
                folderPath,
                hints.joinToString(" | ").ifBlank { "<empty>" },
                lockedSeriesName,
                lockInfo.tmdbId,
                matchedHint ?: "<none>"
            )
            // The bypass accepts even when hints is empty.
            return true
        }

        // 其余情况必须有候选标题与锁定名匹配
        return if (hints.isEmpty()) {
            Timber.w("[FolderLock] No title hints for $folderPath, ignoring lock")
            false
        } else if (matchedHint != null) {
            Timber.d("[FolderLock] Title hint matched for $folderPath: hint='$matchedHint' locked='$lockedSeriesName'")
            true
        } else {
            Timber.w("[FolderLock] Title mismatch for $folderPath: hints='${hints.joinToString(" | ")}' vs locked='$lockedSeriesName', ignoring lock")
            false
        }
    }
    
    // Title matching helpers
    companion object {
        /**
         * These tags drop words that the truncating regex below did not remove, such as "atmos",
         * which that regex does not list.
         */
        private val QUALITY_TAGS = setOf(
            "2160p", "1080p", "720p", "480p",
            "x265", "x264", "h264", "h265", "hevc",
            "web", "webdl", "webrip", "bluray", "bdrip",
            "remux", "hdr", "dv", "aac", "dts", "ddp", "atmos",
            "nf", "amzn"
        )
        /**
         * When either side contains a Latin letter, containment needs a shorter side of at least 4
         * characters instead of 2.
         */
        private val LETTER_PATTERN = Regex("[A-Za-z]")

        // 去掉括号内容及季集/年份/画质等标记后，提取剩余的英文标题词
        fun extractTitleHint(title: String): String? {
            // The first replace removes each bracketed segment, ASCII or full-width, matching
            // non-greedily. The second replace cuts everything from the first season, episode,
            // year or quality token to the end of the string.
            val stripped = title
                .replace(Regex("[\\[\\(（【].*?[\\]\\)）】]"), " ")
                .replace(
                    Regex(
                        "(?i)\\b(S\\d{1,2}E\\d{1,3}|S\\d{1,2}|Season[\\s._-]*\\d{1,2}|Episode[\\s._-]*\\d{1,3}|EP?\\d{1,3}|19\\d{2}|20\\d{2}|2160p|1080p|720p|480p|WEB[-\\s._]?DL|WEBRIP|BLURAY|BDRIP|REMUX|x26[45]|h26[45]|HEVC|AAC|DTS|DDP|HDR|DV|NF|AMZN)\\b.*$"
                    ),
                    " "
                )

            // Words must start with a Latin letter, so a title written only in CJK characters
            // yields no words and returns null.
            val words = Regex("[A-Za-z][A-Za-z0-9]*")
                .findAll(stripped)
                .map { it.value.lowercase() }
                .filter { it !in QUALITY_TAGS }
                .toList()

            // The result is kept only with at least two words or six letters. "Lost" is one word
            // with 4 letters, so it gives null. "Friends" has 7 letters, so it gives "friends".
            val totalLetters = words.sumOf { word -> word.count { it.isLetter() } }
            return if (words.size >= 2 || totalLetters >= 6) {
                words.joinToString(" ")
            } else {
                null
            }
        }

        fun titlesMatch(a: String, b: String): Boolean {
            val aMain = normalizeTitle(a)
            val bMain = normalizeTitle(b)
            // A side that normalizes to empty never matches.
            if (aMain.isNullOrBlank() || bMain.isNullOrBlank()) return false

            // 规范化后完全一致
            if (aMain == bMain) return true

            // 包含关系且较短一方足够长时视为命中（含字母时要求更长）
            if (aMain.contains(bMain) || bMain.contains(aMain)) {
                // For example, "theoffice" (length 9) contains "office" (length 6). Since 6 ≥ 4
                // and 6 ≥ 4.5, this is a match. "lost" inside "lostinspace" (length 11) fails,
                // because 4 < 5.5.
                val minLen = minOf(aMain.length, bMain.length)
                val maxLen = maxOf(aMain.length, bMain.length)
                // Titles without Latin letters, such as CJK or digits, only need a shorter side of
                // length 2.
                val requiredMinLen = if (LETTER_PATTERN.containsMatchIn(aMain) || LETTER_PATTERN.containsMatchIn(bMain)) 4 else 2
                if (minLen >= requiredMinLen && minLen >= maxLen * 0.5) return true
            }

            // 统一用 MatchUtils.normalizeForMatch 清理两边的标题
            val cleanA = MatchUtils.normalizeForMatch(a)
            val cleanB = MatchUtils.normalizeForMatch(b)
            if (cleanA.isBlank() || cleanB.isBlank()) return false

            if (cleanA == cleanB) return true

            // 清理后的包含关系判断
            if (cleanA.contains(cleanB) || cleanB.contains(cleanA)) {
                val minLen = minOf(cleanA.length, cleanB.length)
                val maxLen = maxOf(cleanA.length, cleanB.length)
                val requiredMinLen = if (LETTER_PATTERN.containsMatchIn(cleanA) || LETTER_PATTERN.containsMatchIn(cleanB)) 4 else 2
                if (minLen >= requiredMinLen && minLen >= maxLen * 0.5) return true
            }

            // 相似度作为最终回退
            val similarity = MatchUtils.similarity(cleanA, cleanB)
            // This is the last fallback. It matches only when MatchUtils.similarity is at least
            // 0.92.
            return similarity >= 0.92f
        }

        /**
         * 标准化用于比较的名称，剔除特殊字符
         */
        private fun normalizeTitle(title: String): String {
            return title.lowercase()
                .replace(Regex("[\\s._-]+"), " ")
                .replace(Regex("[^a-z0-9\\u4e00-\\u9fa5]"), "")
                .trim()
        }
    }
}
