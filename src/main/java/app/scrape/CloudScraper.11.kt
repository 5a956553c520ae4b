package app.scrape

import app.pelrevo.EvvaNorRemoteUrl
import app.media.MediaRepository
import app.media5.FileNameParser
import app.media5.ParsedInfo
import app.session.NegotiationState
import app.state.ScanState
import app.util2.AppUtils
import app.util2.Pan123ContextParser
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.garretec.tv.data.database.entity.MediaEntity
import kotlin.collections.w_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import pan123.dto.RemoteUrl
import app.log.c_2
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class CloudScraper {
    private val movieCache = BitmapCache()
    private val inFlightKeys = ConcurrentHashMap.newKeySet<Job>()
    private val pendingRequests = ConcurrentHashMap<String, Int>()
    private val activeJobs = ConcurrentHashMap<String, Job>()
    private val lastRequestTime = AtomicLong(0L)

    suspend fun acquireWithRefCount(
        key: String,
        items: w_2,
        repository: MediaRepository,
        negotiationState: NegotiationState,
        progressState: ScanState
    ) {
        // Counts the requests running for this key; the count is released even when the work fails.
        pendingRequests.merge(key, 1) { a, b -> a + b }
        try {
            withContext(Dispatchers.IO) {
                scrapeAll(key, items, repository, negotiationState, progressState)
            }
        } finally {
            // computeIfPresent removes an entry only when the lambda returns null, so a key whose
            // last request finishes stays in the map with a count of 0.
            pendingRequests.computeIfPresent(key) { _, v -> v - 1 }
        }
    }

    fun resolveFromUrl(url: String, entity: MediaEntity?): CloudScrapeFallback? {
        // This directory-context route runs only for pan123 entities without a tmdbId. If it
        // cannot resolve a valid title, the generic candidates below are still tried.
        if (url.startsWith("pan123://", ignoreCase = true) && entity != null && entity.tmdbId == null) {
            val directoryContext = Pan123ContextParser.parseDirectoryContext(
                entity.remoteUrl, entity.sourceId
            )
            val fileName = runCatching {
                JsonParser.parseString(entity.remoteUrl).asJsonObject.get("fileName")?.asString
            }.getOrNull()
            if (directoryContext != null && fileName != null) {
                val parsed = Pan123ContextParser.resolveMediaInfo(fileName, directoryContext)
                if (isValidTitle(parsed.title, url, false)) {
                    c_2.a.f(
                        "[Pan123][Context] scrape source=%s parent=%s origin=%s name=%s title=%s season=%s episode=%s",
                        entity.sourceId, directoryContext.parentFileId, directoryContext.origin,
                        fileName, parsed.title, parsed.season, parsed.episode
                    )
                    return CloudScrapeFallback(fileName, fileName, parsed, "pan123DirectoryContext")
                }
                c_2.a.n(
                    "[Pan123][Context] unresolved source=%s file=%s parent=%s depth=%d title=%s",
                    entity.sourceId, url, directoryContext.parentFileId,
                    directoryContext.ancestors.size, parsed.title
                )
            }
        }
        // Candidates are tried in insertion order, and the first one that parses and passes
        // validation wins, so the order of the addCandidate calls sets their priority.
        val candidates = ArrayList<Pair<String, String>>()
        val seen = LinkedHashSet<String>()
        val remoteUrl = entity?.remoteUrl
        val originalFileName = AppUtils.resolveFileName(url, remoteUrl)
        addCandidate(url, seen, candidates, "originalFileName", originalFileName)
        // A JSON remoteUrl is not a path, so the path-based remote candidates below are skipped
        // for it.
        val isGdJson = remoteUrl?.trim()?.startsWith("{") == true

        if (url.startsWith("evvanor://", ignoreCase = true)) {
            val evvaNorName = remoteUrl?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { Gson().fromJson(it, EvvaNorRemoteUrl::class.java)?.fileName?.trim()?.takeIf(String::isNotBlank) }.getOrNull() }
            addCandidate(url, seen, candidates, "evvanorRemoteFileName", evvaNorName)
        }

        if (url.startsWith("baidu://", ignoreCase = true)) {
            addCandidate(url, seen, candidates, "baiduRemotePath", remoteUrl)
            // Path after the first '/' of the URL with its query and "://" removed
            val baiduLocalPath = url.substringBefore('?', url)
                .replace("://", "")
                .takeIf { !it.isBlank() }
                ?.let { raw ->
                    val slash = raw.indexOf('/')
                    if (slash >= 0 && slash < raw.lastIndex) raw.substring(slash) else null
                }
            addCandidate(url, seen, candidates, "baiduLocalPath", baiduLocalPath)
        }
        if (url.startsWith("pan123://", ignoreCase = true)) {
            val pan123Name = remoteUrl?.trim()
                ?.takeIf { it.isNotBlank() }
                ?.let { runCatching { Gson().fromJson(it, RemoteUrl::class.java)?.fileName?.trim()?.takeIf(String::isNotBlank) }.getOrNull() }
            addCandidate(url, seen, candidates, "pan123RemoteFileName", pan123Name)
        }
        val cloudUriName = getRemoteUrlParam(remoteUrl, "name")
        addCandidate(url, seen, candidates, "cloudUriName", cloudUriName)
        if (url.startsWith("baidu://", ignoreCase = true)) {
            addCandidate(url, seen, candidates, "cloudUriPath", getRemoteUrlParam(remoteUrl, "path"))
        }
        if (!isGdJson) {
            addCandidate(url, seen, candidates, "remoteFileName", remoteUrl?.let(::extractFileName))
            addCandidate(url, seen, candidates, "remoteParentName", remoteUrl?.let(::parentFolderName))
        }
        val storedParent = entity?.parentPath?.let { parentFolderName(it) ?: it }
        addCandidate(url, seen, candidates, "storedParentName", storedParent)
        addCandidate(url, seen, candidates, "cloudPathFileName", extractFileName(url))

        for ((source, raw) in candidates) {
            val candidatePath = raw.substringBefore('?', raw)
            val result = runCatching {
                // Values containing a separator go through the full-path parser, so that folder
                // names can add to the result.
                if (candidatePath.contains('/') || candidatePath.contains('\\')) {
                    FileNameParser.parseFullPath(candidatePath)
                } else {
                    FileNameParser.parseFileName(candidatePath)
                }
            }
            result.exceptionOrNull()?.let { error ->
                c_2.a.o(error, "[CloudScrape] candidate parse failed source=%s value=%s", source, raw)
            }
            // A candidate that throws while parsing is logged and skipped, not rethrown.
            val parsed = result.getOrNull() ?: continue
            val leaf = candidatePath.substringAfterLast('/', candidatePath).let { it.substringAfterLast('\\', it) }.trim()
            // A leading 3-4 digit number followed by an SxxEyy marker is taken as the title itself
            val numericTitle = Regex("""(?i)^(\d{3,4})[ ._-]+S\d{1,2}E\d{1,3}(?:[ ._-]|$)""")
                .find(leaf)?.groupValues?.get(1)
            val withNumericTitle = numericTitle?.let {
                parsed.copy(
                    title = it,
                    year = parsed.year.takeIf { year -> year != it.toIntOrNull() }
                )
            } ?: parsed
            val merged = AppUtils.withEntityMetadata(entity, withNumericTitle).let {
                // Entity metadata can bring back a year equal to the numeric title, for example
                // 1923, so it is cleared again after the merge.
                if (numericTitle == it.title && it.year == numericTitle?.toIntOrNull()) {
                    it.copy(year = null)
                } else {
                    it
                }
            }
            val title = merged.title
            // && binds tighter than ||, so the two-character minimum applies only to parent-folder
            // candidates, while every candidate must pass isValidTitle.
            if (source.contains("ParentName") && title.length < 2 || !isValidTitle(title, url, numericTitle == title)) {
                c_2.a.n(
                    "[CloudScrape] rejected candidate source=%s raw=%s parsedTitle=%s",
                    source,
                    raw,
                    title
                )
                continue
            }
            if (numericTitle == title) {
                c_2.a.f(
                    "[CloudScrape][NumericTitle] accepted source=%s path=%s name=%s title=%s season=%s episode=%s year=%s",
                    source,
                    url,
                    raw,
                    title,
                    merged.season,
                    merged.episode,
                    merged.year
                )
            }
            // The leaf file name is preferred as the display name, and the raw candidate is used
            // only when the leaf is not usable.
            val selectedName = extractFileName(candidatePath).takeIf { isUsableName(it, url) } ?: raw
            return CloudScrapeFallback(candidatePath, selectedName, merged, source)
        }
        // Reached when there are no candidates or every candidate was rejected.
        return null
    }

    fun trackJob(job: Job) {
        inFlightKeys.add(job)
        // The job is removed on any completion, whether normal, failed or cancelled.
        job.invokeOnCompletion { inFlightKeys.remove(job) }
    }

    suspend fun lookupEmbeddedId(
        embeddedId: Int,
        newParsed: ParsedInfo,
        context: ScrapeContext
    ): ScrapeResult? {
        val result = checkSequelById(embeddedId, newParsed, context)
        if (result != null) return result

        // 直接查询失败时，使用相反的类型 (Flip Type: TV <-> Movie) 重试 ID 查找。
        c_2.a.n("⚠️ [EmbeddedId] Direct lookup failed with isTvShow=${newParsed.isTvShow}, retrying with flipped type")
        // Only one retry is made. If the flipped type also fails, the method returns null.
        val flippedParsed = newParsed.copy(isTvShow = !newParsed.isTvShow)
        return checkSequelById(embeddedId, flippedParsed, context)
    }

    fun buildUnavailableResult(fullPath: String, name: String?): ScrapeResult {
        val safeTitle = name?.trim()
            ?.takeIf { isValidTitle(it, fullPath, isNumericTitleCandidate = false) }
            ?: "Cloud media"
        c_2.a.f(
            "[CloudScrape] skipped path=%s safeTitle=%s reason=no-readable-name",
            fullPath, safeTitle
        )
        return ScrapeResult(
            movieTitle = safeTitle,
            description = "[Cloud media title unavailable - scraping skipped]",
            source = DataSource.FALLBACK,
            providerId = "unknown"
        )
    }

}
