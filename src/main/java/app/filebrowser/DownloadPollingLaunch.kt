package app.filebrowser

import app.mitenex.ui.MiteNexController
import com.garretec.tv.ui.files.FilesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine blocks of DownloadPollingCoroutine.kt that the Java callers launch: with a
 * 123pan authorization state and the Files tab, the authorization polling (FilesActivityResultHandler,
 * after the sign-in screen returns); with a trailer session id and its controller, kind 1, the
 * letterbox sampling (PlayerEventHandler, once the details screen's trailer plays). Written from
 * its callers; the completions they pass are unused.
 */
class DownloadPollingCoroutine private constructor(
    private val kind: Int,
    private val state: String?,
    private val fragment: FilesFragment?,
    private val sessionId: Int,
    private val controller: MiteNexController?,
) : suspend (CoroutineScope) -> Unit {

    constructor(state: String, fragment: FilesFragment, completion: Continuation<*>?) :
        this(0, state, fragment, 0, null)

    constructor(sessionId: Int, controller: MiteNexController, completion: Continuation<*>?, kind: Int) :
        this(kind, null, null, sessionId, controller)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> pollAuthorization(fragment!!, state!!)
            1 -> runLetterboxSampling(controller!!, sessionId)
            else -> throw IllegalStateException("DownloadPollingCoroutine: no body for kind $kind")
        }
    }
}
