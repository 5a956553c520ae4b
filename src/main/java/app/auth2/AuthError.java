package app.auth2;

/**
 * Written from its callers (the tree lacks it): the outcome of a device authorization,
 * CompletedState or FailedState.
 */
public interface AuthError {
}
