/*
 * Collects the view model's heroCyclePlayback flow; variant 0 collects directly, and any other
 * variant restarts that collection each time the view lifecycle reaches STARTED.
 */
package app.home2

import androidx.compose.ui.platform.g4_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garretec.tv.ui.home.HomeFragment

internal class HomeFragmentObserver(
    private val fragment: HomeFragment,
    private val variant: Int,
) {
    suspend fun run() {
        if (variant == 0) {
            fragment.getViewModel().heroCyclePlayback.collect(g4_2(8, fragment))
            return
        }
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomeFragmentObserver(fragment, 0).run()
        }
    }
}
