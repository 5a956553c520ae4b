package app.server3;

/**
 * Written from its callers (the tree lacks it): how a user signs in to a server, as
 * UserServiceImpl.authenticate takes it: with the user's stored token, by name and password, or
 * with a Quick Connect secret.
 */
public abstract sealed class UiDataHelpers permits AuthenticateUserMethod, AuthenticateByNameMethod, QuickConnectAuthenticateMethod {
    public UiDataHelpers() {
    }
}
