/*
 * A set of suspend functions, each a standalone coroutine body that works only on the objects
 * passed to it. The class itself holds no fields. Most bodies do slow work on Dispatchers.IO with
 * withContext, or through a service or API call. They then push the result back into a fragment, a
 * view model's state flow or a listener, switching to Dispatchers.Main where views are touched.
 * Several catch CancellationException and rethrow it before a general catch, so cancellation still
 * ends the coroutine while other failures are only logged. A few bodies, such as the cursor blink
 * and the view-position poll, loop until their coroutine is cancelled.
 */
package app.tasks

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession
import app.dialogs.DialogHelper
import app.support.AppUtils
import backdrop.BackdropService
import coil3.request.ImageRequest
import coil3.toBitmap
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.browsing.EnhancedBrowseFragment
import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.browsing.MainActivity
import com.garretec.tv.ui.browsing.SuggestedMoviesFragment
import com.garretec.tv.ui.files.FilesFragment
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import detection.GestureDetector
import details.DetailsListener
import details.DetailsModel
import app.home.fetch.DetailsViewModel
import app.episodes.ImageWarmer
import details.ResumeChoiceHandler
import editing.CursorBlinker
import editing.InputEventTarget
import editing.TextFieldController
import app.emby.EmbyClient
import emby.EmbyCredentials
import gestures.GestureHandler
import hero.HeroRepository
import home.HeroRotation
import app.home2.HomeViewModel
import interaction.SourceChange
import interaction.SourceKey
import interaction.SourceOwner
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import library.LibraryService
import model.LocalMediaLocation
import app.playback4.MediaLocation
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.itemsApi
import org.jellyfin.sdk.api.client.extensions.libraryApi
import org.jellyfin.sdk.api.client.extensions.liveTvApi
import org.jellyfin.sdk.api.client.extensions.userLibraryApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.SeriesTimerInfoDto
import org.jellyfin.sdk.model.api.request.GetItemsRequest
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest
import pointer.PointerScope
import remote.JellyfinService
import repository.ItemFieldDefaults
import resume.ResumeLoader
import rows.QueryType
import session.RefreshRequest
import session.SessionManager
import settings.SettingKeys
import sources.ScopeManagerViewModel
import app.tasks.SourcesViewModel
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class MultiTaskCoroutine {

    /**
     * The list is stored on the fragment before the views change, so it is set even when empty. An
     * empty list hides the content and shows the empty-state message. A non-empty list hides that
     * message and hands the list to displayVideos. A null view is skipped by the safe calls.
     */
    suspend fun showLocalVideos(fragment: LocalBrowseFragment, videos: List<MediaEntity>) {
        fragment.videos = videos
        if (videos.isEmpty()) {
            fragment.contentView?.visibility = View.GONE
            fragment.emptyView?.text = "没有找到视频"
            fragment.emptyView?.visibility = View.VISIBLE
        } else {
            fragment.emptyView?.visibility = View.GONE
            fragment.contentView?.visibility = View.VISIBLE
            fragment.displayVideos(videos)
        }
    }

    suspend fun ensureInitialBackground(scope: CoroutineScope, activity: MainActivity) {
        // Any failure loading candidates becomes an empty list, so applyInitialBackground still
        // runs and gets zero candidates instead of the error reaching the caller.
        val chosen = runCatching { activity.mediaRepository.loadBackgroundCandidates() }.getOrDefault(emptyList())
        Timber.tag("MainActivity").d("ensureInitialBackground chosen=%d", chosen.size)
        // The background is applied in a new coroutine on the main thread, and this function
        // returns without waiting for it.
        scope.launch(Dispatchers.Main) { activity.applyInitialBackground(chosen) }
    }

    suspend fun addSuggestedRows(fragment: SuggestedMoviesFragment, browseFragment: EnhancedBrowseFragment) {
        val rows = fragment.mRows
        // Only this read is moved to IO; building the rows below stays on the calling dispatcher.
        val recent = withContext(Dispatchers.IO) { fragment.loadRecentlyWatched() }
        // Each recently watched item adds one row asking for up to 7 items similar to it. With 3
        // recent items, 3 rows are appended after whatever mRows already held, and all of them are
        // passed to loadRows.
        for (item in recent.items) {
            val similarRequest = GetSimilarItemsRequest(
                itemId = item.id,
                limit = 7,
                fields = ItemFieldDefaults.FIELDS
            )
            val header = fragment.getString(R.string.because_you_watched, item.name)
            val row = BrowseRowDef()
            row.chunkSize = 0
            row.staticHeight = false
            row.preferParentThumb = false
            row.headerText = header
            row.request = similarRequest
            row.queryType = QueryType.SimilarMovies
            rows.add(row)
        }
        browseFragment.loadRows(rows)
    }

    /**
     * Asks the session to refresh and returns whether the token is expired afterwards.
     */
    suspend fun refreshSession(session: SessionManager): Boolean {
        // The session completes this deferred when it has handled the request. The expiry check
        // below therefore runs only after the refresh, and the function stays suspended until the
        // session answers.
        val reply = CompletableDeferred<Unit>()
        session.requests.send(RefreshRequest(reply = reply))
        reply.await()
        return System.currentTimeMillis() >= session.tokenState.expiresAtMillis
    }

    /**
     * The response wrapper is unwrapped through content, so callers get the body directly and any
     * HTTP failure surfaces as the SDK's exception.
     */
    suspend fun loadSimilarItems(service: JellyfinService, item: BaseItemDto) =
        service.apiClient.libraryApi.getSimilarItems(
            itemId = item.id,
            fields = ItemFieldDefaults.FIELDS,
            excludeArtistIds = emptyList()
        ).content

    suspend fun loadItem(service: JellyfinService, itemId: UUID) =
        service.apiClient.userLibraryApi.getItem(itemId = itemId).content

    suspend fun loadResumeData(loader: ResumeLoader, items: ArrayList<MediaEntity>) =
        withContext(Dispatchers.IO) { loader.load(items) }

    suspend fun fetchHeroRatings(hero: HeroRepository, entity: MediaEntity) {
        // A null sync date means ratings were never synced, so the freshness check is skipped and
        // a fetch always follows.
        val omdbSyncDate = entity.omdbSyncDate
        // Ratings synced within the last 30 days are still fresh
        if (omdbSyncDate != null && System.currentTimeMillis() - omdbSyncDate <= 2592000000L) {
            return
        }
        // A failed fetch is only logged, so the caller never sees it. Cancellation is rethrown
        // first so that the general catch cannot swallow it.
        try {
            val fetcher = hero.ratingsFetcher
            val localPath = entity.localPath
            val sourceId = entity.sourceId
            val imdbId = entity.imdbId
            val title = entity.title
            val year = entity.year
            withContext(Dispatchers.IO) {
                fetcher.fetchRatings(imdbId, title, year, localPath, sourceId)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Timber.e(e, "🎬 [Hero] Failed to fetch OMDb ratings for " + entity.title)
        }
    }

    suspend fun loadItems(library: LibraryService, request: GetItemsRequest) =
        library.apiClient.itemsApi.getItems(request).content

    /**
     * There are three outcomes. An unknown source is only logged, a source whose fragment is no
     * longer added is logged as skipped, and otherwise the import choice is shown.
     */
    suspend fun offerImportChoice(fragment: FilesFragment, sourceId: String) {
        val source = fragment.sourcesViewModel.getSourceAwaitingImport(sourceId)
        if (source == null) {
            Timber.d("[Scope][FilesFragment] no source awaiting import choice byId=%s trigger=%s", sourceId, "cloud-auth")
        } else if (!fragment.isAdded) {
            Timber.w("[Scope][FilesFragment] import choice skipped: fragment detached sourceId=%s", source.id)
        } else {
            fragment.showImportChoice(source, "new-source:cloud-auth")
        }
    }

    suspend fun refreshEmbyVideoCount(source: MediaSourceEntity, viewModel: SourcesViewModel) {
        try {
            // With unknown keys ignored, stored credentials holding extra fields still decode.
            val json = Json { ignoreUnknownKeys = true }
            // Null credentials throw here and land in the general catch below, so the count stays
            // hidden rather than the call failing.
            val credentialsJson = requireNotNull(source.credentials)
            val credentials = json.decodeFromString(EmbyCredentials.serializer(), credentialsJson)
            val token = viewModel.tokenStore.getAccessToken(source.id)
            // A blank token or user id is treated the same as missing credentials and ends in the
            // warning log.
            if (token.isBlank() || credentials.userId.isBlank()) {
                throw IllegalArgumentException("Missing Emby credentials")
            }
            val client = EmbyClient(source.baseUrl, token, source.id, viewModel.httpClient)
            val userId = credentials.userId
            val total = withContext(Dispatchers.IO) { client.fetchVideoCount(userId) }
            // A null total leaves the counts untouched. update retries its lambda until the new
            // state is set, so counts written for other sources at the same moment are kept.
            // Adding the pair replaces any earlier count for this source id.
            if (total != null) {
                viewModel.uiState.update { state ->
                    state.copy(videoCounts = state.videoCounts + (source.id to total))
                }
            }
            Timber.d(
                "[EmbyVideoCount] sourceId=%s total=%s countHidden=%s scrapeStatusHidden=true",
                source.id, total, total == null
            )
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Timber.w("[EmbyVideoCount] sourceId=%s failed=%s countHidden=true", source.id, e.javaClass.simpleName)
        }
    }

    suspend fun loadScopes(manager: ScopeManagerViewModel, sourceId: String) {
        val scopeRepository = manager.scopeRepository
        try {
            // Both checks throw IllegalStateException with a user-facing message, which the catch
            // below copies into errorMessage.
            val source = manager.sourceRepository.findById(sourceId)
                ?: throw IllegalStateException("来源已删除，请返回")
            if (!scopeRepository.supportsScraping(source.type)) {
                throw IllegalStateException("该来源不支持刮削文件夹")
            }
            manager.source.value = source
            // collect keeps running for as long as the DAO flow emits, so this call normally
            // suspends until its coroutine is cancelled. Each emission is passed to
            // onScopesLoaded.
            scopeRepository.database.resourceLibraryScopeDao()
                .observeBySourceId(sourceId)
                .collect { scopes -> manager.onScopesLoaded(sourceId, scopes) }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // On failure the loading flag is cleared so the screen leaves its loading state. A
            // null exception message falls back to a fixed text.
            manager.errorMessage.value = e.message ?: "读取刮削文件夹失败"
            manager.loading.value = false
            Timber.e(e, "[ScopeManager] load failed sourceId=%s", sourceId)
        }
    }

    suspend fun detectGestures(scope: PointerScope, handler: GestureHandler) {
        GestureDetector.detect(scope) { handler.onGesture(it) }
    }

    suspend fun FlowCollector<Any?>.emitBackdrops(service: BackdropService) {
        val settings = service.settings
        // A null is emitted first, and the settings are read only after the 2-second wait. Changes
        // made during that wait are therefore picked up.
        emit(null)
        delay(2.seconds)
        // The casts throw if a stored setting has a different type, and the exception ends the
        // flow.
        val shuffle = settings.get(SettingKeys.BACKDROP_SHUFFLE) as Boolean
        val limit = (settings.get(SettingKeys.BACKDROP_LIMIT) as Number).toInt()
        // emitAll forwards everything rotateBackdrops emits into this collector, so the outer flow
        // lasts as long as the rotation does.
        emitAll(flow {
            service.rotateBackdrops(this, 3.seconds, 2.minutes, 30.seconds, limit, shuffle)
        })
    }

    suspend fun loadBitmap(service: BackdropService, url: String): Bitmap? {
        val request = ImageRequest.Builder(service.context).data(url).build()
        // The result is null when the request produced no image, for example on a failed load.
        return service.imageLoader.execute(request).image?.toBitmap()
    }

    suspend fun scanSource(home: HomeViewModel, source: MediaSourceEntity) = home.scanner.scan(source.id)

    suspend fun rotateHero(home: HomeViewModel, fallback: HeroRotation) {
        val state = home.state
        // State is read again after the 10-second wait, so a rotation that became unable to rotate
        // meanwhile is honoured. This body runs once, with no loop.
        delay(10000L)
        if (state.value.rotation.canRotate()) {
            val rotation = state.value.rotation
            val current = home.heroTargetId
            // Without a current target, the fallback's active id is the starting point. A null
            // next means no change is made.
            val next = rotation.nextAfter(current ?: fallback.activeId)
            if (next != null) {
                Timber.d("[HomeHeroState] rotation elapsed active=%s target=%s", state.value.rotation.activeId, next)
                // The target id is recorded before selectHero, so the next rotation starts from
                // the newly chosen hero.
                home.heroTargetId = next
                home.selectHero(next)
            }
        }
    }

    suspend fun forwardInputEvents(controller: TextFieldController, target: InputEventTarget) {
        // Waits for one frame before collecting. A null event flow makes the function return right
        // after that frame.
        withFrameMillis { it }
        val events = controller.events
        if (events != null) {
            events.collect { target.onEvent(it) }
        }
    }

    /**
     * Shows the cursor, then toggles it every 500 ms while blinking is enabled; hides it when cancelled.
     */
    suspend fun blinkCursor(previous: Job?, cursor: CursorBlinker): Nothing {
        // The previous blink job is cancelled and awaited, so its finally block, which hides the
        // cursor, runs before this job shows it. Otherwise the old job could hide the new cursor.
        previous?.cancelAndJoin()
        try {
            cursor.alpha.floatValue = 1f
            if (!cursor.blinkEnabled) {
                // With blinking disabled, the cursor stays fully visible until cancellation.
                awaitCancellation()
            }
            // Each cycle is 500 ms visible then 500 ms hidden, starting visible. Since the loop
            // never ends, the function only exits by cancellation, and the finally block then
            // hides the cursor.
            delay(500L)
            while (true) {
                cursor.alpha.floatValue = 0f
                delay(500L)
                cursor.alpha.floatValue = 1f
                delay(500L)
            }
        } finally {
            cursor.alpha.floatValue = 0f
        }
    }

    /**
     * Returns Nothing because the session only ends by an exception, typically cancellation.
     */
    suspend fun startTextInputSession(
        node: PlatformTextInputModifierNode,
        session: suspend PlatformTextInputSessionScope.() -> Nothing
    ): Nothing = node.establishTextInputSession(session)

    /**
     * Polls every frame and repositions the view when its anchor moved on screen.
     */
    suspend fun checkViewMoved(scope: CoroutineScope, view: MovableView) {
        while (scope.isActive) {
            // Each pass waits for the next animation frame, so the check runs once per frame until
            // the scope is no longer active.
            withInfiniteAnimationFrameNanos { }
            val otherlocations = view.locationOnScreen
            if (view.isAttachedToWindow)
            {
                // X and Y are read before getLocationOnScreen writes into the same array. The
                // comparison is therefore between those values and the anchor's current position.
                val thisX = otherlocations[0]
                val thisY = otherlocations[1]
                view.anchorView.getLocationOnScreen(otherlocations)
                if (thisX != otherlocations[0] || thisY != otherlocations[1])
                {
                    view.updatePosition()
                }
            }
        }
    }

    suspend fun refreshDetails(model: DetailsModel, listener: DetailsListener) {
        // States are computed on the calling dispatcher and stored on the model before the
        // listener is told about them on the main thread.
        val items = DetailsModel.collectItems(model.items)
        val states = model.loadStates(items)
        model.itemStates = states
        withContext(Dispatchers.Main) { listener.onStatesLoaded(model, states) }
    }

    /**
     * The lazy client is created on first use, which may be inside this call.
     */
    suspend fun fetchSeriesTimer(info: SeriesTimerInfoDto, apiClient: Lazy<ApiClient>) =
        apiClient.value.liveTvApi.createSeriesTimer(info)

    suspend fun loadItemDetails(fragment: FullDetailsFragment, onLoaded: (BaseItemDto?) -> Unit) {
        val fetched = AppUtils.getItemDetails(fragment)
        // The callback receives null when the details could not be fetched.
        onLoaded(fetched)
    }

    suspend fun playItem(fragment: FullDetailsFragment, rowsSupportFragment: View) {
        val baseItemDto = AppUtils.getItemDetails(fragment)

        // A null item shows an error toast. A position of exactly 0 plays from the start. Any
        // other case offers the resume menu, including null user data, since null is not equal to
        // 0L.
        if (baseItemDto == null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.msg_video_playback_error), Toast.LENGTH_LONG).show()
        }
        else if (baseItemDto.userData?.playbackPositionTicks == 0L) {
            fragment.playFromStart(baseItemDto,0,false)
        }
        else
        {
            rowsSupportFragment.let {
                DialogHelper.show(
                    DialogHelper.createResumeMenu(
                        fragment.requireContext(),
                        it,
                        ResumeChoiceHandler(baseItemDto, fragment)
                    )
                )
            }
        }
    }


    suspend fun loadLocalDetails(activity: LocalDetailsActivity, source: MediaLocation): Any? {
        val repo = activity.mediaRepository
        // The cast throws ClassCastException for any location that is not a LocalMediaLocation.
        val location = source as LocalMediaLocation
        return repo.findLocalMedia(location.sourceId, location.path)
    }

    suspend fun persistSelection(model: DetailsViewModel, sources: List<MediaSourceEntity>) =
        model.resumeItemsProvider.attachResumeProgress(sources)

    suspend fun warmupPath(warmer: ImageWarmer, path: String) {
        try {
            // The 800 ms delay means a cancellation arriving in that window stops the warm-up
            // before any work. Cancellation is rethrown, while other failures remove the path from
            // warmedUrls.
            delay(800L)
            warmer.warmUpUrl(path)
        }
        catch (ce: CancellationException) {
            throw ce
        }
        catch (e: Exception) {
            Timber.w(e, "🎞️ [Warmup] Failed for path: $path")
            warmer.warmedUrls.remove(path)
        }
    }

    /**
     * This overload and the one below both delegate to owner.apply, chosen by whether a key or a
     * change is passed.
     */
    suspend fun applyChange(owner: SourceOwner, key: SourceKey) {
        owner.apply(key)
    }

    suspend fun applyChange(owner: SourceOwner, change: SourceChange) {
        owner.apply(change)
    }
}
