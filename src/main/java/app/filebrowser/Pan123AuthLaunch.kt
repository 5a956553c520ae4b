package app.filebrowser

import com.garretec.tv.ui.files.FilesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The Files tab's coroutine blocks that FilesFragment launches by kind; each runs one of the
 * suspend functions of Pan123AuthCoroutine.kt: 0 starts the 123pan OAuth session, 1 follows the
 * account login, 2 the scan state, 3 the library counts, 4 the library counts while the view is
 * resumed, and any other kind runs the 123pan preflight. Written from FilesFragment, which
 * launches kinds 1, 2 and 4 when its view is created; the completion it passes is unused.
 */
class Pan123AuthCoroutine(
    private val fragment: FilesFragment,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> fragment.startPan123OAuth()
            1 -> fragment.observeLoggedIn()
            2 -> fragment.observeScanState()
            3 -> fragment.observeScanLibrary()
            4 -> fragment.observeResumed()
            else -> fragment.preflightPan123()
        }
    }
}
