/*
 * Feeds each update download state into the activity's renderer, restarting collection whenever
 * the activity reaches STARTED and cancelling it when it drops below.
 */
package app.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.update.UpdateDownloadState
import com.garretec.tv.ui.browsing.DualTabMainActivity

class MainTabObserver(private val activity: DualTabMainActivity) {
    suspend fun observeTabs() {
        activity.updateViewModel.state.collect { activity.renderUpdateState(it as UpdateDownloadState) }
    }

    suspend fun observeLifecycle() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeTabs()
        }
    }
}
