package app.session2;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Written from its callers (the tree lacks it): the session repository that StartupActivity, the
 * Koin definitions and the user service look up; FakeSessionRepository serves it in mock mode.
 */
public interface AuthRepository {
    StateFlow currentSession();

    StateFlow getState();

    void restoreSession();

    void destroyCurrentSession();

    void switchCurrentSession();
}
