package app.session2

import app.server3.PublicUser
import app.server3.Server
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The session of a [UserSessionManager]: the server signed in to and its user, each null while
 * there is none. Written from its callers (app/di/ModuleDefinition reads [activeServer]).
 */
class SessionState {
    @JvmField val activeServer = MutableStateFlow<Server?>(null)
    @JvmField val currentUser = MutableStateFlow<PublicUser?>(null)
}
