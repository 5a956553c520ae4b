package app.settings2;

import android.content.SharedPreferences;
import app.identity.PreferenceKey;
import app.settings.PlaybackSettings;
import preferences.RatingKind;
import preferences.WatchedBadgeMode;

/**
 * The user's display and playback preferences, kept in the default preferences file (app/di
 * KoinModuleDefinitions case 23 makes it and runs its migrations). Written from its users (the class
 * was missing):
 * <ul>
 * <li>BACKGROUND_ENABLED: backdrops behind the browse screens (BackgroundService).</li>
 * <li>RESUME_OFFSET_SECONDS: seconds played again before the resume point, as text (the players
 * parse it and take 0 when it does not parse).</li>
 * <li>maxBitrate: the streaming limit in Mbit/s, as text; the device profile falls back to this
 * key's default when the stored text does not parse or is below 1.</li>
 * <li>audioBehavior, deviceProfileToggle, deviceProfileExtraToggle: the audio output choice and
 * the two switches the device profile is built with.</li>
 * <li>SEGMENT_MODES: comma-separated "segment type=mode" entries (app/di DefinitionFactory).</li>
 * <li>WATCHED_INDICATOR, RATING_TYPE: what the cards show.</li>
 * </ul>
 * The keys it shares with app.settings.PlaybackSettings (the second rendering's name of this
 * store, which it extends) are that class's keys under the names used here.
 * The key names and the defaults are not visible in the code that reads them, so plain ones are
 * used: names after the setting, switches off, enums at their first constant, "0" seconds, no
 * segment modes, and 100 Mbit/s as the limit.
 */
public final class ConfigService extends PlaybackSettings {
    public static final Companion INSTANCE = new Companion();

    public static final PreferenceKey BACKGROUND_ENABLED = PlaybackSettings.BACKDROP_ENABLED;
    public static final PreferenceKey RESUME_OFFSET_SECONDS = PlaybackSettings.resumePreroll;
    public static final PreferenceKey maxBitrate = PlaybackSettings.MAX_BITRATE;
    public static final PreferenceKey audioBehavior = PlaybackSettings.AUDIO;
    public static final PreferenceKey deviceProfileToggle = PlaybackSettings.DOWNMIX;
    public static final PreferenceKey deviceProfileExtraToggle = PlaybackSettings.PASSTHROUGH;
    public static final PreferenceKey SEGMENT_MODES = PlaybackSettings.segmentActionsKey;
    public static final PreferenceKey WATCHED_INDICATOR = PreferenceKey.enumKey("pref_watched_indicator", WatchedBadgeMode.ALWAYS);
    public static final PreferenceKey RATING_TYPE = PreferenceKey.enumKey("pref_rating_type", RatingKind.ITEM_BADGE);
    /** HeroViewModel's switch, and the delay in milliseconds before its load sets the loading state. */
    public static final PreferenceKey KEY_ENABLED = PreferenceKey.booleanKey("pref_hero_enabled", true);
    public static final PreferenceKey DELAY_MILLIS = PreferenceKey.longKey("pref_hero_delay_ms", 300000L);

    public ConfigService(SharedPreferences prefs) {
        super(prefs);
    }

    /** The companion object; reading it makes sure the keys above are initialised. */
    public static final class Companion {
        private Companion() {
        }
    }
}
