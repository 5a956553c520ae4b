package app.settings

import app.emby.Session
import emby.EmbyDetailRepository
import emby.EmbyPathParser
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Suspend bodies by [kind], over the captured [first] and [second]. Kind 23: the Emby session of the
 * emby:// media path [first] through the detail repository [second], with the path's item id, or null
 * when the path names no Emby item or its source has no credentials (the player's progress report,
 * app.player2.EmbyReportStarter, runs it on the IO dispatcher). Written from that caller (the class was
 * missing); the kinds its other callers build (0, 6, 7, 8 and the QR-code ones) are still to be written.
 */
internal class SuspendTaskLambda2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Pair<Session, String>? {

    override suspend fun invoke(scope: CoroutineScope): Pair<Session, String>? {
        when (kind) {
            23 -> {
                val ref = EmbyPathParser.parse(first as String) ?: return null
                val session = (second as EmbyDetailRepository).sessionFor(ref, null) ?: return null
                return session to ref.itemId
            }
            else -> throw IllegalStateException("SuspendTaskLambda2 kind $kind is not written yet")
        }
    }
}
