/*
 * Holds suspend routines that each take the view model, fragment, activity or client they serve as
 * a parameter, then either return a result or write outcomes into that object's observable fields.
 * Their work covers Emby paging, segment and episode lookups, source and scope loading, OAuth
 * polling and parallel fetches. The class keeps no fields, so these calls share no state here and
 * need no order among themselves. Several routines catch CancellationException first and rethrow
 * it so cancellation still propagates, then turn other failures into log lines plus a message or
 * error state. Two wrap their work in runCatching and return a Result instead.
 */
package app.media.sync

import androidx.lifecycle.viewModelScope
import app.filebrowser.FileBrowserViewModel
import browser.ScopeManagerViewModel
import catalog.CatalogFilter
import catalog.CatalogRequest
import catalog.MediaOrdering
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.dao.MediaSourceDao
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import details.PersonWorksViewModel
import app.emby.EmbyClient
import emby.ItemsResponse
import emby.TokenExpiredException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.EpisodePanelState
import oauth.OAuthPollResult
import okhttp3.Request
import providers.ProviderKeys
import segments.SegmentRepository
import sources.ScrapeCoordinator
import timber.log.Timber

class LoadFolderCoroutine {

    /**
     * Builds one paged /Users/{userId}/Items query under parentId and runs it synchronously with
     * OkHttp execute, which blocks the calling thread because nothing here switches dispatcher. It
     * returns the decoded items with the server's total count, which may be null. For example,
     * startIndex=40 and limit=20 request items 40 to 59 of the recursive listing. A null or blank
     * sortBy or sortOrder leaves that parameter out of the URL.
     */
    suspend fun fetchItems(client: EmbyClient, parentId: String, userId: String, startIndex: Int, limit: Int, sortBy: String?, sortOrder: String?): Pair<List<Any?>, Int?> {
        val serverName = client.serverName
        try {
            val sb = StringBuilder()
            sb.append("${client.serverUrl}/Users/${userId}/Items")
            sb.append("?ParentId=$parentId")
            sb.append("&StartIndex=$startIndex")
            sb.append("&Limit=$limit")
            // The fixed filter limits results to the listed item types and asks for extra fields,
            // such as image tags, genres and provider ids, in the same call.
            sb.append("&Recursive=true&IncludeItemTypes=Movie,Series,BoxSet,Video,MusicVideo,Trailer&Fields=ImageTags,PrimaryImageItemId,BackdropImageTags,Genres,Overview,ProductionYear,ProviderIds")
            sortBy?.takeIf { it.isNotBlank() }?.let { sb.append("&SortBy=$it") }
            sortOrder?.takeIf { it.isNotBlank() }?.let { sb.append("&SortOrder=$it") }
            val url = sb.toString()
            Timber.d("\u26a1 [Emby][$serverName] Fast fetching media items: url=$url")
            val builder = Request.Builder().url(url)
            client.applyHeaders(builder)
            val response = client.httpClient.newCall(builder.build()).execute()
            // use closes the response on every path, including the two throws below.
            response.use {
                if (it.isSuccessful) {
                    // A missing body becomes an empty string, which kotlinx.serialization then
                    // fails to decode, so the failure reaches the catch below.
                    val body = it.body?.string() ?: ""
                    Timber.d("\u26a1 [Emby][$serverName] Response: ${body.take(200)}")
                    val result = client.json.decodeFromString(ItemsResponse.serializer(), body)
                    // Null items map to an empty list so the size is always available, while the
                    // total is passed through unchanged.
                    val items = result.items ?: emptyList()
                    val total = result.totalRecordCount
                    Timber.i("\u26a1 [Emby][$serverName] Fast got ${items.size} media items (total: ${total ?: "unknown"}) from parent $parentId")
                    return Pair(items, total)
                }
                // Only 401 is singled out as TokenExpiredException; any other non-2xx code becomes
                // a generic Exception carrying the code and message.
                if (it.code == 401) {
                    Timber.w("\u26a1 [Emby][$serverName] Token expired (401)")
                    throw TokenExpiredException("Token expired, please login again")
                }
                throw Exception("HTTP ${it.code}: ${it.message}")
            }
        } catch (e: Exception) {
            // Logging and then rethrowing the same object keeps its type, so callers can still
            // tell TokenExpiredException apart from other failures.
            Timber.e(e, "\u26a1 [Emby][$serverName] Failed to fast get media items from parent $parentId")
            throw e
        }
    }

