package app.settings2;

import android.content.Context;
import androidx.preference.PreferenceManager;
import app.identity.PreferenceKey;
import preferences.SharedPreferenceStore;

/**
 * App-wide switches kept in the default preferences file. Written from its users (the class was
 * missing); made by app/di KoinModuleDefinitions case 24 and, for a one-off read, by the screens
 * that need it.
 * <ul>
 * <li>ALLOW_NON_TV_UI: StartupChecker warns when the device is no TV unless this is set.</li>
 * <li>LAST_SEEN_VERSION: the app version StartupChecker saw last, "" before the first start.</li>
 * <li>AUTO_NEXT_ENABLED: the player moves on to the next episode when one ends.</li>
 * <li>PREF_MUTED, PREF_TRAILERS_ENABLED: the trailer preview of the detail page (muted sound, on).</li>
 * <li>KEY_SKIP_PROMPT, KEY_AUTOSKIP_DELAY: the two switches of the segment settings' continuous-play
 * section, labelled auto-play next episode and detail hero trailer: the same stored switches as
 * AUTO_NEXT_ENABLED and PREF_TRAILERS_ENABLED (the skip delay itself is the segment store's int).</li>
 * <li>settingKey: the settings pilot switch that the settings screen host observes.</li>
 * </ul>
 * Key names and defaults that the code does not show are plain: names after the setting, switches
 * off, text empty.
 */
public final class AppPreferences extends SharedPreferenceStore {
    public static final Companion INSTANCE = new Companion();

    public static final PreferenceKey ALLOW_NON_TV_UI = PreferenceKey.booleanKey("allow_non_tv_ui", false);
    public static final PreferenceKey LAST_SEEN_VERSION = PreferenceKey.stringKey("last_seen_version", "");
    public static final PreferenceKey AUTO_NEXT_ENABLED = PreferenceKey.booleanKey("auto_next_enabled", false);
    public static final PreferenceKey PREF_MUTED = PreferenceKey.booleanKey("pref_trailer_muted", false);
    public static final PreferenceKey PREF_TRAILERS_ENABLED = PreferenceKey.booleanKey("pref_trailers_enabled", false);
    public static final PreferenceKey KEY_SKIP_PROMPT = AUTO_NEXT_ENABLED;
    public static final PreferenceKey KEY_AUTOSKIP_DELAY = PREF_TRAILERS_ENABLED;
    public static final PreferenceKey settingKey = PreferenceKey.booleanKey("settings_pilot_enabled", false);

    public AppPreferences(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** The companion object; reading it makes sure the keys above are initialised. */
    public static final class Companion {
        private Companion() {
        }
    }
}
