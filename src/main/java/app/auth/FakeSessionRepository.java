/*
 * Implements LibraryRepository with fixed contents. Both exposed state holders are created once
 * per instance, and nothing in this class changes them. restoreSession, switchCurrentSession and
 * destroyCurrentSession only write a log line through pw.c_2.a.
 */
package app.auth;

import java.util.UUID;

import ym.u0_2;

/**
 * 本地播放器自用 Session 仓库，替代 Jellyfin 远程会话管理。
 *
 * 所有读取操作返回固定的占位数据，写入操作为空操作。
 */
public final class FakeSessionRepository implements LibraryRepository {
    /**
     * Fixed user ID. FakeUserRepository reuses it, so the user object and the session carry the
     * same user ID.
     */
    public static final UUID sessionUserId = UUID.fromString("00000000-0000-0000-0000-000000000001");
    public static final UUID sessionServerId = UUID.fromString("00000000-0000-0000-0000-000000000002");
    /**
     * Wraps a FakeSession of the two fixed IDs through ym.n_2.c and then ym.n_2.g. getSessionState
     * returns this same object on every call.
     */
    public final u0_2 sessionState = ym.n_2.g(ym.n_2.c(new FakeSession(sessionUserId, sessionServerId)));
    /**
     * Starts at ExtractionOutcome.READY, and nothing in this class assigns another value.
     */
    public final u0_2 state = ym.n_2.g(ym.n_2.c(ExtractionOutcome.READY));

    public FakeSessionRepository() {
        pw.c_2.a.b("FakeSessionRepository initialized - MOCK_MODE active");
    }

    @Override
    public void restoreSession() {
        pw.c_2.a.b("FakeSessionRepository.restoreSession() - no-op in MOCK_MODE");
    }

    @Override
    public void switchCurrentSession() {
        pw.c_2.a.b("FakeSessionRepository.switchCurrentSession() - returning true in MOCK_MODE");
    }

    @Override
    public void destroyCurrentSession() {
        pw.c_2.a.b("FakeSessionRepository.destroyCurrentSession() - no-op in MOCK_MODE");
    }

    @Override
    public u0_2 getSessionState() {
        return sessionState;
    }

    @Override
    public u0_2 getState() {
        return state;
    }
}