    /**
     * Returns segment data for one episode, keyed by the series IMDb id plus season and episode
     * numbers; generation is only logged here. The lookup is skipped with an empty list when the
     * item is missing or not of type episode or tv. It is also skipped when either number is null
     * or below 1, so S0E3 is skipped.
     */
    suspend fun lookupSegments(repository: SegmentRepository, mediaId: String, generation: Int): List<Any?> {
        val item: MediaEntity? = repository.mediaRepository.getMediaById(mediaId)
        val season = item?.seasonNumber
        val episode = item?.episodeNumber
        if (item == null || item.mediaType !in setOf("episode", "tv") ||
            season == null || episode == null || season < 1 || episode < 1) {
            Timber.i("[Segment] lookup skipped type=%s season=%s episode=%s metadata=%s", item?.mediaType, season, episode, item != null)
            return emptyList()
        }
        // A valid IMDb id on the item wins; otherwise it is looked up through TMDB.
        val imdbId = item.imdbId?.takeIf { Regex("tt[0-9]{7,}").matches(it) }
            ?: item.tmdbId?.let { tmdbId ->
                repository.tmdbClient.getExternalIds(tmdbId, ProviderKeys.resolve("tmdb")).imdbId
            }
        // The regex needs tt followed by at least seven digits, so tt1234567 is used directly
        // while tt123 falls through to the TMDB external-ids lookup. A null or blank result from
        // either path ends in an empty list.
        if (imdbId == null || imdbId.isBlank()) {
            Timber.i("[Segment] lookup skipped: series IMDb unavailable tmdb=%s", item.tmdbId)
            return emptyList()
        }
        Timber.i("[Segment] lookup imdb=%s S%dE%d generation=%d", imdbId, season, episode, generation)
        return repository.segmentClient.lookup(imdbId, season, episode)
    }

    /**
     * Loads a source by id into the file browser view model, sets up its scope rules and
     * scrape-progress observer, then hands off to loadDirectory with pathOverride when given, else
     * initialPath. A failure only in scope configuration sets scopeError and loading continues;
     * any other failure sets errorMessage.
     */
    suspend fun loadSource(viewModel: FileBrowserViewModel, sourceId: String, initialPath: String, pathOverride: String?) {
        // isLoading stays set once directory loading has taken over.
        var handedOff = false
        try {
            Timber.d("\ud83d\udcc2 [FileBrowserVM] Loading source: $sourceId")
            Timber.d("[FileBrowserVM] Loading source: $sourceId, initialPath=$initialPath")
            val source: MediaSourceEntity? = viewModel.sourceRepository.getSourceById(sourceId)
            if (source == null) {
                Timber.w("\ud83d\udcc2 [FileBrowserVM] Source NOT found: $sourceId")
                // A missing source leaves currentSource as it was and skips directory loading, so
                // the finally block clears isLoading.
                viewModel.errorMessage.value = "\u6765\u6e90\u4e0d\u5b58\u5728\uff0c\u8bf7\u8fd4\u56de\u5e76\u68c0\u67e5\u6765\u6e90\u914d\u7f6e"
            } else {
                viewModel.currentSource = source
                try {
                    viewModel.loadScopeConfiguration(source)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.scopeError.value = "\u8bfb\u53d6\u522e\u524a\u6587\u4ef6\u5939\u5931\u8d25\uff0c\u6309 OK \u91cd\u8bd5"
                    Timber.e(e, "[Scope] configuration load failed sourceId=%s", source.id)
                }
                // Computed after the configuration attempt, so it reflects whichever rules the
                // include and exclude scopes hold afterwards, even if that attempt failed.
                viewModel.scopeRestricted.value = viewModel.includeScopes.hasRules(source.id) || viewModel.excludeScopes.hasRules(source.id)
                // Cancels the observer from any earlier call before possibly starting a new one,
                // so this path leaves at most one scrapeJob running, and none for unsupported
                // source types.
                viewModel.scrapeJob?.cancel()
                if (viewModel.scopeManager.supportsScope(source.type)) {
                    // Launched in viewModelScope rather than in this coroutine, so observation
                    // outlives loadSource and stops only when cancelled or when the view model is
                    // cleared.
                    viewModel.scrapeJob = viewModel.viewModelScope.launch {
                        viewModel.observeScrapeProgress(source)
                    }
                }
                Timber.i("\ud83d\udcc2 [FileBrowserVM] Source loaded successfully: ${source.name}. Starting at $initialPath.")
                handedOff = true
                viewModel.loadDirectory(pathOverride ?: initialPath, null)
                Timber.d("[SmbRecovery][Browser] source loading handed to directory sourceId=%s path=%s", sourceId, initialPath)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "\ud83d\udcc2 [FileBrowserVM] Failed to load source: $sourceId")
            viewModel.errorMessage.value = "\u52a0\u8f7d\u6765\u6e90\u5931\u8d25\uff1a" + (e.message ?: "\u672a\u77e5\u9519\u8bef")
        } finally {
            // If loadDirectory itself throws, errorMessage is set but isLoading is not cleared
            // here, because handedOff is already true.
            if (!handedOff) {
                viewModel.isLoading.value = false
            }
        }
    }

