/*
 * Turns emby paths into item details and series episode lists by building a per-source session and
 * querying the Emby server, then maps the replies into MediaEntity rows. A session comes from the
 * stored source, its JSON credentials and its stored token. Its fingerprint is stored with each
 * detail and episode result, and a cache hit counts only when the current session has the same
 * fingerprint. Single items become EmbyDetail through buildMediaDetail, while series are fetched
 * page by page and grouped into seasons. All three time-limited caches use keys built by
 * buildEmbyUri from the resolved source id and the item id.
 */
@file:Suppress("UNCHECKED_CAST")

package emby

import okhttp3.OkHttpClient
import timber.log.Timber
import app.media.buildEmbyUri
import app.scan.SourceType
import app.media.parseTmdbId
import app.media5.TimedLruCache
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.emby.EmbyDetail
import app.emby.EmbyEpisodes
import app.emby.EmbyItem
import app.emby.EmbyItemTypes
import app.emby.PathRef
import app.emby.Session
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.garretec.tv.data.database.entity.MediaSourceEntity
import app.emby.EmbyClient
import app.emby.EmbyCredentials
import kotlinx.serialization.json.Json
import app.emby.EmbyMediaSource
import app.emby.EmbyMediaStream
import app.emby.EmbyPerson
import app.emby.EmbySeason
import tmdb.TmdbCast

/**
 * The constructor values are used this way: mediaSourceDao reads the source list and single
 * sources, api supplies each source's stored token through getPassword, and settings is the
 * OkHttpClient handed to every EmbyClient built here.
 */
