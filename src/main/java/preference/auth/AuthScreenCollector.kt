package preference.auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen

/**
 * While the screen's view is resumed, refreshes the session and
 * observes the current user.
 */
class AuthScreenCollector(private val screen: AuthPreferencesScreen) {

    suspend fun collect() {
        // The block restarts on every resume and is cancelled on pause, so clearSession runs each
        // time the screen returns.
        screen.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            screen.viewModel.clearSession()

            // Observe user changes (login/logout detection)
            screen.viewModel.currentUser.collect { user ->
                screen.onUserChanged(user)
            }
        }
    }
}
