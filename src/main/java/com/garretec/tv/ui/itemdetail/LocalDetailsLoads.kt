package com.garretec.tv.ui.itemdetail

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import emby.EmbyDetailRepository
import account.FavoriteRequest
import app.auth.AuthBootstrap
import app.episodes.DetailServiceProvider
import app.episodes.DetailVersionState
import app.episodes.DetailsStateSupplier
import app.items.TrailerInfo
import app.mitenex.ui.MiteNexController
import app.nav.SwitchLambda
import com.garretec.tv.ui.itemdetail.mitenex.MiteNexWebViewFactory
import app.episodes.EpisodeBrowser
import app.episodes.RatingsRenderer
import app.episodes.VersionPanel
import app.filebrowser.LocalDetailsSuspend
import app.media.sync.OmdbFetcher
import app.media5.AppConfig
import app.scrape.CloudScraper
import app.media.sync.RemoteApi
import app.melnenia.PlaybackHistoryDao
import com.garretec.tv.data.database.AppDatabase
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.ui.AsyncImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tmdb.TmdbCast
import tmdb.TmdbCrew
import tmdb.TmdbMovieDetail
import tmdb.TmdbTvDetail

/*
 * The suspending work of LocalDetailsActivity (library lookups, favourites, playback start), kept in
 * Kotlin so that the Java activity launches it as plain calls. Every result is applied on the main
 * thread and only while the request that asked for it is still the current one.
 */

fun loadImage(activity: LocalDetailsActivity, view: AsyncImageView, url: String) {
    view.bindImage(url, null, null, 1.0, 0, null)
}

private fun isCurrent(activity: LocalDetailsActivity, requestId: Long): Boolean =
    requestId == activity.currentDetailRequestId && !activity.isDestroyed && !activity.isFinishing

/** Looks the item up in the library (by path and source, else by path) and shows it. */
fun loadDetails(
    activity: LocalDetailsActivity,
    layout: FrameLayout,
    tmdbId: Int,
    mediaType: String?,
    path: String?,
    source: String?,
    isRefresh: Boolean,
    requestId: Long,
): Job = activity.lifecycleScope.launch {
    Timber.i("[DetailLoad] start request=%d path=%s source=%s type=%s refresh=%s", requestId, path, source, mediaType, isRefresh)
    val dao = activity.mediaDaoLazy.value as MediaDao
    val entity = withContext(Dispatchers.IO) {
        when {
            path != null && source != null -> dao.getByPathAndSource(path, source) ?: dao.getByPath(path)
            path != null -> dao.getByPath(path)
            tmdbId > 0 -> dao.getByTmdbId(tmdbId, mediaType == "tv")
            else -> null
        }
    }
    if (!isCurrent(activity, requestId)) {
        Timber.w("[DetailLoad] discarded stale request=%d current=%d", requestId, activity.currentDetailRequestId)
        return@launch
    }
    if (entity == null) {
        Timber.w("[DetailLoad] no library entry path=%s", path)
        activity.contentStates["details"] = "EMPTY"
        activity.focusPlayButton("details_missing")
        return@launch
    }
    activity.getEpisodeListState()
    activity.showEntity(entity)
    activity.resolvedPath = entity.localPath
    activity.resolvedSource = entity.sourceId
    val trailers = LocalDetailsActivity.parseTrailers(entity.trailersJson)
    activity.contentStates["trailers"] = if (trailers.isEmpty()) "EMPTY" else "CONTENT"
    startTrailer(activity, trailers.filterIsInstance<TrailerInfo>())
    if (activity.isSeriesMode || mediaType == "tv" || entity.mediaType == "tv") {
        val browser = activity.getOrCreateEpisodeBrowserState()
        browser.tmdbId = entity.tmdbId
        LocalDetailsActivity.updateEpisodeHeader(activity, layout, 0, 0, true)
    }
    refreshResume(activity)
    activity.wireFocusGraph(layout, "details_loaded")
    if (!isRefresh) {
        activity.focusPlayButton("details_loaded")
    }
    // The cast row: the item's TMDB details with their credits (the scraper's cached loader; documentaries are shows
    // there), directors first.
    val tmdb = entity.tmdbId ?: return@launch
    val scraper = activity.playbackLazy.value as CloudScraper
    val language = AppConfig.current().language
    val detail: Any? = if (entity.mediaType == "tv" || entity.mediaType == "documentary") scraper.loadTvDetails(tmdb, language, false) else scraper.loadMovieDetails(tmdb, language, false)
    if (!isCurrent(activity, requestId)) return@launch
    val credits = (detail as? TmdbMovieDetail)?.credits ?: (detail as? TmdbTvDetail)?.credits
    activity.renderCast(layout, LocalDetailsActivity.mergeDirectorsIntoCast(activity, credits?.cast, credits?.crew))
    activity.refreshFocusChain(layout, "cast_loaded")
}

