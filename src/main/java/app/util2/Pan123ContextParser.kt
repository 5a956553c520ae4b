package app.util2

import app.cloud.resolver.CloudDriveFile
import app.cloud.resolver.SourceConnector
import timber.log.Timber
import app.media5.FileNameParser
import app.media5.JunkDetector
import app.media5.ParsedInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import java.net.URLEncoder
import java.util.regex.Pattern

internal object Pan123ContextParser {

    private val gson = Gson()
    private val NON_SEASON_FOLDER_NAMES = setOf(
        "动漫", "动画", "电影", "电视剧", "剧集", "综艺", "纪录片", "资源", "合集", "待整理", "新建文件夹",
        "下载", "我的文件", "根目录", "全部文件", "正片", "video", "videos", "movies", "tv", "anime", "cloud media"
    )
    private val SEASON_FOLDER_PATTERN = Regex("""(?i)^(?:season[ ._-]*|s[ ._-]*)(\d{1,2})$""")
    private val CHINESE_SEASON_PATTERN = Regex("""^第([零〇一二三四五六七八九十百0-9]{1,3})季$""")
    private val EPISODE_PATTERN = Regex("""(?i)^(?:(?:s\d{1,2}[ ._-]*)?e(?:p)?[ ._-]*\d{1,3}|\d{1,3}|第[0-9一二三四五六七八九十百]+[集话])(?:[ ._\-]|$)""")
    private val SEASON_IN_FILENAME_PATTERN = Regex("""(?i)(?:^|[ ._\-\[])(?:s|season[ ._-]*)(\d{1,2})(?:e|[ ._\-\]]|$)""")

    /** 为目录上下文中可识别标题的剧集文件生成按标题分组的目录键，条件不满足时返回 null。 */
    fun buildFolderKey(directoryContext: Pan123DirectoryContext?, parsed: ParsedInfo): String? {
        val title = parsed.title
        if (directoryContext != null && parsed.isTvShow && parsed.episode != null && isTitleCandidate(title)) {
            // Each part is URL-encoded so a "/" inside an id or title cannot shift the key
            // segments. The title is lowercased so case variants share one key.
            val source = URLEncoder.encode(directoryContext.sourceId, "UTF-8")
            val parent = URLEncoder.encode(directoryContext.parentFileId, "UTF-8")
            val key = URLEncoder.encode(title.lowercase(), "UTF-8")
            return "pan123-folder:v1/$source/$parent/$key"
        }
        return null
    }

