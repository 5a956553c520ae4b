package app.auth4;

import android.content.SharedPreferences;
import app.auth.AutoSignInMode;
import app.identity.PreferenceKey;
import preferences.SharedPreferenceStore;

/**
 * The sign-in preferences, kept in the "authentication" preferences file (app/di
 * DefinitionDispatcher case 25 makes the store). Written from its users, the account settings and
 * the sign-in services; the class was missing.
 * <ul>
 * <li>AUTO_SIGN_IN: the auto sign-in mode; LAST_USER by default, as the account settings' binding
 * default (app/compose/DependencyFactory case 24) shows.</li>
 * <li>AUTO_SIGN_IN_SERVER, AUTO_SIGN_IN_USER: the server and user id of the SPECIFIC_USER choice,
 * as text; the settings store "" for no id, which is the default.</li>
 * <li>ALWAYS_AUTHENTICATE: when true a stored login is not reused and a fresh sign-in is asked for
 * (UserServiceImpl, UserSessionManager); the default is not visible, off is taken.</li>
 * <li>SORT_ACCOUNTS_BY: the order of the account chooser; the default is not visible, the first
 * order (last use) is taken.</li>
 * </ul>
 * The key names are not visible in the code either; plain names are used.
 */
public final class AuthPreferences extends SharedPreferenceStore {
    public static final Companion Companion = new Companion();

    public static final PreferenceKey AUTO_SIGN_IN = PreferenceKey.enumKey("auto_sign_in", AutoSignInMode.LAST_USER);
    public static final PreferenceKey AUTO_SIGN_IN_SERVER = PreferenceKey.stringKey("auto_sign_in_server", "");
    public static final PreferenceKey AUTO_SIGN_IN_USER = PreferenceKey.stringKey("auto_sign_in_user", "");
    public static final PreferenceKey ALWAYS_AUTHENTICATE = PreferenceKey.booleanKey("always_authenticate", false);
    public static final PreferenceKey SORT_ACCOUNTS_BY = PreferenceKey.enumKey("sort_accounts_by", AccountSortOrder.LAST_USE);

    public AuthPreferences(SharedPreferences prefs) {
        super(prefs);
    }

    /** The companion object; reading it makes sure the keys above are initialised. */
    public static final class Companion {
        private Companion() {
        }
    }
}