/**
 * Plays the best of the item's stored trailers behind the details (a YouTube trailer or teaser that no
 * earlier screen showed); the controller follows the screen's lifecycle and its overlays.
 */
fun startTrailer(activity: LocalDetailsActivity, trailers: List<TrailerInfo>) {
    if (trailers.isEmpty() || MiteNexWebViewFactory.unavailable) return
    val controller = activity.detailState ?: MiteNexController(
        activity,
        activity.trailerLayer,
        activity.backdropView,
        DetailsStateSupplier(activity, 4),
        SwitchLambda(25, activity, activity.rootLayout),
    ).also { activity.detailState = it }
    controller.savedKeys = trailers
    controller.trailerSource = controller.resolveTrailerKey()
    controller.hasTrailer = controller.trailerSource != null
    controller.maybeLoadTrailer()
}

/** Reads the stored position of the shown file and offers resume when there is one. */
fun refreshResume(activity: LocalDetailsActivity) {
    val path = activity.resolvedPath ?: activity.mediaPath ?: return
    activity.lifecycleScope.launch {
        val history = withContext(Dispatchers.IO) {
            AppDatabase.INSTANCE?.historyDao()?.getByMediaPath(path)
        }
        activity.resumeState = history?.takeIf { it.positionTicks > 0 && it.positionTicks < (it.durationTicks ?: 0L) * 0.9 }
        activity.updatePlayButton(activity.contentView)
    }
}

/**
 * Adds the item to favourites or removes it (keyed by TMDB id and media type), in the sync states the account's
 * favourites sync (AccountSyncCoroutine.syncFavorites) reads: a new favourite is PENDING_ADD; removing one the account
 * already holds (SYNCED) marks it PENDING_REMOVE, which the favourites screens leave out, and adding it back undoes
 * that; a favourite the account never got is deleted. Signed in (the session's access token usable), the change then
 * goes to the account at once.
 */