    /**
     * Detaches the selected folders inside scopeStore.updateScope, reloads scopeEntries, and
     * reports the retained-record count that updateScope returns. On failure the entries are not
     * reloaded and only the message changes. isBusy is cleared on every outcome, cancellation
     * included.
     */
    suspend fun removeSource(viewModel: ScopeManagerViewModel, ids: Set<String>, entity: MediaSourceEntity, parentPath: String) {
        try {
            val retained = viewModel.scopeStore.updateScope(entity.id) {
                viewModel.detachFolders(entity, ids, parentPath)
            }
            viewModel.scopeEntries.value = viewModel.scopeManager.loadScopeEntries(entity.id)
            viewModel.message.value = "\u5df2\u79fb\u51fa ${ids.size} \u4e2a\u6587\u4ef6\u5939\uff0c\u4fdd\u7559 $retained \u6761\u5a92\u4f53\u4fe1\u606f"
            Timber.i("[ScopeManager] removed sourceId=%s ids=%s hidden=%d", entity.id, ids, retained)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.message.value = "\u79fb\u51fa\u5931\u8d25\uff1a" + (e.message ?: "\u8bf7\u91cd\u8bd5")
            Timber.w(e, "[ScopeManager] remove failed sourceId=%s ids=%s selectionRetained=true", entity.id, ids)
        } finally {
            viewModel.isBusy.value = false
        }
    }

