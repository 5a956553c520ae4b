package app.media.sync

import app.emby.EmbyClient
import app.filebrowser.ScanScopeViewModel
import app.player2.EpisodeItem
import app.player2.ErrorState
import app.player2.IdleState
import app.player2.ReadyState
import app.state.EpisodePanelState
import com.garretec.tv.data.database.dao.MediaDao
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * A coroutine block the app launches by constructor. Written from its callers: the file list's
 * Emby load-more page (selection/MergedSuspendLambda variant 4 runs it on the IO dispatcher): the direct children
 * of parentId from startIndex, limit of them in the given order, as the pair (items, total) that
 * EmbyClient.queryItems gives; and kind 7, the scope manager's removal of the selected scopes
 * (danmaku/DanmakuMultiActionListener, after the confirm dialog): the scopes leave the source in one
 * transaction, the outcome is shown once, the busy flag drops and the scope list loads again.
 * Kind 1 is the player's episode panel load, at each start of a source and on its retry
 * (app/player2/PlayerActions kind 8): the episode list of the file at path, its series from the
 * library in season and episode order (Idle for a file of no series).
 * The completion the callers pass is unused.
 */
class MediaSuspendTask private constructor(
    private val kind: Int,
    private val client: EmbyClient?,
    private val parentId: String?,
    private val userId: String?,
    private val startIndex: Int,
    private val limit: Int,
    private val sortBy: String?,
    private val sortOrder: String?,
    private val viewModel: ScanScopeViewModel?,
    private val source: MediaSourceEntity?,
    private val scopeIds: Set<*>?,
    private val requestId: String?,
    private val fragment: LocalVideoPlayerFragment? = null,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        client: EmbyClient,
        parentId: String,
        userId: String,
        startIndex: Int,
        limit: Int,
        sortBy: String?,
        sortOrder: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(0, client, parentId, userId, startIndex, limit, sortBy, sortOrder, null, null, null, null)

    constructor(
        viewModel: ScanScopeViewModel,
        source: MediaSourceEntity,
        scopeIds: Set<*>,
        requestId: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, null, null, null, 0, 0, null, null, viewModel, source, scopeIds, requestId)

    constructor(
        fragment: LocalVideoPlayerFragment,
        path: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(1, null, path, null, 0, 0, null, null, null, null, null, null, fragment)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> suspendCoroutineUninterceptedOrReturn<Any?> {
            EmbyClient.queryItems(client!!, userId!!, parentId!!, false, startIndex, limit, sortBy, sortOrder, it, 0)
        }
        1 -> loadEpisodes(fragment!!, parentId!!)
        7 -> removeScopes(viewModel!!, source!!, scopeIds!!.map { it as String }.toSet(), requestId!!)
        else -> throw IllegalStateException("MediaSuspendTask: no body for kind $kind")
    }

    private suspend fun loadEpisodes(player: LocalVideoPlayerFragment, path: String) {
        val state: EpisodePanelState = try {
            val dao = GlobalContext.get().get<MediaDao>()
            val entity = dao.findByPath(path)
            val series = entity?.seriesName
            if (entity == null || series.isNullOrBlank() || (entity.mediaType != "episode" && entity.mediaType != "tv")) {
                IdleState.INSTANCE
            } else {
                val items = dao.getMediaBySeries(series).map {
                    EpisodeItem(it.localPath, it.sourceId, it.sourceType.name, it.seriesName, it.seasonNumber, it.episodeNumber, it.title, it.stillPath, false, 0L, 0L)
                }
                ReadyState(items, path, items.mapNotNull { it.seasonNumber }.distinct(), entity.seasonNumber, false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "[EpisodePanel] Failed to load episode panel")
            ErrorState(e.message ?: "Unknown error")
        }
        withContext(Dispatchers.Main) {
            player.pendingRequest = state
            player.controlsController?.render(state)
            LocalVideoPlayerFragment.updateEpisodeButton(player)
        }
    }

    private suspend fun removeScopes(model: ScanScopeViewModel, entity: MediaSourceEntity, ids: Set<String>, request: String) {
        try {
            model.scanRepository.removeScopeBatch(entity.id, ids, request)
            model.statusMessage.value = "\u5df2\u79fb\u51fa " + ids.size + " \u4e2a\u522e\u524a\u6587\u4ef6\u5939"
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "[ScopeManager] remove failed requestId=%s sourceId=%s", request, entity.id)
            model.statusMessage.value = "\u79fb\u51fa\u5931\u8d25\uff1a" + (e.message ?: e.javaClass.simpleName)
        } finally {
            model.scanningState.value = false
        }
        // The list shows what is left.
        model.startScan()
    }
}
