@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.scrape

import app.emby.EmbyPlaybackReportBody
import app.emby.PlaybackEventType
import app.player2.BackgroundTaskLambda
import app.player2.SubtitleEngine
import app.player2.SubtitleSource
import app.server.QrConfigServer
import app.subtitle.SimpleSrtParser
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Suspend lambdas chosen by [kind]:
 * - 0: the Emby report queue of a [QrConfigServer] in report mode (its `handle` channel of event
 *   and body pairs): each queued report is sent in order, on the IO dispatcher, by
 *   [BackgroundTaskLambda] kind 5. Sending STOPPED ends the playback session, so the session flag
 *   (`status`) goes false, later reports are dropped and the queue closes.
 * - 5: loads a manually chosen SRT subtitle file into a [SubtitleEngine]: its cues replace the
 *   engine's and the engine turns active; the result is the number of cues.
 */
class MediaTask(
    val subject: Any?,
    val source: Any?,
    val owner: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /** The report queue sender of [server] (kind 0). */
    constructor(server: QrConfigServer, completion: Continuation<Any?>?) : this(server, null, null, completion, 0)

    /** Loads [file] from [source] into [engine] (kind 5). */
    constructor(file: File, source: SubtitleSource?, engine: SubtitleEngine, completion: Continuation<Any?>?, kind: Int) :
        this(file as Any?, source as Any?, engine as Any?, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MediaTask).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MediaTask(subject, source, owner, completion as Continuation<Any?>, kind)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // A resume after the body suspended carries the body's result.
        if (label != 0) return result.value
        label = 1
        val body: suspend () -> Any? = if (kind == 5) ({ loadSubtitle() }) else ({ sendReports() })
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun sendReports() {
        val server = subject as QrConfigServer
        val queue = server.handle as Channel<Pair<PlaybackEventType, EmbyPlaybackReportBody>>
        for ((event, body) in queue) {
            val sent = withContext(
                Dispatchers.IO,
                BackgroundTaskLambda(event, server.owner, body, null, 5) as suspend CoroutineScope.() -> Any?,
            )
            Timber.d("[EmbyReport] %s sent=%s itemId=%s", event, sent, body.itemId)
            if (event == PlaybackEventType.STOPPED) {
                (server.status as AtomicBoolean).set(false)
                queue.close()
                break
            }
        }
    }

    private fun loadSubtitle(): Int {
        val file = subject as File
        val engine = owner as SubtitleEngine
        val cues = SimpleSrtParser.parseSrt(file)
        Timber.i("[SubtitleEngine] loaded %d cues from %s", cues.size, file.name)
        engine.cues = cues
        engine.lastCues = emptyList<String>()
        engine.active = true
        return cues.size
    }
}
