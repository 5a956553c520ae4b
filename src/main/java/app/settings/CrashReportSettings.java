/*
 * Declares crash-report preference keys over a SharedPreferenceStore that wraps the preferences
 * passed in: two switches that are off by default, plus a server URL and a token that default to
 * empty.
 */
package app.settings;

import android.content.SharedPreferences;

import app.identity.PreferenceKey;

import preferences.SharedPreferenceStore;


public final class CrashReportSettings extends SharedPreferenceStore {
    public static final PreferenceKey acraEnabled = PreferenceKey.booleanKey("acra.enable", false);
    public static final PreferenceKey syslogEnabled = PreferenceKey.booleanKey("acra.syslog.enable", false);
    public static final PreferenceKey serverToken = PreferenceKey.stringKey("server_token", "");
    public static final PreferenceKey serverUrl = PreferenceKey.stringKey("server_url", "");

    public CrashReportSettings(SharedPreferences preferences) {
        super(preferences);
    }
}
