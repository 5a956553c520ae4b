package app.media.sync

import app.emby.EmbyClient
import app.filebrowser.ScanScopeViewModel
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * A coroutine block the app launches by constructor, one block per constructor form. Written from its
 * callers; the completion the callers pass is unused.
 * - The file list's Emby load-more page (selection/n1_2 variant 4 runs it on the IO dispatcher): the
 *   direct children of parentId from startIndex, limit of them in the given order, as the pair (items,
 *   total) that EmbyClient.queryItems gives.
 * - Kind 7, the scan-scope manager's batch removal (danmaku/DanmakuMultiActionListener, after the
 *   confirmation; the listener has set the view model's scanning flag): the selected scopes leave the
 *   source (ScopeRepository.removeScopeBatch), the scope list is loaded again and the flag is cleared;
 *   a failure is shown as the view model's error.
 * The block that app/player2/PlayerActions (episode panel retry) builds under this name is not written yet.
 */
class MediaSuspendTask private constructor(
    private val block: suspend (CoroutineScope) -> Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        client: EmbyClient,
        parentId: String,
        userId: String,
        startIndex: Int,
        limit: Int,
        sortBy: String?,
        sortOrder: String?,
        completion: Continuation<*>?,
    ) : this({
        suspendCoroutineUninterceptedOrReturn<Any?> {
            EmbyClient.queryItems(client, userId, parentId, false, startIndex, limit, sortBy, sortOrder, it, 0)
        }
    })

    @Suppress("UNUSED_PARAMETER")
    constructor(
        viewModel: ScanScopeViewModel,
        source: MediaSourceEntity,
        scopeIds: Set<*>,
        requestId: String,
        completion: Continuation<*>?,
        kind: Int,
    ) : this({ removeScopes(viewModel, source, scopeIds, requestId) })

    override suspend fun invoke(scope: CoroutineScope): Any? = block(scope)

    private companion object {
        suspend fun removeScopes(viewModel: ScanScopeViewModel, source: MediaSourceEntity, scopeIds: Set<*>, requestId: String): Any? {
            try {
                val hidden = viewModel.scanRepository.removeScopeBatch(source.id, scopeIds.map { it.toString() }.toSet(), requestId)
                Timber.i("[ScopeManager] remove requestId=%s sourceId=%s count=%d hidden=%d", requestId, source.id, scopeIds.size, hidden)
            } catch (e: Exception) {
                Timber.e(e, "[ScopeManager] remove failed requestId=%s sourceId=%s", requestId, source.id)
                viewModel.errorState.value = e.message ?: e.toString()
            } finally {
                viewModel.scanningState.value = false
            }
            viewModel.startScan()
            return Unit
        }
    }
}
