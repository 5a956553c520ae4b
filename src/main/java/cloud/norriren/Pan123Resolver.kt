/*
 * Works out title, year, season and episode for a file in a cloud drive folder tree, using the
 * chain of ancestor folder names when the file name alone is not enough. resolveDirectoryContext
 * builds that chain from a relative path, a stored JSON sample or the provider's root directory.
 * buildFileJson writes the chain into a file's JSON, and parseDirectoryContext reads it back with
 * validation. resolveMediaInfo consumes the chain, and buildCacheKey groups episodes sharing
 * source, folder and title. The object holds no mutable state, only a shared Gson instance and
 * precompiled patterns.
 */
package cloud.norriren

import app.logging.AppLog
import app.media3.JunkDetector
import app.media3.MediaTitleParser
import app.media3.SearchQuery
import app.subtitle.CloudDriveProvider
import app.subtitle.CloudFileInfo
import app.text.saver.SaverValueMapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.net.URLEncoder
import java.util.Locale

internal object Pan123Resolver {

    private val GSON = Gson()

    // Key for TV episodes grouped by source, parent folder and title.
    fun buildCacheKey(directoryContext: Pan123DirectoryContext?, parsed: SearchQuery): String? {
        val baseName = parsed.title
        // Returns null for movies, for episode-less entries, without a context, or when the title
        // looks like a season, episode, junk or generic folder name.
        if (directoryContext == null || !parsed.isTv || parsed.episode == null || !isTitleCandidate(baseName)) return null
        // Encoding keeps the slash separators unambiguous: source "a b", parent "12" and title
        // "Show" give "pan123-folder:v1/a+b/12/show".
        val source = URLEncoder.encode(directoryContext.sourceId, "UTF-8")
        val parent = URLEncoder.encode(directoryContext.parentFileId, "UTF-8")
        val title = URLEncoder.encode(baseName.lowercase(Locale.ROOT), "UTF-8")
        return "pan123-folder:v1/$source/$parent/$title"
    }

    // Prefers the file name; falls back to the nearest ancestor folders for title, year, season and episode hints.
    fun resolveMediaInfo(fileName: String, directoryContext: Pan123DirectoryContext): SearchQuery {
        val parsed = MediaTitleParser.parseFileName(fileName)
        var title = parsed.title
        // Drops the extension; a name without a dot is kept whole.
        val localName = fileName.substringBeforeLast('.', fileName).trim()
        // A leading 3–4 digit number before SxxEyy is taken as the title itself, e.g. "1923
        // S01E02" yields "1923".
        val hasYearAndSe = Regex("(?i)^(\\d{3,4})[ ._-]+S\\d{1,2}E\\d{1,3}(?:[ ._-]|$)")
            .find(localName)?.groupValues?.get(1)
        // A Latin-letter title followed by SxxEyy in the file name needs no ancestor lookup.
        val hasLocalSe = title.matches(Regex("[A-Za-z]{10,24}")) && Regex(
            "(?i)^${Regex.escape(title)}(?:[ ._-]+(?:19|20)\\d{2})?[ ._-]+S\\d{1,2}E\\d{1,3}(?:[ ._-]|$)"
        ).containsMatchIn(localName)
        // The ancestor lookup runs only when neither shortcut matched and the name starts like an
        // episode ("E05", "12 ", "第3集") or the parsed title is unusable.
        val needsAncestor = hasYearAndSe == null && !hasLocalSe &&
            (EPISODE_PATTERN.containsMatchIn(localName) || !isTitleCandidate(title))
        // Ancestors are walked nearest-first, skipping season folders and folders whose parsed
        // title fails isTitleCandidate.
        val ancestor = if (needsAncestor) directoryContext.ancestors.asReversed().firstOrNull { node ->
            parseSeasonNumber(node.name) == null && !CHINESE_SEASON_PATTERN.containsMatchIn(node.name.trim()) &&
                    isTitleCandidate(
                        MediaTitleParser.parseFileName(node.name).title
                    )
        }
            else null
        val ancestorInfo = ancestor?.let { MediaTitleParser.parseFileName(it.name) }
        // Taken from the nearest season-named folder even when no title ancestor was found.
        val ancestorSeason = directoryContext.ancestors.asReversed()
            .firstNotNullOfOrNull { parseSeasonNumber(it.name) }

        var season = SEASON_IN_NAME_PATTERN.find(localName)?.groupValues?.get(1)?.toIntOrNull()
        var episode = parsed.episode
        if (episode == null && ancestorInfo != null) {
            // With an ancestor title, a bare leading number such as "07 Finale" becomes episode 7;
            // values outside 1..999 are dropped.
            episode = Regex("^(\\d{1,3})(?:[ ._-]|$)").find(localName)
                ?.groupValues?.get(1)?.toIntOrNull()?.takeIf { it in 1..999 }
        }
        // Season precedence is the SxxEyy marker in the name, then the parser's season, then the
        // ancestor season folder.
        if (season == null) season = parsed.season ?: ancestorSeason
        val clean = hasYearAndSe ?: ancestorInfo?.title ?: title
        val year = parsed.year ?: ancestorInfo?.year
        // A file becomes TV through its ancestors only if an episode or a season folder was also
        // found.
        val tv = parsed.isTv || (ancestorInfo != null && (episode != null || ancestorSeason != null))
        val result = parsed.copy(title = clean, year = year, season = season, episode = episode, isTv = tv)
        // Logged basis: the chosen ancestor, "unresolved" when a lookup found nothing, otherwise
        // "filename".
        val reason = ancestor?.let { "ancestor:${it.id}:${it.name}" } ?: if (needsAncestor) "unresolved" else "filename"
        AppLog.logger.debug(
            "[Pan123][Context] input source=%s parent=%s version=%d origin=%s file=%s basis=%s title=%s season=%s episode=%s tv=%s",
            directoryContext.sourceId, directoryContext.parentFileId, directoryContext.version, directoryContext.origin,
            fileName, reason, result.title, result.season, result.episode, result.isTv
        )
        return result
    }