fun toggleFavorite(activity: LocalDetailsActivity, button: Button) {
    val entity = activity.mediaEntity ?: return
    val tmdbId = entity.tmdbId ?: run {
        Toast.makeText(activity, "No TMDB id: cannot add to favourites", Toast.LENGTH_SHORT).show()
        return
    }
    activity.lifecycleScope.launch {
        val dao = AppDatabase.INSTANCE?.favoritesDao() ?: return@launch
        val added = withContext(Dispatchers.IO) {
            val current = dao.getByTmdbId(tmdbId, entity.mediaType)
            when (current?.syncStatus) {
                null -> {
                    dao.insert(Favorite(tmdbId = tmdbId, mediaType = entity.mediaType, title = entity.title, posterPath = entity.posterPath ?: "", dateAdded = System.currentTimeMillis(), syncStatus = "PENDING_ADD"))
                    true
                }
                "PENDING_REMOVE" -> { dao.updateSyncStatus(tmdbId, entity.mediaType, "SYNCED"); true }
                "SYNCED" -> { dao.updateSyncStatus(tmdbId, entity.mediaType, "PENDING_REMOVE"); false }
                else -> { dao.deleteByTmdbId(tmdbId, entity.mediaType); false }
            }
        }
        button.text = if (added) "Favourited" else "Favourite"
        val bootstrap = DetailServiceProvider(activity, 7).invoke() as AuthBootstrap
        if (!(bootstrap.featureFlag.invoke() as Boolean)) return@launch
        // As the pending-favourite retry does: the change is sent, then the row is marked synced or dropped; a
        // failed send leaves it pending for the next sync.
        try {
            withContext(Dispatchers.IO) {
                val status = dao.getByTmdbId(tmdbId, entity.mediaType)?.syncStatus
                if (status == "PENDING_ADD" || status == "PENDING_REMOVE") {
                    bootstrap.settings.addFavorite(FavoriteRequest(tmdbId = tmdbId, mediaType = entity.mediaType, mediaTitle = if (added) entity.title else "", added = added))
                    if (added) bootstrap.store.fetchFolder(tmdbId, entity.mediaType) else bootstrap.store.fetchRemoteFiles(tmdbId, entity.mediaType)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[FavSync] sending the favourite failed tmdbId=%d; it stays pending", tmdbId)
        }
        // Then the account's other favourites come down (AccountSyncCoroutine.syncFavorites).
        bootstrap.runIfEnabled()
    }
}

/** Starts the player for a library file; resume false starts from the beginning. */
fun play(activity: LocalDetailsActivity, path: String, title: String?, sourceId: String?, resume: Boolean) {
    activity.lifecycleScope.launch {
        val dao = activity.mediaDaoLazy.value as MediaDao
        val entity: MediaEntity? = withContext(Dispatchers.IO) {
            if (sourceId != null) dao.getByPathAndSource(path, sourceId) ?: dao.getByPath(path) else dao.getByPath(path)
        }
        if (entity == null) {
            Timber.w("[DetailPlay] no library entry for path=%s title=%s", path, title)
            Toast.makeText(activity, "File not in the library", Toast.LENGTH_SHORT).show()
            return@launch
        }
        Timber.i("[DetailPlay] play path=%s resume=%s", path, resume)
        val block = LocalDetailsSuspend(entity, activity, !resume, null) as suspend CoroutineScope.() -> Unit
        activity.lifecycleScope.launch(block = block)
    }
}

fun playRequest(activity: LocalDetailsActivity, request: Any?) {
    val path = activity.resolvedPath ?: activity.mediaPath ?: return
    play(activity, path, activity.fallbackTitle, activity.resolvedSource, true)
}

fun openVersions(activity: LocalDetailsActivity, reason: String) {
    val state = activity.episodeLoader.state as? DetailVersionState
    if (state == null || !state.hasMultipleVersions()) {
        Timber.i("[DetailVersions] no versions to pick reason=%s", reason)
        activity.focusPlayButton("$reason:no_versions")
        return
    }
    activity.backCallback?.isEnabled = true
    // The version panel lists the versions; a pick makes it the selected one (what play starts) and closes the
    // panel, whose dismissal hands focus back to the play button.
    val panel = VersionPanel(
        activity,
        { key: Any? ->
            val current = activity.episodeLoader.state as DetailVersionState
            activity.episodeLoader.setState(DetailVersionState(current.versions, key as String?, current.versionsComplete, current.tmdbId))
            activity.detailState2?.dismiss()
            Unit
        },
        {
            activity.detailState2 = null
            activity.backCallback?.isEnabled = false
            activity.focusPlayButton("version_panel_closed")
            Unit
        },
    )
    activity.detailState2 = panel
    panel.show()
    panel.render(state.versions, state.selectedVersionKey, state.versionsComplete, state.selectedVersionKey)
}

fun createEpisodeBrowser(activity: LocalDetailsActivity): EpisodeBrowser =
    EpisodeBrowser(
        activity,
        activity.remoteApiLazy.value as RemoteApi,
        activity.lifecycleScope,
        activity.historyLazy.value as PlaybackHistoryDao,
        null,
        activity.detailsLazy.value as EmbyDetailRepository,
    )

fun createRatingsRenderer(activity: LocalDetailsActivity): RatingsRenderer =
    RatingsRenderer(activity.resources, activity.lifecycleScope, activity.remoteApiLazy.value as RemoteApi, activity.omdbLazy.value as OmdbFetcher)

fun personName(member: Any?): String? = (member as? TmdbCast)?.name ?: (member as? TmdbCrew)?.name

fun personRole(member: Any?): String? = (member as? TmdbCast)?.character

fun crewJob(member: Any?): String? = (member as? TmdbCrew)?.job