class EmbyDetailRepository(
    private val mediaSourceDao: MediaSourceStore,
    private val api: CredentialStore,
    private val settings: OkHttpClient
) {
    /** 内存缓存：电影/单集详情结果，按 path 缓存，TTL 5 分钟 */
    private val detailCache = TimedLruCache<String, EmbyDetail>(32, 5 * 60 * 1000L)
    /** 内存缓存：剧集列表结果（含季列表映射） */
    private val seriesCache = TimedLruCache<String, EmbyEpisodes>(8, 5 * 60 * 1000L)
    /** 内存缓存：path -> EmbyItem（避免重复 fetch） */
    private val itemCache = TimedLruCache<String, EmbyItem>(64, 5 * 60 * 1000L)
    /**
     * Decodes a source's stored credentials string, of which only userId is read;
     * ignoreUnknownKeys lets extra fields in that JSON pass instead of failing the decode.
     */
    private val credentialsJson = Json { ignoreUnknownKeys = true }

    internal companion object {
        // Entry points for the decompiled resume frames in api.AsyncTaskContinuation, which pass
        // their own continuation: each returns the result, or COROUTINE_SUSPENDED.

        @JvmStatic
        internal fun openSession(repository: EmbyDetailRepository, ref: PathRef, fallbackSourceId: String?, continuation: Continuation<*>): Any? =
            suspend { repository.resolveSession(ref, fallbackSourceId) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Session?>)

        /**
         * session must be non-null: the `!!` inside the lambda throws NullPointerException as soon
         * as the coroutine starts.
         */
        @JvmStatic
        internal fun loadSeriesEpisodes(repository: EmbyDetailRepository, session: Session?, seriesId: String, continuation: Continuation<*>): Any? =
            suspend { repository.loadSeriesEpisodes(session!!, seriesId) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<EmbyEpisodes?>)
    }

    // 会话 & 数据解析

    /** The session of one Emby source (its client and user), or null when it can't be built. */
    internal suspend fun sessionFor(sourceId: String): Session? = withContext(Dispatchers.IO) { buildSession(sourceId) }
    /** The session of the source of [ref] (or [fallbackSourceId]), for user-data writes; null without credentials. */
    internal suspend fun sessionFor(ref: PathRef, fallbackSourceId: String?): Session? = resolveSession(ref, fallbackSourceId)

    /**
     * The source id is picked in this order: the ref's own sourceId, then fallbackSourceId when it
     * isn't blank or "local_default", then the id of the single EMBY source. With zero, two or
     * more EMBY sources, singleOrNull gives null. Example: a ref with no source, fallback
     * "local_default" and one Emby source "s1" resolves to "s1".
     */
    private suspend fun resolveSession(ref: PathRef, fallbackSourceId: String?): Session? {
        // 未指定来源时，仅当恰好只有一个 Emby 来源才自动选用
        val sourceId = ref.sourceId
            ?: fallbackSourceId?.takeIf { it.isNotBlank() && it != "local_default" }
            ?: (mediaSourceDao.getAllSources().first() as List<MediaSourceEntity>).filter { it.type == SourceType.EMBY }.singleOrNull()?.id
        if (sourceId == null) {
            Timber.w("[EmbyDetailRepo] resolveSession: cannot determine sourceId ref=%s fallback=%s", ref, fallbackSourceId)
            return null
        }
        return withContext(Dispatchers.IO) { buildSession(sourceId) }
    }

    /**
     * Session of one Emby source: the user id from its stored credentials, its stored token, a
     * client on the Emby OkHttpClient, and a fingerprint of base URL and token (a changed login
     * makes cached results stale). A missing source, user id or token gives null.
     */
    private suspend fun buildSession(sourceId: String): Session? {
        // An unknown source id ends here with null, before credentials or token are read.
        val source = mediaSourceDao.findSourceById(sourceId) as MediaSourceEntity? ?: return null
        // Credentials that fail to decode give a null userId through runCatching, so they land in
        // the missing-credentials branch below instead of throwing.
        val userId = source.credentials?.let { credentials ->
            runCatching { credentialsJson.decodeFromString(EmbyCredentials.Companion.serializer(), credentials).userId }.getOrNull()
        }
        // A blank stored token is treated the same as no token.
        val token = api.getPassword(sourceId).takeIf { it.isNotBlank() }
        if (userId.isNullOrBlank() || token == null) {
            Timber.w("[EmbyDetailRepo] buildSession: missing credentials sourceId=%s", sourceId)
            return null
        }
        val client = EmbyClient(source.baseUrl, token, source.id, settings)
        // The fingerprint is baseUrl, "|" and token.hashCode(). A new base URL or token normally
        // changes it, and then detail and episode cache entries stored with the old fingerprint
        // are treated as stale and reloaded.
        return Session(source, client, userId, source.baseUrl + "|" + token.hashCode())
    }

    /** 分页拉取剧集的所有子项：每页 500，最多 40 页。 */
    private suspend fun fetchAllSeriesItems(session: Session, seriesId: String): List<EmbyItem> {
        val all = mutableListOf<EmbyItem>()
        var startIndex = 0
        var page = 0
        // The loop stops on an empty page, on a short page (under 500), once the collected count
        // reaches the server's total when one is given, or after 40 pages (at most 20,000 items).
        // Example: 1,200 children arrive as pages of 500, 500 and 200; the third page is short, so
        // the loop ends with page=3 and 1,200 items.
        while (true) {
            val (items, total) = session.client.fetchItems(
                session.userId,
                parentId = seriesId,
                includeChildren = true,
                startIndex = startIndex,
                limit = 500
            )
            page++
            all.addAll(items)
            Timber.d("[EmbyDetailRepo] fetchAllSeriesItems series=%s page=%d startIndex=%d got=%d accumulated=%d total=%s", seriesId, page, startIndex, items.size, all.size, total ?: "unknown")
            if (items.isEmpty() || items.size < 500) break
            if (total != null && all.size >= total) break
            // startIndex moves by the count actually received, so the next page starts right after
            // the last item collected.
            startIndex += items.size
            if (page >= 40) break
        }
        // The warning fires whenever 40 pages were read, including when the 40th page would have
        // ended the list anyway.
        if (page >= 40) {
            Timber.w("[EmbyDetailRepo] fetchAllSeriesItems hit page cap series=%s pages=%d accumulated=%d", seriesId, page, all.size)
        }
        return all
    }

    /** 由 EmbyItem 组装详情结果（图片、演员、媒体规格、MediaEntity） */
    private suspend fun buildMediaDetail(session: Session, item: EmbyItem, path: String): EmbyDetail {
        val client = session.client
        // A missing id becomes "", which turns off the poster, the item's own backdrop, the logo
        // and the extra people fetch; the detail is still built.
        val itemId = item.id ?: ""
        val isSeries = EmbyItemTypes.normalizeType(item.type) == EmbyItemTypes.normalizeType("Series")
        val isEpisode = EmbyItemTypes.normalizeType(item.type) == "episode"
        // Episodes never carry a tmdbId here; series and movies take theirs from parseTmdbId.
        val tmdbId = if (isEpisode) null else parseTmdbId(item)

        val posterUrl = itemId.takeIf { it.isNotBlank() }
            ?.let { client.imageUrl(it, "Primary", maxWidth = 400) }
        // The backdrop comes from the item's first backdrop tag at width 1280 and index 0, else
        // from the parent backdrop item with no tag, else it is null; hasBackdrop below follows
        // this result.
        val backdropUrl = if (!item.backdropImageTags.isNullOrEmpty() && itemId.isNotBlank()) {
            client.imageUrl(itemId, "Backdrop", 1280, item.backdropImageTags.first() as String, 0)
        } else if (!item.parentBackdropItemId.isNullOrBlank()) {
            client.imageUrl(item.parentBackdropItemId, "Backdrop", maxWidth = 1280)
        } else {
            null
        }
        // A logo URL is built only when imageTags has a "Logo" key, and that key's tag goes into
        // the URL.
        val logoUrl = if (item.imageTags != null && item.imageTags.containsKey("Logo") && itemId.isNotBlank()) {
            client.imageUrl(itemId, "Logo", maxWidth = 800, tag = item.imageTags["Logo"] as String?)
        } else {
            null
        }

        // 条目自身没有演员信息时，再单独拉取一次；失败时按空列表处理
        var people = (item.people as List<EmbyPerson>?) ?: emptyList()
        if (people.isEmpty() && itemId.isNotBlank()) {
            people = runCatching {
                withContext(Dispatchers.IO) {
                    (client.fetchItem(session.userId, itemId)?.people as List<EmbyPerson>?) ?: emptyList()
                }
            }.getOrDefault(emptyList())
        }

        // Only people of type "Actor" are kept, and at most the first 20 in the order they
        // arrived.
        val cast = people
            .filter { it.type == "Actor" }
            .take(20)
            .map { person ->
                val personId = person.id
                // Example: person id "12345" gives castId 12345, a non-numeric id gives its
                // hashCode, and a null id gives 0.
                val castId = personId?.toIntOrNull() ?: (personId?.hashCode() ?: 0)
                // The profile URL is assembled here from serverUrl and sourceId rather than
                // through imageUrl, so it carries no image tag.
                val profileUrl = personId?.takeIf { it.isNotBlank() }?.let { id ->
                    val base = "${client.serverUrl}/Items/$id/Images/Primary"
                    val params = listOf("maxWidth=200", "sourceId=${client.sourceId}")
                    "$base?${params.joinToString("&")}"
                }
                TmdbCast(castId, person.name ?: "Unknown", person.role, profileUrl)
            }

        // Takes the first media source with a non-blank path and turns backslashes into forward
        // slashes, e.g. "D:\Movies\a.mkv" becomes "D:/Movies/a.mkv".
        val filePath = ((item.mediaSources as List<EmbyMediaSource>?) ?: emptyList()).firstNotNullOfOrNull { source ->
            source.path?.replace("\\", "/")?.takeIf { it.isNotBlank() }
        }

        // The IMDb id is looked up under four key spellings, in this order.
        val imdbId = (item.providerIds as Map<String, String>?)?.let { ids ->
            ids["IMDb"] ?: ids["Imdb"] ?: ids["imdb"] ?: ids["IMDB"]
        }
        // Series map to "tv" and episodes to "episode"; every other type, including an
        // unrecognised one, maps to "movie".
        val tmdbType = when {
            isSeries -> "tv"
            !isEpisode -> "movie"
            else -> "episode"
        }
        // A series item has no seriesName of its own, so its name is used instead.
        val seriesName = item.seriesName ?: if (isSeries) item.name else null
        val genres = item.genres?.joinToString(",")

        // Video, audio and HDR labels come from the first media source only.
        val firstSource = (item.mediaSources as List<EmbyMediaSource>?)?.firstOrNull()
        val videoStream = (firstSource?.mediaStreams as List<EmbyMediaStream>?)?.firstOrNull { it.type == "Video" }

        // A label is given when either dimension reaches the step. Example: 1920x800 gives
        // "1080P", 1280x536 gives "720P", 960x540 gives null, and a missing width or height gives
        // null.
        val resolution = videoStream?.let { stream ->
            val width = stream.width ?: return@let null
            val height = stream.height ?: return@let null
            when {
                width >= 3840 || height >= 2160 -> "4K"
                width >= 2560 || height >= 1440 -> "2K"
                width >= 1920 || height >= 1080 -> "1080P"
                width >= 1280 || height >= 720 -> "720P"
                else -> null
            }
        }

        // Labels are tested from the top, and the first audio stream that matches decides. DTS-HD
        // is tested before plain DTS because both codecs contain "dts". With no codec label, the
        // highest channel count decides: 6 gives "5.1" and 1 gives null. With no audio streams,
        // maxChannels is null and so is the label.
        val audioFormat = (firstSource?.mediaStreams as List<EmbyMediaStream>?)?.filter { it.type == "Audio" }?.let { streams ->
            when {
                streams.any {
                    it.displayTitle?.contains("Atmos", true) == true || it.displayTitle?.contains("Atmos", true) == true
                } -> "Atmos"
                streams.any {
                    it.codec?.contains("dts", true) == true && it.displayTitle?.contains("HD", true) == true
                } -> "DTS-HD"
                streams.any { it.codec?.contains("dts", true) == true } -> "DTS"
                streams.any { it.codec?.contains("truehd", true) == true } -> "TrueHD"
                else -> {
                    val maxChannels = streams.mapNotNull { it.channels }.maxOrNull()
                    when {
                        maxChannels == null -> null
                        maxChannels >= 8 -> "7.1"
                        maxChannels >= 6 -> "5.1"
                        maxChannels >= 2 -> "Stereo"
                        else -> null
                    }
                }
            }
        }

        // The order matters: "HDR10Plus" also contains "HDR10", so HDR10+ must be tested first.
        // videoRange is only the last fallback.
        val hdrFormat = videoStream?.let { stream ->
            val rangeType = stream.videoRangeType
            when {
                rangeType != null && rangeType.contains("DolbyVision", true) -> "Dolby Vision"
                rangeType != null && rangeType.contains("HDR10Plus", true) -> "HDR10+"
                rangeType != null && rangeType.contains("HDR10", true) -> "HDR10"
                stream.videoRange?.contains("HDR", true) == true -> "HDR"
                else -> null
            }
        }

        // Run time is in 100 ns ticks, so 600,000,000 ticks make a minute. Example: 54,000,000,000
        // ticks gives 90 minutes; anything under one minute truncates to 0 and becomes null.
        val durationMin = item.runTimeTicks?.let { (it / 600_000_000L).toInt().takeIf { d -> d > 0 } }
        // criticRating is truncated to an Int and stored as rtTomatometer.
        val criticRating = item.criticRating?.toInt()

        // localPath is the path argument; fetchItemDetail passes the rebuilt cache key here, not
        // the caller's original path.
        val entity = MediaEntity(
            localPath = path,
            sourceId = session.source.id,
            title = item.name ?: "Unknown",
            year = item.productionYear,
            tmdbId = tmdbId,
            imdbId = imdbId,
            mediaType = tmdbType,
            seriesName = seriesName,
            seasonNumber = item.parentIndexNumber,
            episodeNumber = item.indexNumber,
            overview = item.overview,
            genres = genres,
            posterPath = posterUrl,
            backdropPath = backdropUrl,
            logoPath = logoUrl,
            sourceType = SourceType.EMBY,
            videoIdentity = resolution,
            audioIdentity = audioFormat,
            hdrIdentity = hdrFormat,
            rtTomatometer = criticRating,
            runtimeMinutes = durationMin,
            tmdbRating = item.communityRating,
            hasBackdrop = backdropUrl != null
        )
        return EmbyDetail(
            session, item, path, isSeries, tmdbId, posterUrl, backdropUrl, logoUrl, entity, ArrayList(cast), filePath
        )
    }

    /** 拉取剧集分集与季列表，结果按 session fingerprint 缓存 */
    private suspend fun loadSeriesEpisodes(session: Session, seriesId: String): EmbyEpisodes? {
        // This key is built the same way as fetchItemDetail's keys, so a cached detail of the
        // series item can supply seriesInfo in step 1.
        val cacheKey = buildEmbyUri(session.source.id, seriesId)

        // 缓存命中 & session fingerprint 一致
        seriesCache.get(cacheKey)?.let { cached ->
            if (cached.session.fingerprint == session.fingerprint) {
                Timber.d("[EmbyDetailRepo] loadSeriesEpisodes: cache hit series=%s episodes=%d", cacheKey, cached.episodes.size)
                return cached
            }
            Timber.i("[EmbyDetailRepo] loadSeriesEpisodes: cache stale (source baseUrl/token changed) series=%s, reload", cacheKey)
            // A stale entry is dropped before reloading, so a failed reload leaves no entry from
            // the old fingerprint.
            seriesCache.remove(cacheKey)
        }

        val startMs = System.currentTimeMillis()
        val client = session.client
        // 1. 剧集详情
        val seriesInfo = detailCache.get(cacheKey)?.takeIf { it.session.fingerprint == session.fingerprint }?.item
            ?: client.fetchItem(session.userId, seriesId)
        // 2. 分页拉取剧集全部子节点
        val allItems = try {
            // Any exception while paging makes the whole call return null, and nothing is cached.
            fetchAllSeriesItems(session, seriesId)
        } catch (e: Exception) {
            Timber.e(e, "[EmbyDetailRepo] loadSeriesEpisodes failed series=%s", cacheKey)
            return null
        }

        // 3. 提取季条目（type 统一归一化后再匹配）
        val seasonItems = allItems.filter { EmbyItemTypes.normalizeType(it.type) == "season" }

        // 季id ->封面，季子节点缺 imageTags 时作兜底
        val seasonPosterById = seasonItems.mapNotNull { season ->
            val sid = season.id ?: return@mapNotNull null
            // Only seasons with an id and a URL from posterUrlOf get an entry in this map.
            client.posterUrlOf(season, maxWidth = 400)?.let { sid to it }
        }.toMap()

        // 4. 组装 MediaEntity
        val seriesTitle = seriesInfo?.name
        val seriesPoster = seriesInfo?.let { client.posterUrlOf(it, maxWidth = 400) }
        // 背景：maxWidth=1280；缩略兜底用 maxWidth=400，再退回海报
        val seriesBackdrop = seriesInfo?.backdropImageTags?.firstOrNull()
            ?.let { client.imageUrl(seriesId, "Backdrop", 1280, it as String, 0) }
        // The thumbnail is the series backdrop at width 400, else the series poster; it is the
        // last fallback for episode stills.
        val seriesThumb = seriesInfo?.backdropImageTags?.firstOrNull()
            ?.let { client.imageUrl(seriesId, "Backdrop", 400, it as String, 0) }
            ?: seriesPoster
        val seriesTmdbId = seriesInfo?.let { parseTmdbId(it) }

        // Episodes without an id are dropped. Sorting treats a missing season as 1 and a missing
        // episode number as 0, so an unnumbered episode sorts first in season 1, and S2E1 comes
        // after S1E10.
        val episodeItems = allItems
            .filter { EmbyItemTypes.normalizeType(it.type) == "episode" && !it.id.isNullOrBlank() }
            .sortedWith(compareBy({ it.parentIndexNumber ?: 1 }, { it.indexNumber ?: 0 }))
        val episodeEntities = episodeItems
            .map { ep ->
                val epId = ep.id!!
                val primaryTag = (ep.imageTags as Map<String, String>?)?.get("Primary")
                val thumbTag = (ep.imageTags as Map<String, String>?)?.get("Thumb")        // 无 Primary 时 fallback
                // An episode image is chosen in this order: its own Primary tag, its Thumb tag,
                // the series Primary image by seriesId, its season's poster, then seriesThumb.
                val epPoster = when {
                    !primaryTag.isNullOrBlank() ->
                        client.imageUrl(epId, "Primary", maxWidth = 400, tag = primaryTag)
                    !thumbTag.isNullOrBlank() ->
                        client.imageUrl(epId, "Thumb", maxWidth = 400, tag = thumbTag)
                    !ep.seriesId.isNullOrBlank() ->
                        client.imageUrl(ep.seriesId, "Primary", maxWidth = 400)
                    !ep.seasonId.isNullOrBlank() && seasonPosterById.containsKey(ep.seasonId) ->
                        seasonPosterById[ep.seasonId]
                    else -> seriesThumb
                }
                // Every episode shares the series tmdbId, poster and backdrop; its own image goes
                // to stillPath, and its year falls back to the series year.
                MediaEntity(
                    localPath = buildEmbyUri(session.source.id, epId),
                    sourceId = session.source.id,
                    title = ep.name ?: "Unknown",
                    year = ep.productionYear ?: seriesInfo?.productionYear,
                    tmdbId = seriesTmdbId,
                    mediaType = "episode",
                    seriesName = seriesTitle,
                    seasonNumber = ep.parentIndexNumber ?: 1,
                    episodeNumber = ep.indexNumber ?: 0,
                    overview = ep.overview,
                    posterPath = seriesPoster,
                    backdropPath = seriesBackdrop,
                    stillPath = epPoster,
                    sourceType = SourceType.EMBY,
                    runtimeMinutes = ep.runTimeTicks?.let { (it / 600_000_000L).toInt().takeIf { d -> d > 0 } }
                )
            }

        // 5. 季分组
        val seasons = episodeEntities
            .groupBy { it.seasonNumber ?: 1 }
            .toSortedMap()
            .map { (seasonNum, eps) ->
                // 从分集中找同季的第一集，取其 seasonId
                val seasonItem = episodeItems.firstOrNull { item ->
                    (item.parentIndexNumber ?: 1) == seasonNum
                }
                // The season id comes from the first episode, in sorted order, with that season
                // number. The season poster is that season's image, else the first episode's
                // still. Season 0 gets the specials label.
                val seasonId = seasonItem?.seasonId
                EmbySeason(
                    seasonId,
                    if (seasonNum == 0) "特别篇" else "第 $seasonNum 季",
                    seasonId?.let { seasonPosterById[it] } ?: eps.firstOrNull()?.stillPath,
                    seasonNum,
                    eps.size
                )
            }

        // 6. 缓存结果（用当次的 session，保证 fingerprint 一致）
        val result = EmbyEpisodes(
            session,
            seriesId,
            seriesTitle,
            ArrayList(episodeEntities),
            ArrayList(seasons)
        )
        // The result holds the session used for this load, so the fingerprint check above hits on
        // the next call with the same login.
        seriesCache.put(cacheKey, result)

        val elapsed = System.currentTimeMillis() - startMs
        Timber.i("[EmbyDetailRepo] loadSeriesEpisodes OK series=%s name=%s items=%d episodes=%d seasons=%d (%dms)",
            cacheKey, seriesTitle, allItems.size, episodeEntities.size, seasons.size, elapsed)
        return result
    }

    /**
     * 获取单电影/单集详情（带内存缓存）
     */
    suspend fun fetchItemDetail(path: String, fallbackSourceId: String?, allowTmdbLookup: Boolean): EmbyDetail? =
        withContext(Dispatchers.IO) {
            // An unparsable path or a missing session returns null before any cache is read.
            val ref = EmbyPathParser.parse(path) ?: return@withContext null
            val session = resolveSession(ref, fallbackSourceId) ?: return@withContext null
            // The key uses the resolved source id, so a ref with no sourceId and one naming the
            // same source share one cache entry.
            val cacheKey = buildEmbyUri(session.source.id, ref.itemId)

            // 缓存命中 & session fingerprint 一致
            detailCache.get(cacheKey)?.let { cached ->
                if (cached.session.fingerprint == session.fingerprint) {
                    Timber.d("[EmbyDetailRepo] fetchItemDetail: cache hit path=%s tmdb=%s", path, cached.tmdbId)
                    return@withContext cached
                }
                Timber.d("[EmbyDetailRepo] fetchItemDetail: cache stale path=%s, reload", path)
                detailCache.remove(cacheKey)
            }
            // The item comes from itemCache when fetchItem has filled it, else from the server. A
            // freshly fetched item is not put into itemCache here, and a server null ends the call
            // with null.
            val item = itemCache.get(cacheKey)
                ?: session.client.fetchItem(session.userId, ref.itemId)
                ?: return@withContext null
            val result = buildMediaDetail(session, item, cacheKey)
            detailCache.put(cacheKey, result)
            Timber.d("[EmbyDetailRepo] fetchItemDetail: loaded path=%s type=%s tmdb=%s title=%s",
                path, result.item.type, result.tmdbId, result.item.name)
            result
        }

    /**
     * 获取剧集分集列表与季分组
     */
    suspend fun fetchEpisodes(seriesId: String): EmbyEpisodes? = withContext(Dispatchers.IO) {
        // seriesId is parsed as a path, and no fallback source is passed, so source selection
        // falls to the ref's sourceId or the single Emby source.
        val ref = EmbyPathParser.parse(seriesId) ?: return@withContext null
        val session = resolveSession(ref, null) ?: return@withContext null
        loadSeriesEpisodes(session, ref.itemId)
    }

    /**
     * 按 path 获取单个条目（带内存缓存）
     */
    suspend fun fetchItem(path: String): EmbyItem? = withContext(Dispatchers.IO) {
        val ref = EmbyPathParser.parse(path) ?: return@withContext null
        val session = resolveSession(ref, null) ?: return@withContext null
        val cacheKey = buildEmbyUri(session.source.id, ref.itemId)
        // itemCache hits are returned without a fingerprint check, and only non-null fetched items
        // are stored.
        itemCache.get(cacheKey)?.let { return@withContext it }
        session.client.fetchItem(session.userId, ref.itemId)?.also { itemCache.put(cacheKey, it) }
    }

    /**
     * The player's metadata of one emby:// item (title, series, season and episode, images), as
     * PlaybackHeartbeat and EmbyReportStarter ask for it: the entity of [fetchItemDetail], without
     * the TMDB lookup.
     */
    suspend fun fetchSeriesDetail(path: String) = fetchItemDetail(path, null, false)?.entity
}

