package app.session2;

/**
 * Written from its callers (the tree lacks it): the state of the session repository
 * (AuthRepository.getState()); FakeSessionRepository holds READY.
 */
public enum ReadinessState {
    READY
}
