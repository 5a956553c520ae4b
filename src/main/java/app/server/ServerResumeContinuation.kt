/*
 * Each time the fragment reaches RESUMED, authenticates against the server, then connects using
 * the stored copy of its config; leaving RESUMED cancels the block.
 */
package app.server

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garretec.tv.ui.startup.fragment.ServerFragment
import kotlinx.coroutines.launch
import tb.ServerConfig

fun ServerFragment.resumeServerSelection(server: ServerConfig) {
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val authenticated = viewModel.repository.authenticateUser(server)
            if (authenticated) {
                // A config that is no longer found by id leads to no connection.
                val refreshed = viewModel.findById(server.id)
                if (refreshed != null)
                    connectTo(refreshed)
            }
        }
    }
}