// EmbyClient is Java: its paged query takes the continuation before its mask, and its image URL
// builder has no default arguments. These adapters give the calls above that shape.

private suspend fun EmbyClient.fetchItem(userId: String, itemId: String): EmbyItem? =
    getItem(userId, itemId) as EmbyItem?

/** One page of parentId's children, with the server's total count when it gave one. */
@Suppress("UNCHECKED_CAST")
private suspend fun EmbyClient.fetchItems(
    userId: String,
    parentId: String,
    includeChildren: Boolean,
    startIndex: Int,
    limit: Int
): Pair<List<EmbyItem>, Int?> =
    suspendCoroutineUninterceptedOrReturn<Any?> {
        EmbyClient.queryItems(this, userId, parentId, includeChildren, startIndex, limit, null, null, it, 0x60)
    } as Pair<List<EmbyItem>, Int?>

/**
 * Arguments left out are passed on as null, so the builder gets every parameter explicitly.
 */
private fun EmbyClient.imageUrl(itemId: String, imageType: String, maxWidth: Int? = null, tag: String? = null, index: Int? = null): String =
    buildImageUrl(itemId, imageType, maxWidth, tag, index)

/**
 * getItemImageUrl picks the image of the given item; a null result means no poster, and callers
 * above fall back from it.
 */
private fun EmbyClient.posterUrlOf(item: EmbyItem, maxWidth: Int?): String? = getItemImageUrl(item, maxWidth)
