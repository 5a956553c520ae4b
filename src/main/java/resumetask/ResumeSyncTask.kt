package resumetask

import app.emby.EmbyItem
import app.emby.PathRef
import app.emby.Session
import app.emby2.ResumeSync
import com.garretec.tv.data.database.entity.PlaybackHistory
import emby.EmbyDetailRepository
import emby.EmbyPathParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * One Emby source's continue-watching sync (MediaCoroutine type 21, run on the IO dispatcher per
 * source): opens the source's session, reads the server's resume list, and hands it with the
 * device's playback rows of that source (keyed by Emby item id, parsed from their emby:// paths) to
 * [ResumeSync]: server entries are written locally (insertServerEntries), then the local rows the
 * server no longer lists are checked against it (reconcileChunks). Returns the number of rows
 * changed; 0 when the source has no session or the server's list cannot be read.
 * Written from its caller (the class was missing).
 */
class ResumeSyncTask(
    private val sync: ResumeSync,
    private val sourceId: String,
    @Suppress("unused") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val session = suspendCoroutineUninterceptedOrReturn<Session?> {
            EmbyDetailRepository.openSession(sync.database, PathRef(sourceId, ""), sourceId, it)
        } ?: return 0
        val client = session.client
        @Suppress("UNCHECKED_CAST")
        val serverItems = suspendCoroutineUninterceptedOrReturn<Any?> {
            client.getResumeItems(session.userId, it)
        } as List<EmbyItem>? ?: return 0

        val prefix = "emby://$sourceId/"
        val localByItemId = LinkedHashMap<String, List<PlaybackHistory>>()
        for (row in sync.repository.observeAll().first()) {
            if (!row.mediaPath.startsWith(prefix)) continue
            val itemId = EmbyPathParser.parse(row.mediaPath)?.itemId ?: continue
            localByItemId[itemId] = localByItemId[itemId].orEmpty() + row
        }
        val imported = sync.insertServerEntries(serverItems, localByItemId, sourceId, client)

        val serverIds = serverItems.mapNotNullTo(HashSet()) { it.id }
        val localOnly = LinkedHashMap<String, List<PlaybackHistory>>()
        for ((itemId, rows) in localByItemId) {
            if (itemId !in serverIds) localOnly[itemId] = rows
        }
        return imported + sync.reconcileChunks(localOnly, client, sourceId)
    }
}