    /**
     * Resolves the header title on the IO dispatcher, treating any non-cancellation failure as a
     * null title. It then collects catalog pages for the request and passes each one to applyPage
     * with generation.
     */
    suspend fun bindPlaybackFlow(viewModel: PersonWorksViewModel, filter: CatalogFilter, year: Int?, query: String, tags: List<Any?>, generation: Int) {
        val title = try {
            withContext(Dispatchers.IO) {
                viewModel.resolveTitle(year, query)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // When header is null the resolved title is dropped.
        viewModel.header?.title = title
        val repository = viewModel.repository
        val request = CatalogRequest(filter, year, query, viewModel.libraryId, tags)
        // Calling pages inside the flow builder lets flowOn move that call and its emissions onto
        // ioDispatcher while applyPage runs in the collector's context. catch only sees upstream
        // failures, which go to onLoadFailed and end collection quietly; an exception thrown by
        // applyPage is not caught there.
        flow { emitAll(repository.pages(request)) }
            .flowOn(repository.ioDispatcher)
            .catch { viewModel.onLoadFailed(it) }
            .collect { viewModel.applyPage(generation, it, year) }
    }

    /**
     * Polls authorization once. When the status is completed and a binding is present, it persists
     * the binding before returning the poll. Any exception, including one from persistBinding,
     * comes back as a failed Result.
     */
    suspend fun pollOAuthStatus(authManager: Pan123AuthManager, status: String): Result<OAuthPollResult> {
        // Only the first eight characters of status are logged.
        Timber.d("[Pan123][OAuth] poll state=%s", status.take(8))
        val result = runCatching {
            val poll = kotlin.reflect.c0_2.k(authManager.api.pollAuthorization(status)) as OAuthPollResult
            Timber.i("[Pan123][OAuth] poll result status=%s hasBinding=%s", poll.status, poll.binding != null)
            val binding = poll.binding
            // A completed status with a null binding returns the poll without persisting anything.
            if (poll.status == "completed" && binding != null) {
                authManager.persistBinding(binding)
                Timber.i("[Pan123][OAuth] source persisted bindingId=%s", binding.bindingId)
            }
            poll
        }
        result.exceptionOrNull()?.let { return Result.failure(it) }
        return result
    }

    /**
     * Writes the source's current visible media count as scraping progress, together with status
     * value 2, in one DAO call. If either DAO call throws, the exception is logged and returned as
     * a failed Result.
     */
    suspend fun drainScrapeStatus(coordinator: ScrapeCoordinator, entity: MediaSourceEntity): Result<Unit> {
        return runCatching<Unit> {
            val dao: MediaSourceDao = coordinator.sourceDao
            val sourceId = entity.id
            val mediaDao: MediaDao = coordinator.mediaDao
            val visibleCount = mediaDao.countVisibleBySourceId(entity.id)
            dao.updateScrapingProgress(sourceId, visibleCount, 2)
        }.onFailure {
            Timber.w(it, "[SCRAPE_DRAIN] sourceId=%s failed to write scrapingStatus=2", entity.id)
        }
    }

    suspend fun loadEpisodePanel(fragment: LocalVideoPlayerFragment, path: String) {
        fragment.episodePanelState = EpisodePanelState.Loading
        // episodePanelState is set on the calling context before the loading view is shown on
        // Main.
        withContext(Dispatchers.Main) {
            fragment.showEpisodePanelLoading()
        }
        try {
            if (path.startsWith("emby://")) {
                fragment.loadEmbyEpisodePanel(path)
                return
            }
            val entity: MediaEntity? = fragment.findMediaForPath(path)
            val isEpisode = entity?.mediaType == "episode" || entity?.mediaType == "tv"
            if (entity == null || !isEpisode) {
                Timber.i("[EpisodePanel] Not an episode (mediaType=${entity?.mediaType}), setting to Idle")
                fragment.updateEpisodePanel(EpisodePanelState.Idle)
                return
            }
            val seriesName = entity.seriesName
            val tmdbId = entity.tmdbId
            val pathPrefix = fragment.seriesPathPrefix(entity.localPath)
            // Candidates come from the first usable key: a non-blank seriesName, else tmdbId, else
            // the series path prefix. With none of these the list is empty and the panel goes
            // Idle.
            val candidates: List<MediaEntity> = if (seriesName != null && !seriesName.isBlank()) {
                Timber.i("[EpisodePanel] Query by seriesName: $seriesName")
                fragment.episodeRepository.findEpisodesBySeriesName(seriesName)
            } else if (tmdbId != null) {
                Timber.i("[EpisodePanel] Query by tmdbId: $tmdbId")
                fragment.episodeRepository.findEpisodesByTmdbId(tmdbId)
            } else if (pathPrefix == null) {
                emptyList()
            } else {
                Timber.i("[EpisodePanel] Query by pathPrefix: $pathPrefix")
                fragment.episodeRepository.findEpisodesByPathPrefix(pathPrefix)
            }
            // Keeps only episode and tv rows, the same test applied to the current item above.
            val episodes = candidates.filter { it.mediaType == "episode" || it.mediaType == "tv" }
            if (episodes.isEmpty()) {
                Timber.i("[EpisodePanel] No episodes found, setting to Idle")
                fragment.updateEpisodePanel(EpisodePanelState.Idle)
                return
            }
            Timber.i("[EpisodePanel] Found ${episodes.size} episodes")
            // The predicate passed to MediaOrdering.sort matches the currently playing entry by
            // localPath.
            val ordered = MediaOrdering.sort(episodes, "player.episodePanel") { candidate ->
                candidate.localPath == entity.localPath
            }
            val items = fragment.buildEpisodeItems(ordered)
            val seasons = kotlin.collections.r_2.v0(kotlin.collections.r_2.O(items.map { it.seasonNumber }))
            val localPath = entity.localPath
            // currentSeason is null when no built item shares the current localPath.
            val currentSeason = items.firstOrNull { it.localPath == entity.localPath }?.seasonNumber
            fragment.updateEpisodePanel(EpisodePanelState.Ready(items, localPath, seasons, currentSeason, false))
            Timber.i("[EpisodePanel] Panel ready: ${items.size} episodes, seasons=$seasons, currentSeason=${entity.seasonNumber}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[EpisodePanel] Failed to load episode panel")
            // A null exception message is shown as Unknown error.
            fragment.updateEpisodePanel(EpisodePanelState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * Several coroutines can run this loop with the same list, ops and counter, each claiming the
     * next index through getAndIncrement. Every result lands in ops at its item's index, whichever
     * worker produced it. With a list of 5 and the counter at 0, two workers might take 0, 2, 4
     * and 1, 3. ops needs at least list.size slots.
     */
    suspend fun fetchAllPages(list: List<Any?>, ops: Array<Any?>, counter: AtomicInteger, transform: suspend (Int, Any?) -> Any?) {
        // Workers share the counter, so each index is handled exactly once.
        while (true) {
        val i = counter.getAndIncrement()
        // A worker exits as soon as its claimed index passes the end, even while others are still
        // finishing their last index.
        if (i >= list.size) break
        ops[i] = transform(i, list[i])
        }
    }

    /**
     * Starts the credits and details fetches concurrently in a child scope and waits for both,
     * returning credits first and details second. If either throws, coroutineScope cancels the
     * other and the exception propagates.
     */
    suspend fun loadPersonWorks(activity: PersonDetailsActivity, id: Int, key: String): Pair<Any?, Any?> = coroutineScope {
        val credits = async { activity.fetchPersonCredits(id, key) }
        val details = async { activity.fetchPersonDetails(id, key) }
        Pair(credits.await(), details.await())
    }
}
