package app.media.sync

import app.emby.EmbyClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block the app launches by constructor. Written from its callers; this one is the file
 * list's Emby load-more page (selection/n1_2 variant 4 runs it on the IO dispatcher): the direct
 * children of parentId from startIndex, limit of them in the given order, as the pair (items, total)
 * that EmbyClient.queryItems gives. The completion the caller passes is unused. The blocks that
 * danmaku/DanmakuMultiActionListener (scope removal, kind 7) and app/player2/PlayerActions (episode
 * panel retry) build under this name are not written yet.
 */
class MediaSuspendTask(
    private val client: EmbyClient,
    private val parentId: String,
    private val userId: String,
    private val startIndex: Int,
    private val limit: Int,
    private val sortBy: String?,
    private val sortOrder: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn<Any?> {
            EmbyClient.queryItems(client, userId, parentId, false, startIndex, limit, sortBy, sortOrder, it, 0)
        }
}