    /**
     * Any parse failure, a missing "directoryContext" member, a version other than 1, a different
     * source, a blank parent id or a blank ancestor name yields null.
     */
    fun parseDirectoryContext(raw: String, sourceId: String): Pan123DirectoryContext? = try {
        GSON.fromJson(JsonParser.parseString(raw).asJsonObject.get("directoryContext"), Pan123DirectoryContext::class.java)
            ?.takeIf { it.version == 1 && it.sourceId == sourceId && it.parentFileId.isNotBlank() && it.ancestors.all { n -> n.name.isNotBlank() } }
    } catch (_: Throwable) { null }

    fun parseSeasonNumber(name: String): Int? {
        val trimmed = name.trim()
        // Whole-name forms only: "Season 2", "s_03" and "S1" match; "Show S01" does not.
        SEASON_PATTERN.find(trimmed)?.groupValues?.get(1)?.toIntOrNull()?.let { return it }
        if (trimmed.lowercase(Locale.ROOT) in setOf("specials", "special", "特典", "特别篇")) return 0
        CHINESE_SEASON_PATTERN.find(trimmed)?.groupValues?.get(1)?.let { value ->
            value.toIntOrNull()?.let { return it }
            // Chinese numerals are summed: "十二" gives 10 + 2 = 12, "二十" gives 2 × 10 = 20, and a
            // bare "十" counts as 1 × 10.
            val digits = mapOf('零' to 0, '〇' to 0, '一' to 1, '二' to 2, '三' to 3, '四' to 4, '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9)
            var total = 0
            var section = 0
            for (ch in value) {
                if (ch == '十' || ch == '百') {
                    total += (if (section == 0) 1 else section) * if (ch == '十') 10 else 100
                    section = 0
                } else section = digits[ch] ?: return null
            }
            return total + section
        }
        return null
    }

    // Merges the file's fields and the directory context into the existing JSON.
    fun buildFileJson(file: CloudFileInfo, directoryContext: Pan123DirectoryContext, existingJson: String): String {
        // Unparseable or non-object JSON starts a fresh object; existing keys not set below are
        // kept.
        val root = try { JsonParser.parseString(existingJson).asJsonObject } catch (_: Throwable) { JsonObject() }
        root.addProperty("fileId", file.fileId)
        root.addProperty("parentFileId", directoryContext.parentFileId)
        root.addProperty("fileName", file.fileName)
        root.addProperty("size", file.size)
        file.extras["etag"]?.let { root.addProperty("etag", it) }
        // category is written only when the extra parses as an integer.
        file.extras["category"]?.toIntOrNull()?.let { root.addProperty("category", it) }
        root.add("directoryContext", GSON.toJsonTree(directoryContext))
        return GSON.toJson(root)
    }

    /**
     * The name must contain a non-digit, so purely numeric folders such as "2023" are rejected, as
     * are generic category folder names compared in lower case.
     */
    fun isTitleCandidate(name: String): Boolean =
        name.isNotBlank() && name.any { !Character.isDigit(it) } &&
                name.lowercase(Locale.ROOT) !in ROOT_FOLDER_NAMES && parseSeasonNumber(name) == null &&
                !CHINESE_SEASON_PATTERN.containsMatchIn(name) && !JunkDetector.isJunk(name) &&
                !EPISODE_PATTERN.containsMatchIn(name)

    // Builds the ancestor chain from the relative path, a stored sample or the provider's root directory.
    suspend fun resolveDirectoryContext(
        provider: CloudDriveProvider, entity: MediaSourceEntity, parentFileId: String, relativeDir: String?, dao: MediaDao?
    ): Pan123DirectoryContext {
        // Backslashes are normalised, so "Show\\Season 1" gives components "Show" and "Season 1".
        val components = (relativeDir ?: "").replace('\\', '/').split('/').filter { it.isNotBlank() }
        var context = Pan123DirectoryContext(entity.id, parentFileId)
        // Parent id "0" keeps the context without any folders from this method.
        if (parentFileId != "0") {
            if (components.isEmpty()) {
                val stored = dao?.getPan123DirectoryContextSample(entity.id, parentFileId)
                    ?.let { parseDirectoryContext(it, entity.id) }
                // A stored sample is used only if it was saved for this same parent folder.
                if (stored?.parentFileId == parentFileId) context = stored.copy(origin = "stored_partial")
                if (context.ancestors.isEmpty()) {
                    val root = provider.fetchRootDirectory(entity).getOrNull()
                    val rootName = root?.extras?.get("rootDirectoryName")?.takeIf { it.isNotBlank() }
                    // The root name is used only when the parent folder is itself the provider's
                    // root directory.
                    if (root?.extras?.get("rootDirectoryId") == parentFileId && rootName != null) {
                        context = context.withChildFolder(parentFileId, rootName).copy(origin = "capability_partial")
                    }
                }
            } else {
                // A stored chain is prepended only for a single-level relative path.
                val stored = if (components.size == 1 && dao != null) dao.getPan123DirectoryContextSample(entity.id, parentFileId)
                    ?.let { parseDirectoryContext(it, entity.id) }?.takeIf { it.parentFileId == parentFileId } else null
                val ancestors = stored?.ancestors.orEmpty()
                // Only the last path component receives the parent folder id; higher components
                // have a null id.
                context = context.copy(
                    ancestors = ancestors + components.mapIndexed { i, n ->
                        Pan123DirectoryNode(if (i == components.lastIndex) parentFileId else null, n)
                    },
                    origin = if (ancestors.isEmpty()) "scope_display" else "scope_with_stored_partial"
                )
            }
        }
        AppLog.logger.info(
            "[Pan123][Context] start source=%s root=%s version=%d origin=%s depth=%d display=%s",
            entity.id, parentFileId, context.version, context.origin, context.ancestors.size,
            context.ancestors.joinToString("/") { SaverValueMapper.maskToken(it.name) })
        return context
    }

    /**
     * The whole name must be a season marker; SEASON_IN_NAME_PATTERN finds one inside a longer
     * name.
     */
    private val SEASON_PATTERN = Regex("(?i)^(?:season[ ._-]*|s[ ._-]*)(\\d{1,2})$")
    private val CHINESE_SEASON_PATTERN = Regex("^第([零〇一二三四五六七八九十百0-9]{1,3})季$")
    /**
     * Anchored at the start: "S01E02 …", "EP 3", "12" and "第3集" match; the marker must end the
     * name or be followed by a separator.
     */
    private val EPISODE_PATTERN = Regex(
        "(?i)^(?:(?:s\\d{1,2}[ ._-]*)?e(?:p)?[ ._-]*\\d{1,3}|\\d{1,3}|第[0-9一二三四五六七八九十百]+[集话])(?:[ ._\\-]|$)"
    )
    /**
     * Captures the season from tokens such as ".S02E05" or "[S1]" anywhere after a separator or
     * bracket.
     */
    private val SEASON_IN_NAME_PATTERN = Regex(
        "(?i)(?:^|[ ._\\-\\[])(?:s|season[ ._-]*)(\\d{1,2})(?:e|[ ._\\-\\]]|$)"
    )
    /**
     * Generic category folder names, in Chinese and English, that never count as a title.
     */
    private val ROOT_FOLDER_NAMES = setOf(
        "动漫", "动画", "电影", "电视剧", "剧集", "综艺", "纪录片", "资源", "合集", "待整理", "新建文件夹", "下载", "我的文件", "根目录", "全部文件", "正片",
        "video", "videos", "movies", "tv", "anime", "cloud media"
    )
}
