/*
 * Boolean supplier for AuthPreferencesScreen whose kind picks what it reports. AuthOptionsBuilder
 * uses kind 1 as the auto sign-in option's enabled check.
 */
package preference.auth;

import auth.AuthPreferences;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import core.Lazy2;

import functions.Supplier;

import kotlin.reflect.KProperty;

public final class AuthAboutFlagProvider implements Supplier {
    public final int kind;
    public final AuthPreferencesScreen screen;

    public AuthAboutFlagProvider(AuthPreferencesScreen authPreferencesScreen, int i) {
        this.kind = i;
        this.screen = authPreferencesScreen;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        AuthPreferencesScreen authPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                KProperty[] properties = AuthPreferencesScreen.screenDelegates;
                // Kind 0 reads the show_about argument and falls back to false when the key is
                // absent.
                return Boolean.valueOf(authPreferencesScreen.requireArguments().getBoolean("show_about", false));
            default:
                KProperty[] properties2 = AuthPreferencesScreen.screenDelegates;
                AuthPreferences authPreferences = (AuthPreferences) ((Lazy2) authPreferencesScreen.thirdSection).getValue();
                // Any kind other than 0 returns the inverse of the always-authenticate preference.
                // For example, a stored true yields false. The stored value must be a non-null
                // Boolean, or unboxing fails.
                return Boolean.valueOf(!((Boolean) authPreferences.get(AuthPreferences.alwaysAuthenticateKey)).booleanValue());
        }
    }
}
