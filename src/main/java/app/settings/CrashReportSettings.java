package app.settings;

import android.content.SharedPreferences;

import app.identity.PreferenceKey;

import app.prefs.SharedPrefsStore;

import util.CursorUtil;

public final class CrashReportSettings extends SharedPrefsStore {
    /**
     * Created once when the class loads. Both switches default to off, and the token and URL
     * default to an empty string, not null.
     */
    public static final PreferenceKey acraEnabled = CursorUtil.booleanKey("acra.enable", false);
    public static final PreferenceKey syslogEnabled = CursorUtil.booleanKey("acra.syslog.enable", false);
    public static final PreferenceKey serverToken = CursorUtil.stringKey("server_token", "");
    public static final PreferenceKey serverUrl = CursorUtil.stringKey("server_url", "");

    public CrashReportSettings(SharedPreferences preferences) {
        super(preferences);
    }
}
