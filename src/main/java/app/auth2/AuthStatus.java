package app.auth2;

/**
 * Written from its callers (the tree lacks it): the phase of a QR authorization session that
 * Pan123EvleRixViewModel publishes in Pan123EvleRixState. CloudAuthComposablesKt picks its message by
 * these ordinals: 0 loading, 3 success, 4 expired, 5 failed, the others the rendering text.
 */
public enum AuthStatus {
    CREATING,
    WAITING,
    RETRYING,
    COMPLETED,
    EXPIRED,
    FAILED
}
