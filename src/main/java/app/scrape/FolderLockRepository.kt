/*
 * Decides whether a folder name is pinned to a TMDB id, keeping the answer in an in-memory map in
 * front of the episode-lock table. lookupLockedId reads the map first, then the DAO on the IO
 * dispatcher, and returns an id only when the lock has a series name and checkTitleHints accepts
 * the caller's title hints against it; a DB hit that passes is copied into the map. persistLock
 * writes the DAO row first and updates the map only after the insert succeeds, refusing to replace
 * a different existing id unless forced. The companion helpers turn folder names and titles into
 * comparable strings for the hint check.
 */
package app.scrape

import timber.log.Timber
import com.garretec.tv.data.database.dao.EpisodeLockDao
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import net.CloseUtils
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FolderLockRepository(
    val episodeLockDao: EpisodeLockDao,
) {
    // 文件夹名 -> 锁定信息的内存缓存
    private val lockCache = ConcurrentHashMap<String, LockInfo>()

    /**
     * Returns the locked id, or null when the name is blank, no usable lock exists, the hints
     * reject it, or the DB query fails. The cache is checked before the DB, so a cached lock is
     * used without reading the DB row for the same folder.
     */
    suspend fun lookupLockedId(folderName: String, titleHints: List<String>, forceUpdate: Boolean): Int? {
        if (folderName.isBlank()) return null
        // Hints are trimmed, blanks dropped and duplicates removed, so an all-blank list reaches
        // checkTitleHints as empty, which rejects the lock unless the forced tv bypass applies.
        val sanitizedHints = titleHints
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()

        // 先查内存缓存
        val cached = lockCache[folderName]
        if (cached != null) {
            val lockedId = cached.tmdbId
            // A lock without seriesName cannot be checked against hints, so it is evicted from
            // both the map and the DB and treated as no lock; a failed DB delete is only logged
            // and null is still returned.
            if (cached.seriesName == null) {
                Timber.w("⚠️ [FolderLock] Removing old lock without seriesName for $folderName")
                lockCache.remove(folderName)
                try {
                    withContext(Dispatchers.IO) {
                        episodeLockDao.delete(folderName)
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still stops; every other exception
                    // is logged and swallowed, and the same pattern repeats in the other catch
                    // blocks.
                    if (e is CancellationException) throw e
                    Timber.e(e, "❌ [FolderLock] Failed to delete old lock from DB for $folderName")
                }
                return null
            }
            if (!checkTitleHints(folderName, cached, sanitizedHints, forceUpdate)) return null
            // Counted only after the hint check passes, so rejected lookups do not raise the hit
            // count.
            cached.hitCount++
            Timber.d("🎯 [FolderLock] Memory hit for $folderName -> ID: $lockedId (Hits: ${cached.hitCount})")
            return lockedId
        }
        // 再查数据库
        try {
            val fromDb = withContext(Dispatchers.IO) {
                episodeLockDao.getByPath(folderName)
            }
            // A DB row goes through the same seriesName and hint checks as a cached one; here the
            // delete sits inside the outer try, so a failure is logged and falls through to the
            // final null.
            if (fromDb != null) {
                if (fromDb.seriesName == null) {
                    Timber.w("⚠️ [FolderLock] Removing old lock without seriesName for $folderName")
                    withContext(Dispatchers.IO) {
                        episodeLockDao.delete(folderName)
                    }
                    return null
                }
                val candidate = LockInfo(
                    fromDb.tmdbId,
                    fromDb.mediaType,
                    fromDb.seriesName
                )
                if (!checkTitleHints(folderName, candidate, sanitizedHints, forceUpdate)) return null
                // Only a lock that passed the hint check is cached, so a rejected lookup leaves
                // the map empty and the next call reads the DB again.
                lockCache[folderName] = candidate
                Timber.d("🎯 [FolderLock] DB hit for $folderName -> ID: ${fromDb.tmdbId}")
                return fromDb.tmdbId
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "❌ [FolderLock] Failed to query DB for $folderName")
        }

        return null
    }
    suspend fun persistLock(
        folderName: String,
        tmdbId: Int?,
        mediaType: String?,
        seriesName: String?,
        forceUpdate: Boolean
    ) {
        // -1 is treated like a missing id, and a blank folder name never gets a lock.
        if (folderName.isBlank() || tmdbId == null || tmdbId == -1) return
        if (seriesName.isNullOrBlank()) {
            Timber.w("[FolderLock] Skip lock without seriesName for $folderName -> ID: $tmdbId, mediaType=$mediaType")
            return
        }

        // 锁定冲突检测：如果已有锁定且ID不同，除非forceUpdate，否则拒绝覆盖
        val existingLock = lockCache[folderName]
        // When the memory cache has no entry, the DB is consulted too, so a differing lock that
        // exists only in the DB is also detected.
        val existingId = existingLock?.tmdbId ?: try {
            // The existing id comes from the map or, failing that, from the DB, ignoring DB rows
            // without seriesName; a failed query yields null and the write goes ahead as if no
            // lock existed.
            withContext(Dispatchers.IO) {
                episodeLockDao.getByPath(folderName)
            }?.takeIf { it.seriesName != null }?.tmdbId
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "❌ [FolderLock] Failed to query DB for $folderName")
            null
        }
        // Only a different id is a conflict, so re-persisting the same id rewrites the row with a
        // fresh createdAt and the new mediaType and seriesName. Example: existing 1399, new 1400,
        // forceUpdate false, so it is logged and skipped.
        if (existingId != null && existingId != tmdbId && !forceUpdate) {
            Timber.w("⚠️ [FolderLock] Conflict detected in $folderName: Existing $existingId vs New $tmdbId. Use forceUpdate=true to override.")
            return
        }

        try {
            withContext(Dispatchers.IO) {
                // A null mediaType is stored as an empty string in the row but kept as null in the
                // cached LockInfo.
                val entity = EpisodeLockEntity(
                    parentPath = folderName,
                    tmdbId = tmdbId,
                    mediaType = mediaType.orEmpty(),
                    seriesName = seriesName,
                    createdAt = System.currentTimeMillis()
                )
                episodeLockDao.insert(entity)
            }
            Timber.i("🔒 [FolderLock] Persisted $folderName -> ID: $tmdbId to DB")
            // The map is updated only after the insert returns, so a failed write leaves any
            // previous cached lock in place.
            lockCache[folderName] = LockInfo(tmdbId, mediaType, seriesName)
            Timber.i("🔒 [FolderLock] Locked $folderName to ID: $tmdbId (seriesName=$seriesName, memory)")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "❌ [FolderLock] Failed to persist lock to DB for $folderName")
        }
    }

    // Overload without forceUpdate, which defaults to false.
    suspend fun persistLock(
        folderName: String,
        tmdbId: Int?,
        mediaType: String?,
        seriesName: String?,
    ) {
        persistLock(folderName, tmdbId, mediaType, seriesName, false)
    }

    /**
     * The junk repair's record of a TMDB match for [folderKey] (CloudScraper.repairJunkTitle). No store in the
     * tree keeps a folder's match images (the episode-lock row has no poster or backdrop), so it is logged only;
     * the result carrying [posterUrl]/[backdropUrl] is saved by the caller's media row.
     */
    fun saveMatch(folderKey: String, tmdbId: Int, posterUrl: String?, backdropUrl: String?, forceUpdate: Boolean) {
        // Only whether each URL is present is logged, not the URLs themselves.
        Timber.i("🔒 [FolderLock] Match %s -> ID: %d poster=%s backdrop=%s force=%s", folderKey, tmdbId, posterUrl != null, backdropUrl != null, forceUpdate)
    }

    /**
     * Returns true when the lock may be used for these hints. Forced tv locks take a bypass path;
     * otherwise at least one hint must match seriesName via titlesMatch.
     */
    private fun checkTitleHints(
        folderName: String,
        lockInfo: LockInfo,
        sanitizedHints: List<String>,
        forceUpdate: Boolean
    ): Boolean {
        val lockedTitle = lockInfo.seriesName ?: return false
        val lockedId = lockInfo.tmdbId
        val matchedHint = sanitizedHints.firstOrNull { titlesMatch(it, lockedTitle) }

        val mediaTypeValue = lockInfo.mediaType
        // mediaType is nullable and String?.equals returns false for null, so a lock with no media
        // type never takes the bypass.
        if (forceUpdate && mediaTypeValue.equals("tv", ignoreCase = true)) {
            // The bypass is refused only when the locked title and some hint both yield an
            // extractable English title and the two disagree; if the locked title yields null, any
            // hints pass, including none.
            val lockedSeriesHint = extractTitleHint(lockedTitle)
            val conflictHint = if (lockedSeriesHint != null) {
                sanitizedHints
                    .mapNotNull { hint ->
                        extractTitleHint(hint)?.let { hint to it }
                    }
                    .firstOrNull { (_, hintSeries) ->
                        !titlesMatch(hintSeries, lockedSeriesHint)
                    }
                    ?.first
            } else {
                null
            }

            if (conflictHint != null) {
                Timber.w(
                    "[FolderLock] Reject tv episode bypass because title hint conflicts: folder=%s, hint=%s, locked=%s, tmdbId=%d",
                    folderName,
                    conflictHint,
                    lockedTitle,
                    lockedId
                )
                return false
            }

            Timber.i(
                "[FolderLock] Bypass title check for tv episode: folder=%s, hints=%s, locked=%s, tmdbId=%d, matchedHint=%s",
                folderName,
                sanitizedHints.joinToString(separator = " | ").ifBlank { "<empty>" },
                lockedTitle,
                lockedId,
                matchedHint ?: "<none>"
            )
            return true
        }

        // Outside the forced tv path, empty hints cannot confirm a lock.
        if (sanitizedHints.isEmpty()) {
            Timber.w("[FolderLock] No title hints for $folderName, ignoring lock")
            return false
        }

        if (matchedHint != null) {
            Timber.d("[FolderLock] Title hint matched for $folderName: hint='$matchedHint' locked='$lockedTitle'")
            return true
        }

        Timber.w(
            "[FolderLock] Title mismatch for $folderName: hints='${sanitizedHints.joinToString(separator = " | ")}' vs locked='$lockedTitle', ignoring lock"
        )
        return false
    }

    companion object {
        private val LETTER_PATTERN = Regex("[A-Za-z]")
        private val NOISE_TOKENS = setOf(
            "2160p", "1080p", "720p", "480p", "x265", "x264", "h264", "h265", "hevc",
            "web", "webdl", "webrip", "bluray", "bdrip", "remux", "hdr", "dv", "aac",
            "dts", "ddp", "atmos", "nf", "amzn"
        )

        /**
         * 从文件夹名中提取由英文单词组成的"标题部分"。
         *
         * 返回 null 表示无法可靠提取标题。
         */
        private fun extractTitleHint(folderName: String): String? {
            // 剔除括号内容
            var s = Pattern.compile("[\\[\\(（【].*?[\\]\\)）】]").matcher(folderName).replaceAll(" ")

            // Cuts from the first episode, season, year, resolution or codec marker to the end of
            // the string. Example: 'Breaking.Bad.S01E02.1080p' becomes 'Breaking.Bad. ' because
            // the match starts at the word boundary before S01E02.
            val removeTailRegex = Pattern.compile(
                "(?i)\\b(" +
                    "S\\d{1,2}E\\d{1,3}|" +
                    "S\\d{1,2}|" +
                    "Season[\\s._-]*\\d{1,2}|" +
                    "Episode[\\s._-]*\\d{1,3}|" +
                    "EP?\\d{1,3}|" +
                    "19\\d{2}|20\\d{2}|" +
                    "2160p|1080p|720p|480p|" +
                    "WEB[-\\s._]?DL|WEBRIP|BLURAY|BDRIP|REMUX|" +
                    "x26[45]|h26[45]|HEVC|AAC|DTS|DDP|HDR|DV|NF|AMZN" +
                    ")\\b.*$"
            )

            s = removeTailRegex.matcher(s).replaceAll(" ")

            // Tokens must start with a letter, so bare numbers are dropped, and release tags still
            // left before the cut are removed through NOISE_TOKENS; 'Breaking.Bad. ' yields
            // breaking and bad.
            val tokens = """[A-Za-z][A-Za-z0-9]*""".toRegex()
                .findAll(s)
                .map { it.value.lowercase(Locale.ROOT) }
                .filter { it.isNotBlank() && it !in NOISE_TOKENS }
                .toList()
            if (tokens.isEmpty()) return null

            // Example: 'breaking bad' passes with two tokens; a lone 'dark' has one token and four
            // letters and gives null, while a lone 'stranger' passes with eight letters.
            val letters = tokens.sumOf { token -> token.count { it.isLetter() } }
            // 至少两个词或六个字母才视为可靠标题
            if (tokens.size < 2 && letters < 6) return null
            return tokens.joinToString(" ")
        }

        /**
         * 标题近似匹配（用于标题提示与锁定的 seriesName 的比较）。
         * 尽量做"宽松但不乱"的匹配：
         * - normalize 后包含关系
         * - 或相似度
         */
        private fun titlesMatch(hint: String, lockedTitle: String): Boolean {
            // Runs a strict pass on normalizeTitle output, then the same tests on
            // CloseUtils.normalizeLoose output, then a similarity score of at least 0.92; the
            // first test that succeeds returns true.
            val nHint = normalizeTitle(hint)
            val nLocked = normalizeTitle(lockedTitle)

            if (nHint.isBlank() || nLocked.isBlank()) return false
            if (nHint == nLocked) return true

            // Accept "containment" only when the shorter title is long enough:
            // at least 4 chars if Latin letters are present (2 otherwise), and at least half of the longer one.
            val containment = nHint.contains(nLocked) || nLocked.contains(nHint)
            if (containment) {
                val shorter = minOf(nHint.length, nLocked.length)
                val longer = maxOf(nHint.length, nLocked.length)
                val containsLatinLetters = LETTER_PATTERN.containsMatchIn(nHint) || LETTER_PATTERN.containsMatchIn(nLocked)
                val minChars = if (containsLatinLetters) 4 else 2
                // Example: hint 'Office' and locked 'The Office' normalize to 'office' and
                // 'theoffice'; containment holds, and 6 ≥ 4 and 6 ≥ 9 × 0.5, so they match. Hint
                // 'Of' gives 'of', which fails this step on the four-character minimum.
                if (shorter >= minChars && shorter >= longer * 0.5) {
                    return true
                }
            }

            val sHint = CloseUtils.normalizeLoose(hint)
            val sLocked = CloseUtils.normalizeLoose(lockedTitle)
            // A blank loose form on either side ends the comparison with false before the
            // similarity fallback is reached.
            if (sHint.isBlank() || sLocked.isBlank()) return false
            if (sHint == sLocked) return true
            if (sHint.contains(sLocked) || sLocked.contains(sHint)) {
                val shorter = minOf(sHint.length, sLocked.length)
                val longer = maxOf(sHint.length, sLocked.length)
                val containsLatinLetters = LETTER_PATTERN.containsMatchIn(sHint) || LETTER_PATTERN.containsMatchIn(sLocked)
                val minChars = if (containsLatinLetters) 4 else 2
                if (shorter >= minChars && shorter >= longer * 0.5) {
                    return true
                }
            }

            // Similarity fallback for "close but not identical" titles.
            return CloseUtils.similarity(sHint, sLocked) >= 0.92f
        }

        private fun normalizeTitle(value: String): String {
            // Lowercases, then removes separators and every character outside a-z, 0-9 and the
            // common CJK range, so 'The.Office-US' becomes 'theofficeus'; spaces are removed too,
            // so word boundaries do not survive.
            return value.lowercase()
                .replace(Regex("[\\s._-]+"), " ")
                .replace(Regex("[^a-z0-9\\u4e00-\\u9fa5]"), "")
                .trim()
        }
    }
}
