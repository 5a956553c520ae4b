/*
 * Serves as a coroutine body for a folder fragment: mode 0 loads its rows once, and any other mode
 * reruns a mode-0 instance whenever the fragment's lifecycle reaches CREATED.
 */
package app.task

import com.garretec.tv.ui.browsing.BrowseFolderFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class BrowseFolderCoroutine(private val fragment: BrowseFolderFragment, private val mode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.mode == 0) {
            fragment.loadRows(fragment)
        } else {
            val state = Lifecycle.State.CREATED
            val lifecycle = fragment.lifecycle
            // Suspends until the lifecycle is destroyed, cancelling the inner load below CREATED
            // and restarting it on return.
            lifecycle.repeatOnLifecycle(state, BrowseFolderCoroutine(fragment, 0))
        }
    }
}
