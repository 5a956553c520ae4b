/*
 * Stands in for authentication with one fixed session. The constructor builds a SessionKey from
 * two constant UUIDs and exposes it, together with a READY state, as read-only StateFlows. Only
 * the read-only views are kept, so neither flow ever emits a new value. The restore, destroy and
 * switch calls only write a log line.
 */
package app.session2;

import java.util.UUID;

import kotlinx.coroutines.flow.StateFlow;

public final class FakeSessionRepository implements AuthRepository {
    public final StateFlow currentSession;
    public final StateFlow state;

    public FakeSessionRepository() {
        // USER_ID and SERVER_ID are declared further down, but as static fields they are set
        // before any instance is constructed.
        SessionKey mockSession = new SessionKey(USER_ID, SERVER_ID);

        this.currentSession = kotlinx.coroutines.flow.FlowKt.asStateFlow(
                kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(mockSession)
        );

        // Auth state - always READY in mock mode
        this.state = kotlinx.coroutines.flow.FlowKt.asStateFlow(
                kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ReadinessState.READY)
        );

        timber.log.Timber.Forest.d("FakeSessionRepository initialized - MOCK_MODE active");
    }

    @Override
    public StateFlow currentSession() {
        return currentSession;
    }

    @Override
    public StateFlow getState() {
        return state;
    }

    @Override
    public void restoreSession() {
        // No-op in mock mode
        timber.log.Timber.Forest.d("FakeSessionRepository.restoreSession() - no-op in MOCK_MODE");
    }

    @Override
    public void destroyCurrentSession() {
        // No-op in mock mode
        timber.log.Timber.Forest.d("FakeSessionRepository.destroyCurrentSession() - no-op in MOCK_MODE");
    }

    @Override
    public void switchCurrentSession() {
        // No-op in mock mode
        timber.log.Timber.Forest.d("FakeSessionRepository.switchCurrentSession() - returning true in MOCK_MODE");
    }

    /**
     * FakeUserRepository reuses USER_ID, so its user matches this session's userId.
     */
    public static final UUID USER_ID = UUID.fromString("00000000-0000-0000-0000-000000000001");
    public static final UUID SERVER_ID = UUID.fromString("00000000-0000-0000-0000-000000000002");
}
