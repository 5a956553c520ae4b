/*
 * Refreshes one server through the fragment's view-model repository; when the refresh returns true
 * and the server is still found by id, the fragment gets the refreshed entry. Other modes wrap
 * that work in repeatOnLifecycle, so it reruns each time the fragment reaches RESUMED.
 */
package app.server2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.server3.Server
import com.garretec.tv.ui.startup.fragment.ServerFragment
import kotlinx.coroutines.CoroutineScope

class ServerFragmentCoroutine(
    val fragment: ServerFragment,
    val server: Server,
    val mode: Int // 0 refreshes the server; any other value runs mode 0 while the fragment is resumed
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                if (fragment.viewModel.serverRepository.refresh(server)) {
                    val refreshed = fragment.viewModel.findServer(server.id)
                    if (refreshed != null) {
                        fragment.onServerUpdated(refreshed)
                    }
                }
            }
            else -> {
                // A fresh instance with mode 0 runs the refresh branch, so the lifecycle wrapper
                // does not nest itself.
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, ServerFragmentCoroutine(fragment, server, 0))
            }
        }
    }
}