    /**
     * 结合目录上下文补全文件名解析出的标题、年份、季与集信息。
     */
    fun resolveMediaInfo(
        fileName: String,
        directoryContext: Pan123DirectoryContext
    ): ParsedInfo {
        val fileInfo = FileNameParser.parse(fileName)
        // Drops the extension. A name without a dot is kept whole.
        val normalizedFileName = fileName.substringBeforeLast('.', fileName).trim()
        // A 3 or 4 digit prefix before SxxEyy is taken as the title, e.g. "1923 S01E02" gives
        // "1923".
        val prefixedTitle = normalizedFileName.firstMatchGroup1(
            """(?i)^(\d{3,4})[ ._-]+S\d{1,2}E\d{1,3}(?:[ ._-]|$)"""
        )
        // A Latin-only title of 10 to 24 letters that directly prefixes SxxEyy (optionally with a
        // year between) is trusted from the file itself, so no ancestor folder title replaces it.
        val fileTitleIsReusablePrefix = fileInfo.title.matches(Regex("[A-Za-z]{10,24}"))
            && Regex(
                """(?i)^${Regex.escape(fileInfo.title)}(?:[ ._-]+(?:19|20)\d{2})?[ ._-]+S\d{1,2}E\d{1,3}(?:[ ._-]|$)"""
            ).containsMatchIn(normalizedFileName)
        val fileLooksLikeBareEpisode = prefixedTitle == null
            && !fileTitleIsReusablePrefix
            && (EPISODE_PATTERN.containsMatchIn(normalizedFileName) || !isTitleCandidate(fileInfo.title))
        // Walk ancestors from the nearest folder outward and take the first that is not a season
        // folder and whose parsed title is a usable title of at least two characters.
        val ancestorNode = if (fileLooksLikeBareEpisode) {
            directoryContext.ancestors.asReversed().firstOrNull { node ->
                parseSeasonNumber(node.name) == null
                    && !CHINESE_SEASON_PATTERN.matches(node.name.trim())
                    && FileNameParser.parse(node.name)
                        .title
                        .let { title -> title.length >= 2 && isTitleCandidate(title) }
            }
        } else {
            null
        }
        val ancestorInfo = ancestorNode?.let { ancestor -> FileNameParser.parse(ancestor.name) }
        val ancestorSeason = directoryContext.ancestors
            .asReversed()
            .firstNotNullOfOrNull { node -> parseSeasonNumber(node.name) }
        val filenameSeason = SEASON_IN_FILENAME_PATTERN.find(normalizedFileName)
            ?.groupValues
            ?.getOrNull(1)
            ?.toIntOrNull()
        // A leading number becomes the episode only when the file parser found none and an
        // ancestor title exists, e.g. "07 xxx" gives 7. Zero is rejected.
        val standaloneEpisode = if (fileInfo.episode == null && ancestorInfo != null) {
            normalizedFileName.firstMatchGroup1("""^(\d{1,3})(?:[ ._-]|$)""")
                ?.toIntOrNull()
                ?.takeIf { it in 1..999 }
        } else {
            null
        }
        val trustedTitle = prefixedTitle ?: ancestorInfo?.title ?: fileInfo.title
        val year = fileInfo.year ?: ancestorInfo?.year
        // Season precedence is filename marker, then parser result, then nearest season folder.
        val season = filenameSeason ?: fileInfo.season ?: ancestorSeason
        val episode = fileInfo.episode ?: standaloneEpisode
        // A file also counts as a TV show when an ancestor title was found together with an
        // episode or a season folder.
        val tvShow = fileInfo.isTvShow || (ancestorInfo != null && (episode != null || ancestorSeason != null))
        val result = fileInfo.copy(
            title = trustedTitle,
            year = year,
            season = season,
            episode = episode,
            isTvShow = tvShow
        )
        Timber.d(
            "[Pan123][Context] input source=%s parent=%s version=%d origin=%s file=%s basis=%s title=%s season=%s episode=%s tv=%s",
            directoryContext.sourceId,
            directoryContext.parentFileId,
            directoryContext.version,
            directoryContext.origin,
            fileName,
            when {
                ancestorNode != null -> "ancestor:${ancestorNode.id}:${ancestorNode.name}"
                fileLooksLikeBareEpisode -> "unresolved"
                else -> "filename"
            },
            result.title,
            result.season,
            result.episode,
            result.isTvShow
        )
        return result
    }

    fun parseDirectoryContext(json: String?, sourceId: String): Pan123DirectoryContext? {
        // A null or malformed string, a missing "directoryContext" field, or a failed check all
        // yield null.
        return runCatching {
            val listing = JsonParser.parseString(json).asJsonObject
            gson.fromJson(listing.get("directoryContext"), Pan123DirectoryContext::class.java)
                ?.takeIf { context ->
                    context.version == 1
                        && context.sourceId == sourceId
                        && context.parentFileId.isNotBlank()
                        && context.ancestors.none { it.name.isBlank() }
                }
        }.getOrNull()
    }

    /**
     * 从文件夹名称解析季号，支持 Season 1、Season1、S1、第1季、第一季；
     * Specials/特典/特别篇 视为第 0 季。
     */
    fun parseSeasonNumber(name: String): Int? {
        val trimmed = name.trim()
        SEASON_FOLDER_PATTERN.find(trimmed)?.groupValues?.getOrNull(1)?.toIntOrNull()?.let {
            return it
        }
        // Special-episode folders map to season 0.
        if (trimmed.lowercase() in setOf("specials", "special", "特典", "特别篇")) return 0
        val number = CHINESE_SEASON_PATTERN.find(trimmed)?.groupValues?.getOrNull(1) ?: return null
        number.toIntOrNull()?.let { return it }
        val digits = mapOf(
            '零' to 0, '〇' to 0, '一' to 1, '二' to 2, '三' to 3, '四' to 4,
            '五' to 5, '六' to 6, '七' to 7, '八' to 8, '九' to 9
        )
        var total = 0
        var current = 0
        // Reads Chinese numerals by place value: "十二" gives 10 + 2 = 12, "二十" gives 2 × 10 = 20,
        // "一百零五" gives 100 + 5 = 105. Any character outside the map returns null.
        for (char in number) {
            when (char) {
                '十', '百' -> {
                    // A bare "十" or "百" with no digit before it counts as one ten or one hundred.
                    if (current == 0) current = 1
                    total += current * if (char == '十') 10 else 100
                    current = 0
                }
                else -> current = digits[char] ?: return null
            }
        }
        return total + current
    }

