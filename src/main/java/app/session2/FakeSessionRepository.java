package app.session2;

import java.util.UUID;

import zm.t0_2;

/**
 * Holds one fixed session for USER_ID on SERVER_ID; no method here ever replaces the session or
 * the state.
 */
public final class FakeSessionRepository implements AuthRepository {
    public final t0_2 currentSession;
    public final t0_2 state;

    public FakeSessionRepository() {
        // USER_ID and SERVER_ID are declared below but are static, so they are set before any
        // constructor runs.
        SessionKey mockSession = new SessionKey(USER_ID, SERVER_ID);

        this.currentSession = zm.m_2.g(
                zm.m_2.c(mockSession)
        );

        // Auth state - always READY in mock mode
        this.state = zm.m_2.g(
                zm.m_2.c(FocusHost.READY)
        );

        qw.c_2.a.b("FakeSessionRepository initialized - MOCK_MODE active");
    }

    @Override
    public t0_2 currentSession() {
        return currentSession;
    }

    @Override
    public t0_2 getState() {
        return state;
    }

    @Override
    public void restoreSession() {
        // No-op in mock mode
        qw.c_2.a.b("FakeSessionRepository.restoreSession() - no-op in MOCK_MODE");
    }

    @Override
    public void destroyCurrentSession() {
        // No-op in mock mode
        qw.c_2.a.b("FakeSessionRepository.destroyCurrentSession() - no-op in MOCK_MODE");
    }

    @Override
    public void switchCurrentSession() {
        // No-op in mock mode
        qw.c_2.a.b("FakeSessionRepository.switchCurrentSession() - returning true in MOCK_MODE");
    }

    /**
     * These ids are shared with FakeUserRepository, so the current user and the session refer to
     * the same user id.
     */
    public static final UUID USER_ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    public static final UUID SERVER_ID = UUID.fromString("00000000-0000-0000-0000-000000000002");
}
