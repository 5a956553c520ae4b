/*
 * Loads danmaku display settings from the private "danmaku_prefs" SharedPreferences file into a
 * StateFlow and keeps that flow current. The constructor reads the settings once, runs a one-time
 * style migration, then registers a kind-0 PrefsChangeListener that reloads through loadSettings
 * on every change and publishes only when the result differs. The setters only write preferences,
 * so the flow picks up their effect through that listener. Readers observe settingsFlow, a
 * read-only view of settingsState.
 */
package app.media.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import danmaku.DanmakuSettings;
import kotlin.text.StringsKt;

public final class DanmakuPrefs {
    public final SharedPreferences prefs;
    /**
     * Holds the latest DanmakuSettings; it is written only here in the constructor and by the
     * kind-0 listener.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow settingsState;
    public final kotlinx.coroutines.flow.StateFlow settingsFlow;
    // SharedPreferences holds its listeners weakly, so the store keeps its own.
    public final PrefsChangeListener listener;

    public DanmakuPrefs(Context context) {
        boolean repaired = false;
        SharedPreferences prefs = context.getSharedPreferences("danmaku_prefs", 0);
        this.prefs = prefs;
        PrefsChangeListener listener = new PrefsChangeListener(0, this);
        this.listener = listener;
        // The flow is seeded before the migration runs, so any value the migration changes has to
        // be reloaded into it afterwards.
        kotlinx.coroutines.flow.MutableStateFlow flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(loadSettings());
        this.settingsState = flow;
        this.settingsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(flow);
        // The done flag is written in the same edit as any repair, so the block runs once per
        // install and later constructions skip it.
        if (!prefs.getBoolean("danmaku_style_fix_v2", false)) {
            // These defaults match loadSettings, so a missing key reads as 1.0 and is never
            // treated as needing repair.
            float fontSize = prefs.getFloat("danmaku_font_size", 1.0F);
            float opacity = prefs.getFloat("danmaku_opacity", 1.0F);
            SharedPreferences.Editor editor = prefs.edit().putBoolean("danmaku_style_fix_v2", true);
            // only the exact 2.0 font size / 0.5 opacity pair is reset to the defaults
            if (fontSize == 2.0F && opacity == 0.5F) {
                repaired = true;
            }
            // Example: font 2.0 with opacity 0.5 resets both to 1.0; font 2.0 with opacity 0.6
            // keeps its values and only sets the flag.
            if (repaired) {
                editor.putFloat("danmaku_font_size", 1.0F)
                        .putFloat("danmaku_opacity", 1.0F);
            }
            // apply updates the in-memory values at once, so the loadSettings call right after
            // already sees the reset floats.
            editor.apply();
            // The listener is not registered yet, so the migrated values must be pushed into the
            // flow by hand here.
            flow.setValue(loadSettings());
            timber.log.Timber.Forest.i(
                    "[DanmakuPrefs] style migration v2 repaired=%s oldFont=%.2f oldOpacity=%.2f newFont=%.2f newOpacity=%.2f",
                    repaired,
                    fontSize,
                    opacity,
                    ((DanmakuSettings) flow.getValue()).fontSize,
                    ((DanmakuSettings) flow.getValue()).opacity);
        }
        // Registration comes after the migration block, which has already refreshed the flow
        // itself.
        prefs.registerOnSharedPreferenceChangeListener(listener);
        // Logs whether an API URL is configured, judged by a non-blank danmakuApiUrl.
        timber.log.Timber.Forest.i(
                "[DanmakuPrefs] Listener registered apiConfigured=%s",
                !StringsKt.isBlank(
                        ((DanmakuSettings) flow.getValue()).danmakuApiUrl));
    }

    /**
     * Builds a fresh DanmakuSettings from the stored values, using a default for each missing key,
     * and never writes anything.
     */
    public final DanmakuSettings loadSettings() {
        SharedPreferences display = this.prefs;
        String displayAreaName = display.getString("danmaku_display_area", "FULL_SCREEN");
        // Guards against a stored null so that valueOf never receives null.
        String displayAreaNameString = displayAreaName != null
                ? displayAreaName
                : "FULL_SCREEN";
        DanmakuDisplayArea displayArea;
        // A stored name with no matching constant falls back to FULL_SCREEN instead of throwing.
        try {
            displayArea = DanmakuDisplayArea.valueOf(
                    displayAreaNameString);
        } catch (IllegalArgumentException e) {
            displayArea = DanmakuDisplayArea.FULL_SCREEN;
        }
        boolean danmakuEnabled = display.getBoolean("danmaku_enabled", false);
        float opacity = display.getFloat("danmaku_opacity", 1.0F);
        float fontSizeFloat = display.getFloat("danmaku_font_size", 1.0F);
        float speedFloat = display.getFloat("danmaku_speed", 1.0F);
        float lineFloat = display.getFloat("danmaku_line_spacing", 0.3F);
        boolean showScrolling = display.getBoolean("danmaku_show_scroll", true);
        boolean showTop = display.getBoolean("danmaku_show_top", true);
        boolean showBottom = display.getBoolean("danmaku_show_bottom", true);
        float displayAreaRatioFloat = display.getFloat("danmaku_display_area_ratio", 1.0F);
        boolean avoidSubtitleBool = display.getBoolean("danmaku_avoid_subtitle", true);
        float subtitleRatioFloat = display.getFloat("danmaku_subtitle_area_ratio", 0.15F);
        int maxLineInt = display.getInt("danmaku_max_lines", 10);
        int maxOnScreenInt = display.getInt("danmaku_max_on_screen", 30);
        String danmakuApiUrlString = display.getString("danmaku_api_url", "");
        String danmakuApiUrlFinal = danmakuApiUrlString != null
                ? danmakuApiUrlString
                : "";
        // The arguments are positional and many share a type, so they must follow the
        // DanmakuSettings parameter order exactly, or values would swap silently.
        return new DanmakuSettings(
                danmakuEnabled,
                opacity,
                fontSizeFloat,
                speedFloat,
                lineFloat,
                showScrolling,
                showTop,
                showBottom,
                displayArea,
                displayAreaRatioFloat,
                avoidSubtitleBool,
                subtitleRatioFloat,
                maxLineInt,
                maxOnScreenInt,
                danmakuApiUrlFinal,
                display.getBoolean("danmaku_auto_load", true));
    }

    /**
     * Stores the constant's name(), which loadSettings maps back with valueOf; if a constant is
     * renamed, old stored values fall back to FULL_SCREEN.
     */
    public final void setDisplayArea(DanmakuDisplayArea displayArea) {
        this.prefs.edit().putString("danmaku_display_area", displayArea.name()).apply();
    }

    /**
     * Only writes the preference; settingsState changes through the registered listener.
     */
    public final void setEnabled(boolean enabled) {
        this.prefs.edit().putBoolean("danmaku_enabled", enabled).apply();
    }
}
