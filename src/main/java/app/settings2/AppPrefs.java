/*
 * Declares app-wide preference keys on a SharedPreferenceStore backed by the given
 * SharedPreferences: two ACRA flags that default to false, and a server URL and token that default
 * to an empty string.
 */
package app.settings2;

import android.content.SharedPreferences;

import app.keys.PreferenceKeys;

import app.model.PreferenceKey;

import preferences.SharedPreferenceStore;

public final class AppPrefs extends SharedPreferenceStore {
    public static final PreferenceKey ACRA_ENABLE = PreferenceKeys.booleanPreference("acra.enable", false);
    public static final PreferenceKey ACRA_SYSLOG_ENABLE = PreferenceKeys.booleanPreference("acra.syslog.enable", false);
    public static final PreferenceKey SERVER_TOKEN = PreferenceKeys.stringPreference("server_token", "");
    public static final PreferenceKey SERVER_URL = PreferenceKeys.stringPreference("server_url", "");

    public AppPrefs(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }
}
