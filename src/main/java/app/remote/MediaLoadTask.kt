/*
 * Bundles ten unrelated suspend jobs into one callable object that is invoked with a
 * CoroutineScope: Pan123 authorization polling, scrape-completion bookkeeping, the player episode
 * panel, Emby item paging, intro-segment lookup, a shared indexed worker, file-browser source
 * loading, scope-folder removal, version snapshots and person details. Each constructor packs its
 * arguments into the same generic slots (key, count, number, subject, owner, target, extra) and
 * fixes a mode. invoke dispatches on that mode, and the chosen task casts the slots back to the
 * types its constructor stored. Results are returned as Any?, so callers must know which shape
 * each mode yields.
 */
package app.remote

import androidx.lifecycle.viewModelScope
import app.config.resolveApiKey
import app.episodes.MediaVersionController
import app.episodes.VersionSnapshotCollector
import app.filebrowser.FileBrowserViewModel
import app.files.MediaSourceViewModel
import app.network.unwrapOrThrow
import app.player2.ReadyState as EpisodeListReady
import app.player2.ErrorState
import app.player2.IdleState
import app.player2.LoadingState
import app.scan.ScrapeCoordinator
import app.segment.store.SkipButtonController
import app.versions.MediaVersionSelector
import app.versions.VersionGroup
import app.versions.VersionRequest
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.emby.EmbyClient as EmbyApi
import emby.EmbyException
import emby.SearchResultDto
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber

/**
 * Several suspend tasks sharing one state holder; [mode] selects which task [invoke] runs.
 */
