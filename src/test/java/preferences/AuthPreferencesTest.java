/*
 * Checks typed preference wrappers over plain SharedPreferences files: AuthPreferences keeps the
 * auto sign-in mode with its server and user, and ConfigService reads an enum choice. Each wrapper
 * is handed the preferences object, so a second wrapper over the same file shows what was actually
 * stored. The raw string under the key's name is read as well, to show the form the enum is kept
 * in.
 */
package preferences;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.AutoSignInMode;
import app.auth4.AuthPreferences;
import app.settings2.ConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in and display preferences keep an enum choice by its name and read it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthPreferencesTest {

    /**
     * The same name returns the same file within the test's application, which the reread wrappers
     * rely on.
     */
    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void autoSignInChoiceIsStoredWithItsUserAndReadBack() {
        AuthPreferences preferences = new AuthPreferences(prefs("authentication"));
        // Nothing stored yet: the last user signs in, with no specific server or user.
        assertEquals(AutoSignInMode.LAST_USER, preferences.get(AuthPreferences.AUTO_SIGN_IN));
        assertEquals("", preferences.get(AuthPreferences.AUTO_SIGN_IN_USER));

        preferences.set(AuthPreferences.AUTO_SIGN_IN, AutoSignInMode.SPECIFIC_USER);
        preferences.set(AuthPreferences.AUTO_SIGN_IN_SERVER, "6d1c3a8e-0000-4000-8000-000000000001");
        preferences.set(AuthPreferences.AUTO_SIGN_IN_USER, "6d1c3a8e-0000-4000-8000-000000000002");

        // A new wrapper over the same file, so the values come from storage rather than from the
        // first object.
        AuthPreferences reread = new AuthPreferences(prefs("authentication"));
        assertEquals(AutoSignInMode.SPECIFIC_USER, reread.get(AuthPreferences.AUTO_SIGN_IN));
        assertEquals("6d1c3a8e-0000-4000-8000-000000000002", reread.get(AuthPreferences.AUTO_SIGN_IN_USER));
        // The raw entry stored under the key's name is the enum constant's name.
        assertEquals("SPECIFIC_USER", prefs("authentication").getString(AuthPreferences.AUTO_SIGN_IN.name, null));
    }

    @Test
    public void anUnknownStoredEnumNameFallsBackToTheDefault() {
        // A name that matches no constant is written straight into the file, bypassing the
        // wrapper.
        prefs("display").edit().putString(ConfigService.audioBehavior.name, "NO_SUCH_MODE").commit();
        ConfigService settings = new ConfigService(prefs("display"));
        // Reading falls back to the key's default value instead of failing on the unknown name.
        assertEquals(ConfigService.audioBehavior.defaultValue, settings.get(ConfigService.audioBehavior));
    }
}
