package app.settings

import app.emby.Session
import app.player2.QualitySwitchRequest
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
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
 * Kind 21 (app.player2.LocalPlayerListener, six arguments): a picture-quality switch whose source the
 * player could not play goes back to the source URL [third] read before the stop, through the player
 * fragment [first]'s rollback of the switch [fourth] (it restarts at the switch's position); null.
 */
internal class SuspendTaskLambda2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Pair<Session, String>? {
    private var third: Any? = null
    private var fourth: Any? = null

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, kind: Int) :
        this(first, second, completion, kind) {
        this.third = third
        this.fourth = fourth
    }

    override suspend fun invoke(scope: CoroutineScope): Pair<Session, String>? {
        when (kind) {
            23 -> {
                val ref = EmbyPathParser.parse(first as String) ?: return null
                val session = (second as EmbyDetailRepository).sessionFor(ref, null) ?: return null
                return session to ref.itemId
            }
            21 -> {
                val fragment = first as LocalVideoPlayerFragment
                fragment.sourceUrl = third as String? ?: fragment.sourceUrl
                fragment.rollBackManualQuality(fourth as QualitySwitchRequest)
                return null
            }
            else -> throw IllegalStateException("SuspendTaskLambda2 kind $kind is not written yet")
        }
    }
}