class MediaLoadTask private constructor(
    private val mode: Int,
    private val key: Any?,
    private val count: Int,
    private val number: Int,
    private val subject: Any?,
    private val owner: Any?,
    private val target: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Mode 9 is not listed in invoke, so it reaches the else branch. The person name goes in key,
     * the id in number and the activity in extra.
     */
    constructor(activity: PersonDetailsActivity, personId: Int, personName: String) :
        this(9, personName, 0, personId, null, null, null, activity)

    /**
     * Mode 2 stores the file path in key and the fragment in subject.
     */
    constructor(fragment: LocalVideoPlayerFragment, filePath: String) :
        this(2, filePath, 0, 0, fragment, null, null, null)

    /**
     * Mode 1 stores the coordinator in target and the source entity in extra.
     */
    constructor(coordinator: ScrapeCoordinator, entity: MediaSourceEntity) :
        this(1, null, 0, 0, null, null, coordinator, entity)

    /**
     * This is the only way to build modes 5 and 7. It maps first to target, second to extra, third
     * to subject and fourth to key, and leaves count and number at zero. For mode 5 that means
     * counter, item list, result array and transform, in that order. For mode 7 it means view
     * model, entity, selected ids and root path.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) :
        this(mode, fourth, 0, 0, third, null, first, second)

    /**
     * Mode 0 keeps the OAuth state string in key and the manager in target.
     */
    constructor(state: String, manager: Pan123SourceManager) :
        this(0, state, 0, 0, null, null, manager, null)

    /**
     * Mode 6 puts the initial path in target, the optional restore path in subject and the view
     * model in extra.
     */
    constructor(sourceId: String, initialPath: String, viewModel: FileBrowserViewModel, restorePath: String?) :
        this(6, sourceId, 0, 0, restorePath, null, initialPath, viewModel)

    /**
     * Mode 3 stores startIndex in count and limit in number, and these become the StartIndex and
     * Limit query parameters. sortBy goes in extra and sortOrder in subject.
     */
    constructor(
        api: EmbyApi,
        parentId: String,
        userId: String,
        startIndex: Int,
        limit: Int,
        sortBy: String?,
        sortOrder: String?,
    ) : this(3, parentId, startIndex, limit, sortOrder, api, userId, sortBy)

    /**
     * Mode 4 carries the generation in number, and the lookup uses it only for logging.
     */
    constructor(controller: SkipButtonController, mediaId: String, generation: Int) :
        this(4, mediaId, 0, generation, controller, null, null, null)

    /**
     * Mode 8 stores the selected version in extra and the version list in subject. The generation
     * in number is handed to the snapshot collector.
     */
    constructor(
        controller: MediaVersionController,
        group: VersionGroup,
        selectedVersion: Int?,
        mediaKey: String,
        versions: List<*>,
        generation: Int,
    ) : this(8, mediaKey, 0, generation, versions, controller, group, selectedVersion)

    /**
     * Any mode outside 0 to 8 runs the person-details task, which is the only task that uses the
     * scope argument.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (mode) {
        0 -> pollPan123Authorization()
        1 -> markScrapeDrained()
        2 -> loadEpisodePanel()
        3 -> fastFetchMediaItems()
        4 -> lookupSegments()
        5 -> runIndexedWorker()
        6 -> loadSource()
        7 -> removeScopeFolders()
        8 -> collectVersionSnapshots()
        else -> loadPersonDetails(scope)
    }

    /**
     * Returns a Result wrapping the poll response, so a failed call is captured rather than thrown
     * to the caller.
     */
    private suspend fun pollPan123Authorization(): Any? {
        val state = key as String
        // Only the first eight characters of the state are written to the log.
        Timber.d("[Pan123][OAuth] poll state=%s", state.take(8))
        val manager = target as Pan123SourceManager
        return runCatching {
            val response = unwrapOrThrow(manager.api.pollAuthorization(state))
            Timber.i(
                "[Pan123][OAuth] poll result status=%s hasBinding=%s",
                response.status,
                response.binding != null,
            )
            // The binding is persisted only when the status is "completed" and a binding is
            // present. Any other response is returned untouched for the caller to act on.
            if (response.status == "completed" && response.binding != null) {
                manager.persistBinding(response.binding)
                Timber.i("[Pan123][OAuth] source persisted bindingId=%s", response.binding.bindingId)
            }
            response
        }
    }

    /**
     * Records the source as scraping status 2 with its current visible-media count as progress.
     * The outcome is returned as a Result<Unit>.
     */
    private suspend fun markScrapeDrained(): Any? {
        val coordinator = target as ScrapeCoordinator
        val entity = extra as MediaSourceEntity
        return runCatching<Unit> {
            // The count query runs inside the same runCatching, so a failure there is logged and
            // captured just like a failed update.
            coordinator.mediaSourceDao.updateScrapingProgress(
                entity.id,
                coordinator.mediaDao.countVisibleBySourceId(entity.id),
                2,
            )
        }.onFailure {
            Timber.w(it, "[SCRAPE_DRAIN] sourceId=%s failed to write scrapingStatus=2", entity.id)
        }
    }

    /**
     * Moves the fragment's episode state from Loading to Idle, Ready or Error. Every path returns
     * Unit.
     */
    private suspend fun loadEpisodePanel(): Any? {
        val filePath = key as String
        val fragment = subject as LocalVideoPlayerFragment
        // The state is marked Loading before the spinner is shown on the main thread. The rest of
        // the work stays on the caller's dispatcher.
        fragment.episodeLoadState = LoadingState
        withContext(Dispatchers.Main) { fragment.showEpisodePanelLoading() }
        try {
            if (filePath.startsWith("emby://")) {
                fragment.buildEpisodeItems(filePath)
                return Unit
            }

            // Find the episode by URI
            val currentEpisode = fragment.findEpisodeByUri(filePath)
            // Both "episode" and "tv" count as episodes. A missing entity or any other type leaves
            // the panel Idle.
            val isEpisode = currentEpisode?.mediaType == "episode" || currentEpisode?.mediaType == "tv"
            if (currentEpisode == null || !isEpisode) {
                Timber.i("[EpisodePanel] Not an episode (mediaType=${currentEpisode?.mediaType}), setting to Idle")
                fragment.updateEpisodeState(IdleState)
                return Unit
            }

            // Query episodes: seriesName first, then tmdbId, then path prefix
            val seriesName = currentEpisode.seriesName
            val tmdbId = currentEpisode.tmdbId
            val pathPrefix = fragment.episodePathPrefix(currentEpisode.localPath)
            // Only the first usable key is queried. For example, seriesName "X" with tmdbId 5
            // queries by name alone, while a blank name falls through to the tmdbId. With none of
            // the three available, the list is empty.
            val candidates = when {
                !seriesName.isNullOrBlank() -> {
                    Timber.i("[EpisodePanel] Query by seriesName: $seriesName")
                    fragment.mediaFileDao.getAllEpisodesForSeries(seriesName)
                }
                tmdbId != null -> {
                    Timber.i("[EpisodePanel] Query by tmdbId: $tmdbId")
                    fragment.mediaFileDao.getAllEpisodesForSeriesByTmdbId(tmdbId)
                }
                pathPrefix != null -> {
                    Timber.i("[EpisodePanel] Query by pathPrefix: $pathPrefix")
                    fragment.mediaFileDao.getEpisodesByPathPrefix(pathPrefix)
                }
                else -> emptyList()
            }
            // Whichever query ran, its results are narrowed to the same two media types before
            // use.
            val episodes = candidates.filter { it.mediaType == "episode" || it.mediaType == "tv" }

            if (episodes.isEmpty()) {
                Timber.i("[EpisodePanel] No episodes found, setting to Idle")
                fragment.updateEpisodeState(IdleState)
                return Unit
            }
            Timber.i("[EpisodePanel] Found ${episodes.size} episodes")

            // The predicate identifies the playing entity by id, so the selector can tell the
            // current episode apart from the rest of the group.
            val versions = MediaVersionSelector.select(episodes, "player.episodePanel") { it.id == currentEpisode.id }

            // Convert entities to PlayerEpisodeItems
            val playerItems = fragment.toPlayerEpisodeItems(versions)
            // Seasons are de-duplicated and sorted ascending, so [2, 1, 2] becomes [1, 2].
            val seasonsList = playerItems.map { it.seasonNumber }.distinct().sorted()
            // The current item is matched by URI against the entity's local path. With no match,
            // currentSeason is null.
            val currentItem = playerItems.firstOrNull { it.uri == currentEpisode.localPath }

            fragment.updateEpisodeState(
                EpisodeListReady(
                    episodes = playerItems,
                    currentUri = currentEpisode.localPath,
                    seasons = seasonsList,
                    currentSeason = currentItem?.seasonNumber,
                    isExpanded = false,
                )
            )
            // The log reports the entity's season number, which can differ from the currentSeason
            // placed in the state.
            Timber.i("[EpisodePanel] Panel ready: ${playerItems.size} episodes, seasons=$seasonsList, currentSeason=${currentEpisode.seasonNumber}")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled load is not shown as an Error state.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[EpisodePanel] Failed to load episode panel")
            // A null exception message falls back to "Unknown error".
            fragment.updateEpisodeState(ErrorState(e.message ?: "Unknown error"))
        }
        return Unit
    }

    /**
     * 快速获取 Emby 媒体列表（递归拉取），返回条目列表和总数
     */
    private fun fastFetchMediaItems(): Pair<List<*>, Int?> {
        // This is a plain blocking function: execute() runs the HTTP call on whatever thread
        // invokes the task.
        val api = owner as EmbyApi
        val parentId = key as String
        val userId = target as String
        val sortBy = extra as String?
        val sortOrder = subject as String?
        try {
            // With count 0 and number 50, the query contains "&StartIndex=0&Limit=50". SortBy and
            // SortOrder are appended only when they are non-null and non-blank.
            val url = buildString {
                append("${api.baseUrl}/Users/$userId/Items")
                append("?ParentId=$parentId")
                append("&StartIndex=$count")
                append("&Limit=$number")
                append("&Recursive=true&IncludeItemTypes=Movie,Series,BoxSet,Video,MusicVideo,Trailer&Fields=ImageTags,PrimaryImageItemId,BackdropImageTags,Genres,Overview,ProductionYear,ProviderIds")
                sortBy?.takeIf { !it.isBlank() }?.let { append("&SortBy=$it") }
                sortOrder?.takeIf { !it.isBlank() }?.let { append("&SortOrder=$it") }
            }

            Timber.d("⚡ [Emby][${api.clientName}] Fast fetching media items: url=$url")

            val requestBuilder = Request.Builder().url(url)
            // Credentials are added to the builder before build(), so the built request carries
            // them.
            api.authorize(requestBuilder)
            // use closes the response on every exit path, including the returns and throws inside
            // the block.
            api.client.newCall(requestBuilder.build()).execute().use { response ->
                if (response.isSuccessful) {
                    val body = response.body?.string() ?: ""
                    // The body is read once; only its first 200 characters are logged.
                    Timber.d("⚡ [Emby][${api.clientName}] Response: ${body.take(200)}")
                    val resultDto = api.json.decodeFromString(SearchResultDto.serializer(), body)

                    // A missing item list becomes empty, while the total stays null when the
                    // server omits it.
                    val items = resultDto.items ?: emptyList()
                    val totalCount = resultDto.totalRecordCount

                    Timber.i("⚡ [Emby][${api.clientName}] Fast got ${items.size} media items (total: ${totalCount ?: "unknown"}) from parent $parentId")
                    return Pair(items, totalCount)
                }
                // A 401 becomes an EmbyException. Any other unsuccessful status becomes a generic
                // Exception carrying the code and message.
                if (response.code == 401) {
                    Timber.w("⚡ [Emby][${api.clientName}] Token expired (401)")
                    throw EmbyException("Token expired, please login again")
                }
                throw Exception("HTTP ${response.code}: ${response.message}")
            }
        } catch (e: Exception) {
            // Every failure is logged and rethrown unchanged, so callers see the original
            // exception type.
            Timber.e(e, "⚡ [Emby][${api.clientName}] Failed to fast get media items from parent $parentId")
            throw e
        }
    }

    /**
     * Returns an empty list whenever the metadata is insufficient; otherwise it returns whatever
     * the segment API yields.
     */
    private suspend fun lookupSegments(): Any? {
        val controller = subject as SkipButtonController
        val generation = number
        val mediaId = key as String
        val detail = controller.mediaRepository.getMedia(mediaId)
        val season = detail?.seasonNumber
        val episode = detail?.episodeNumber
        // The lookup requires an episode or tv type with season and episode both at least 1. For
        // example, S0E3 or a missing episode number is skipped.
        if (detail == null || detail.mediaType !in listOf("episode", "tv") || season == null || episode == null || season < 1 || episode < 1) {
            Timber.i(
                "[Segment] lookup skipped type=%s season=%s episode=%s metadata=%s",
                detail?.mediaType,
                season,
                episode,
                detail != null,
            )
            return emptyList<Any?>()
        }
        // A stored IMDb id is used only if it is "tt" followed by seven or more digits, so
        // "tt1234567" passes and "tt123" does not. Otherwise the TMDB external-ids lookup supplies
        // it, when a tmdbId exists.
        val imdbId = detail.imdbId?.takeIf { it.matches(Regex("tt[0-9]{7,}")) }
            ?: detail.tmdbId?.let { controller.tmdbApi.getTvExternalIds(it, resolveApiKey("tmdb")).imdbId }
        if (imdbId == null || imdbId.isBlank()) {
            Timber.i("[Segment] lookup skipped: series IMDb unavailable tmdb=%s", detail.tmdbId)
            return emptyList<Any?>()
        }
        Timber.i("[Segment] lookup imdb=%s S%dE%d generation=%d", imdbId, season, episode, generation)
        return controller.introDbApi.fetchSegments(imdbId, season, episode)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runIndexedWorker(): Any? {
        // Several workers can share one counter. getAndIncrement hands each index to exactly one
        // of them, so each result slot is written by a single worker. With 3 items and two
        // workers, indexes 0 to 2 are claimed and the next claims (3 and 4) end both loops.
        val nextIndex = target as AtomicInteger
        val items = extra as List<*>
        val results = subject as Array<Any?>
        val transform = key as suspend (Int, Any?) -> Any?
        while (true) {
            val index = nextIndex.getAndIncrement()
            if (index >= items.size) {
                return Unit
            }
            results[index] = transform(index, items[index])
        }
    }

    /**
     * The loading flag is cleared here only when navigation never started.
     */
    private suspend fun loadSource(): Any? {
        val sourceId = key as String
        val initialPath = target as String
        val viewModel = extra as FileBrowserViewModel
        val restorePath = subject as String?
        // Once navigation has taken over, it owns the loading flag
        var handedOff = false
        try {
            Timber.d("📂 [FileBrowserVM] Loading source: $sourceId")
            Timber.d("[FileBrowserVM] Loading source: $sourceId, initialPath=$initialPath")
            // An unknown source sets the error message and returns; the finally block still clears
            // isLoading.
            val entity = viewModel.sourceRepository.getSourceById(sourceId)
            if (entity == null) {
                Timber.w("📂 [FileBrowserVM] Source NOT found: $sourceId")
                viewModel.errorMessage.value = "来源不存在，请返回并检查来源配置"
                return Unit
            }
            viewModel.currentSource = entity
            // A failed scope configuration does not abort the load. It sets scopeError and the
            // source still opens.
            try {
                viewModel.loadScopeConfiguration(entity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.scopeError.value = "读取刮削文件夹失败，按 OK 重试"
                Timber.e(e, "[Scope] configuration load failed sourceId=%s", entity.id)
            }
            // The source counts as having a scrape scope if either the confirmed store or the
            // pending store holds its id.
            viewModel.hasScrapeScope.value =
                viewModel.scopeStore.contains(entity.id) || viewModel.pendingScopeStore.contains(entity.id)
            // The previous observer is cancelled before a new one may be launched, so at most one
            // job from this path watches progress. The job runs in viewModelScope and outlives
            // this task.
            viewModel.scopeJob?.cancel()
            if (viewModel.scopeRepository.supportsScope(entity.type)) {
                viewModel.scopeJob = viewModel.viewModelScope.launch {
                    viewModel.observeScrapeProgress(entity)
                }
            }
            Timber.i("📂 [FileBrowserVM] Source loaded successfully: ${entity.name}. Starting at $initialPath.")
            // From this point the finally block leaves isLoading alone, including when navigateTo
            // throws.
            handedOff = true
            // A saved restore path takes precedence over the source's initial path.
            viewModel.navigateTo(restorePath ?: initialPath, null)
            Timber.d("[SmbRecovery][Browser] source loading handed to directory sourceId=%s path=%s", sourceId, initialPath)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "📂 [FileBrowserVM] Failed to load source: $sourceId")
            viewModel.errorMessage.value = "加载来源失败：" + (e.message ?: "未知错误")
        } finally {
            if (!handedOff) {
                viewModel.isLoading.value = false
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun removeScopeFolders(): Any? {
        // Removes the selected folders under the source's lock, then reloads the folder list and
        // reports the outcome through the message field.
        val viewModel = target as MediaSourceViewModel
        val entity = extra as MediaSourceEntity
        val selectedIds = subject as Set<String>
        val rootPath = key as String
        try {
            // The lock block returns the number of media entries kept hidden, which feeds the
            // success message.
            val hiddenMediaCount = viewModel.scopeWriter.withSourceLock(entity.id) {
                viewModel.removeFolders(entity, selectedIds, rootPath)
            }
            // The folder list is reloaded after the lock is released.
            viewModel.scopeFolders.value = viewModel.scopeRepository.loadScopeFolders(entity.id)
            viewModel.message.value = "已移出 ${selectedIds.size} 个文件夹，保留 $hiddenMediaCount 条媒体信息"
            Timber.i("[ScopeManager] removed sourceId=%s ids=%s hidden=%d", entity.id, selectedIds, hiddenMediaCount)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // The selection is not cleared on failure, so the user can retry the same ids.
            viewModel.message.value = "移出失败：${exception.message ?: "请重试"}"
            Timber.w(exception, "[ScopeManager] remove failed sourceId=%s ids=%s selectionRetained=true", entity.id, selectedIds)
        } finally {
            // isRemoving is reset on success, failure and cancellation alike.
            viewModel.isRemoving.value = false
        }
        return Unit
    }

    private suspend fun collectVersionSnapshots(): Any? {
        val controller = owner as MediaVersionController
        val selectedVersion = extra as Int?
        val mediaKey = key as String
        // The stream path is resolved on the IO dispatcher. Any non-cancellation failure yields a
        // null path.
        val resolvedPath = try {
            withContext(Dispatchers.IO) { controller.resolveStreamPath(selectedVersion, mediaKey) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // The path is stored on the session before versions load. When no session exists, the
        // assignment is skipped.
        controller.playbackSession?.resolvedPath = resolvedPath
        val source = controller.versionSource
        val request = VersionRequest(target as VersionGroup, selectedVersion, mediaKey, controller.preferences, subject as List<*>)
        // flowOn runs emitVersions on the source's dispatcher while collection stays in the
        // caller's context. Upstream errors go to onVersionLoadFailed instead of propagating, and
        // the collector receives the generation from number.
        flow { source.emitVersions(request, this) }
            .flowOn(source.dispatcher)
            .catch { controller.onVersionLoadFailed(it) }
            .collect(VersionSnapshotCollector(number, controller, selectedVersion))
        return Unit
    }

    /**
     * Starts the details and credits loads concurrently in the given scope, then returns them as
     * Pair(details, credits).
     */
    private suspend fun loadPersonDetails(scope: CoroutineScope): Any? {
        val personName = key as String
        val personId = number
        val activity = extra as PersonDetailsActivity
        val details = scope.async { activity.loadPersonDetails(personId, personName) }
        val credits = scope.async { activity.loadPersonCredits(personId, personName) }
        // Details are awaited first, so a details failure throws before the credits result is
        // read.
        val first = details.await()
        val second = credits.await()
        return Pair(first, second)
    }
}
