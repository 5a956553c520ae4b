/*
 * Reads danmaku settings from the "danmaku_prefs" file into a DanmakuSettings object held in
 * configState and exposed through configFlow. The constructor seeds configState from loadConfig,
 * runs the one-time style repair, then registers a listener that rebuilds the settings on every
 * preference change. The setters only write preferences; the rebuilt settings reach configState.q
 * through that listener.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.danmaku.DanmakuSettings;
import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import timber.log.Timber;

/**
 * SharedPreferences store for danmaku (bullet comment) settings.
 */
public final class DanmakuPrefs {
    public final SharedPreferences prefs;
    public final ym.j1_2 configState;
    public final ym.u0_2 configFlow;
    /**
     * Kept in a field because SharedPreferences holds registered listeners weakly; a listener held
     * only by a local could be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public DanmakuPrefs(Context context) {
        super();
        SharedPreferences sp = context.getSharedPreferences("danmaku_prefs", 0);
        this.prefs = sp;
        SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
                configState.q(null, loadConfig());
            }
        };
        // The listener reads configState only when it fires, and it is registered after this
        // assignment, so it never sees the field unset.
        ym.j1_2 state = ym.n_2.c(loadConfig());
        this.configState = state;
        this.configFlow = ym.n_2.g(state);
        // One-time repair of a font size / opacity pair written by an older style default
        if (!prefs.getBoolean("danmaku_style_fix_v2", false)) {
            float oldFont = prefs.getFloat("danmaku_font_size", 1.0f);
            float oldOpacity = prefs.getFloat("danmaku_opacity", 1.0f);
            SharedPreferences.Editor editor = prefs.edit().putBoolean("danmaku_style_fix_v2", true);
            boolean z = false;
            // Exact match only: font 2.0 with opacity 0.5 is reset to 1.0 and 1.0, while font 2.0
            // with opacity 0.6 stays; the flag is written either way, so the block runs once.
            if (oldFont == 2.0f && oldOpacity == 0.5f) z = true;
            if (z) {
                editor.putFloat("danmaku_font_size", 1.0f).putFloat("danmaku_opacity", 1.0f);
            }
            editor.apply();
            // apply updates the in-memory preferences at once, so this reload sees the repaired
            // values; the listener is not registered yet, so the reload has to be explicit.
            configState.q(null, loadConfig());
            Timber.i("[DanmakuPrefs] style migration v2 repaired=%s oldFont=%.2f oldOpacity=%.2f newFont=%.2f newOpacity=%.2f", new Object[]{Boolean.valueOf(z), Float.valueOf(oldFont), Float.valueOf(oldOpacity), Float.valueOf(((DanmakuSettings) configState.getValue()).fontSize), Float.valueOf(((DanmakuSettings) configState.getValue()).opacity)});
        }
        this.listener = listener;
        prefs.registerOnSharedPreferenceChangeListener(listener);
        Timber.i("[DanmakuPrefs] Listener registered apiConfigured=%s", new Object[]{Boolean.valueOf(!kotlin.text.t_2.X0(((DanmakuSettings) configState.getValue()).danmakuApiUrl))});
    }

    public final DanmakuSettings loadConfig() {
        SharedPreferences sp = this.prefs;
        // A missing key gives "FULL_SCREEN"; a stored name that is no DanmakuDisplayArea constant
        // makes valueOf throw and also ends at FULL_SCREEN.
        String str = sp.getString("danmaku_display_area", "FULL_SCREEN");
        if (str == null) str = "FULL_SCREEN";
        DanmakuDisplayArea area;
        try {
            area = DanmakuDisplayArea.valueOf(str);
        } catch (IllegalArgumentException e) {
            area = DanmakuDisplayArea.FULL_SCREEN;
        }
        String apiUrl;
        return new DanmakuSettings(sp.getBoolean("danmaku_enabled", false), sp.getFloat("danmaku_opacity", 1.0f), sp.getFloat("danmaku_font_size", 1.0f), sp.getFloat("danmaku_speed", 1.0f), sp.getFloat("danmaku_line_spacing", 0.3f), sp.getBoolean("danmaku_show_scroll", true), sp.getBoolean("danmaku_show_top", true), sp.getBoolean("danmaku_show_bottom", true), area, sp.getFloat("danmaku_display_area_ratio", 1.0f), sp.getBoolean("danmaku_avoid_subtitle", true), sp.getFloat("danmaku_subtitle_area_ratio", 0.15f), sp.getInt("danmaku_max_lines", 10), sp.getInt("danmaku_max_on_screen", 30), (apiUrl = sp.getString("danmaku_api_url", "")) != null ? apiUrl : "", sp.getBoolean("danmaku_auto_load", true));
    }

    public final void setEnabled(boolean z) { prefs.edit().putBoolean("danmaku_enabled", z).apply(); }
    public final void setDisplayArea(DanmakuDisplayArea danmakuDisplayArea) {
        // Stores the constant's name, the form loadConfig parses back with valueOf.
        prefs.edit().putString("danmaku_display_area", danmakuDisplayArea.name()).apply();
    }
}
