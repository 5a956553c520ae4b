package app.auth.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collectors.AuthStateCollector
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen
import kotlinx.coroutines.CoroutineScope
import app.session2.UserSessionManager

class AuthScreenLoader(
    private val screen: AuthPreferencesScreen
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Restarts the session work each time the view reaches RESUMED
        screen.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val userSession = screen.userSessionManager.value as UserSessionManager
            // The stored servers and users are read again on every resume, before collection
            // starts. Collection is cancelled whenever the view drops below RESUMED.
            userSession.dispatch()
            userSession.observeCurrentUser().collect(AuthStateCollector(7, screen))
        }
    }
}
