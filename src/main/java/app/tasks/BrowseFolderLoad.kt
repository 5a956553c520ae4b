/*
 * Loads the fragment's folder, either once directly for variant 0 or, for any other variant,
 * repeatedly while the fragment's lifecycle stays at least CREATED.
 */
package app.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garretec.tv.ui.browsing.BrowseFolderFragment

class BrowseFolderLoad(
    private val variant: Int,
    private val fragment: BrowseFolderFragment
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                fragment.loadFolder(fragment)
            }
            else -> {
                // Reruns the folder load whenever the fragment reaches CREATED
                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Variant 0 makes this nested call load directly instead of starting another
                    // repeating loop.
                    BrowseFolderLoad(0, fragment).invoke()
                }
            }
        }
    }
}