    /**
     * 保留原有字段，并追加文件标识与目录上下文。
     */
    fun buildFileJson(
        file: CloudDriveFile,
        directoryContext: Pan123DirectoryContext,
        originalJson: String?
    ): String {
        val originalMeta = file.playMeta
        // A null or unparsable original falls back to an empty object. Existing fields are kept,
        // but same-named keys below are overwritten.
        return (try {
            JsonParser.parseString(originalJson).asJsonObject
        } catch (e: Throwable) {
            JsonObject()
        }).apply {
            addProperty("fileId", file.fileId)
            addProperty("parentFileId", directoryContext.parentFileId)
            addProperty("fileName", file.name)
            addProperty("size", file.size)
            originalMeta["etag"]?.let { addProperty("etag", it) }
            // Category is written only when it parses as an integer.
            originalMeta["category"]?.toIntOrNull()?.let { addProperty("category", it) }
            add("directoryContext", gson.toJsonTree(directoryContext))
        }.let(gson::toJson)
    }

    private fun String.firstMatchGroup1(pattern: String): String? {
        return Pattern.compile(pattern)
            .matcher(this)
            .let { matcher -> if (matcher.find()) matcher.group(1) else null }
    }

    /**
     * Rejects all-digit names, generic folder names, season names, junk and episode-like names.
     */
    private fun isTitleCandidate(name: String): Boolean {
        return name.isNotBlank()
            && name.any { !it.isDigit() }
            && name.lowercase() !in NON_SEASON_FOLDER_NAMES
            && parseSeasonNumber(name) == null
            && !CHINESE_SEASON_PATTERN.matches(name)
            && !JunkDetector.isJunk(name)
            && !EPISODE_PATTERN.containsMatchIn(name)
    }

    /** 加载当前目录上下文及用于展示的完整路径。 */
    suspend fun loadDirectoryContext(
        connector: SourceConnector,
        sourceEntity: MediaSourceEntity,
        folderId: String,
        scopePath: String?,
        mediaDao: MediaDao?
    ): Pan123DirectoryContext {
        // Backslashes become slashes and empty segments are dropped, so "a\\b//c" gives a, b, c.
        val scopeParts = scopePath.orEmpty().replace('\\', '/').split('/').filter { it.isNotBlank() }
        var context = Pan123DirectoryContext(sourceId = sourceEntity.id, parentFileId = folderId)
        // Folder "0" keeps an empty ancestor list.
        if (folderId != "0") {
            if (scopeParts.isNotEmpty()) {
                // A stored sample is reused only for a single-segment scope. Its ancestors are
                // placed before the display nodes.
                val stored = if (scopeParts.size == 1 && mediaDao != null) {
                    mediaDao.getPan123DirectoryContextSample(sourceEntity.id, folderId)
                        ?.let { parseDirectoryContext(it, sourceEntity.id) }
                        ?.takeIf { it.parentFileId == folderId }
                } else {
                    null
                }
                val baseAncestors = stored?.ancestors.orEmpty()
                val displayAncestors = scopeParts.mapIndexed { index, part ->
                    Pan123DirectoryNode(
                        id = if (index == scopeParts.lastIndex) folderId else null,
                        name = part
                    )
                }
                context = context.copy(
                    ancestors = baseAncestors + displayAncestors,
                    origin = if (baseAncestors.isEmpty()) "scope_display" else "scope_with_stored_partial"
                )
            }
            if (scopeParts.isEmpty()) {
                mediaDao?.getPan123DirectoryContextSample(sourceEntity.id, folderId)
                    ?.let { parseDirectoryContext(it, sourceEntity.id) }
                    ?.takeIf { it.parentFileId == folderId }?.let { stored ->
                        context = stored.copy(origin = "stored_partial")
                    }
                // With no scope and no stored ancestors, the descriptor's root name is used, but
                // only when this folder is the configured root.
                if (context.ancestors.isEmpty()) {
                    val capability = connector.resolveDescriptor(sourceEntity).getOrNull()
                    val rootName = capability?.raw?.get("rootDirectoryName") as String?
                    val rootParent = capability?.raw?.get("rootDirectoryId") as String?
                    if (rootParent == folderId && rootName != null && rootName.isNotBlank()) {
                        context = context.pushListing(folderId, rootName).copy(
                            origin = "capability_partial"
                        )
                    }
                }
            }
        }
        Timber.i(
            "[Pan123][Context] start source=%s root=%s version=%d origin=%s depth=%d display=%s",
            sourceEntity.id,
            folderId,
            context.version,
            context.origin,
            context.ancestors.size,
            context.ancestors.joinToString("/") { it.name }
        )
        return context
    }

}
