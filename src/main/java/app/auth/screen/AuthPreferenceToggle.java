/*
 * Supplies boolean values for the auth preferences screen, chosen by index. Index 0 reads the
 * boolean show_about, defaulting to false, through the screen's d0. Any other index returns the
 * inverse of ALWAYS_AUTHENTICATE.
 */
package app.auth.screen;

import app.auth4.AuthPreferences;
import kotlin.jvm.functions.Function0;
import app.lang.Lazy2;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import kotlin.reflect.n_2;

public final class AuthPreferenceToggle implements Function0 {
    public final int index;
    public final AuthPreferencesScreen screen;

    public AuthPreferenceToggle(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.index = i;
        this.screen = authPreferencesScreen;
    }

    @Override // app.functions.Function0
    public final Object d() {
        int i = this.index;
        AuthPreferencesScreen authPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                n_2[] aboutProperties = AuthPreferencesScreen.delegatedProperties;
                return Boolean.valueOf(authPreferencesScreen.d0().getBoolean("show_about", false));
            default:
                n_2[] preferenceProperties = AuthPreferencesScreen.delegatedProperties;
                // AuthOptionsBuilder uses index 1 as the enabled supplier for auto sign-in, so
                // that option is active only while always authenticate is off.
                return Boolean.valueOf(!((Boolean) ((AuthPreferences) ((Lazy2) authPreferencesScreen.authPreferences).getValue()).get(AuthPreferences.ALWAYS_AUTHENTICATE)).booleanValue());
        }
    }
}
