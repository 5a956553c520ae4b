package resumetask

import app.emby.EmbyClient
import app.emby.EmbyItem
import app.emby2.ResumeSync
import com.garretec.tv.data.database.entity.PlaybackHistory
import emby.EmbyPathParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The Emby resume sync of one source, as MediaCoroutine runs it on the IO dispatcher for each
 * source it is given: the server's resume list of the source's user is merged into the local
 * playback history (ResumeSync.insertServerEntries), then the local Emby rows of the source that
 * the server no longer lists are checked against the server (ResumeSync.reconcileChunks). Returns
 * the number of rows changed. The last constructor argument is the completion slot of the
 * decompiled form, unused here. Written from its caller (the class was missing).
 */
class ResumeSyncTask(
    private val sync: ResumeSync,
    private val sourceId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val session = sync.database.sessionFor(sourceId)
        if (session == null) {
            Timber.w("[EmbyResume] no Emby session, skipped sourceId=%s", sourceId)
            return 0
        }
        val client: EmbyClient = session.client
        val resumeItems = client.getResumeItems(session.userId) as List<EmbyItem>?
        // A failed fetch syncs nothing, so no local row is taken as gone from the server.
        if (resumeItems == null) {
            Timber.w("[EmbyResume] resume fetch failed, nothing synced sourceId=%s", sourceId)
            return 0
        }
        // The local Emby rows of this source, by item id, in the order the history lists them.
        val localByItemId = LinkedHashMap<String, List<PlaybackHistory>>()
        for (history in sync.repository.getRecent(200)) {
            if (history.sourceType != "EMBY") continue
            val ref = EmbyPathParser.parse(history.mediaPath) ?: continue
            val rowSourceId = ref.sourceId ?: history.sourceId.takeIf { it.isNotBlank() }
            if (rowSourceId != sourceId) continue
            localByItemId[ref.itemId] = localByItemId[ref.itemId].orEmpty() + history
        }
        val upserted = sync.insertServerEntries(resumeItems, localByItemId, sourceId, client)
        val serverIds = resumeItems.mapNotNull { it.id }.toSet()
        val localOnly = LinkedHashMap<String, List<PlaybackHistory>>()
        for ((itemId, rows) in localByItemId) {
            if (itemId !in serverIds) localOnly[itemId] = rows
        }
        // The server's user data is asked for as the source's user sees it.
        val reconciled = sync.reconcileChunks(localOnly, client, session.userId)
        Timber.i(
            "[EmbyResume] sync done sourceId=%s serverResume=%d localItems=%d upserted=%d reconciled=%d",
            sourceId, resumeItems.size, localByItemId.size, upserted, reconciled,
        )
        return upserted + reconciled
    }
}
