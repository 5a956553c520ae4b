package app.auth;

/**
 * Which account the app signs in with on start: none, the one used last, or one chosen in the
 * settings (stored with its server and user ids, see app.auth4.AuthPreferences). Written from its
 * users (the account settings screens set DISABLED, LAST_USER and SPECIFIC_USER); the class was
 * missing.
 */
public enum AutoSignInMode {
    DISABLED,
    LAST_USER,
    SPECIFIC_USER
}
