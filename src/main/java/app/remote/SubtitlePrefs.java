/*
 * Reads subtitle appearance from the "subtitle_appearance_prefs" file, checks each field and keeps
 * the resulting SubtitleAppearanceSettings in configState, exposed as configFlow and through
 * getConfig. loadAppearance builds the settings from one getAll map and falls back to a per-field
 * default when a value is missing, of the wrong type or unrecognised. updateAppearance applies a
 * change function under the object's lock, passes the result to configState.q and writes only the
 * keys that differ. A listener registered in the constructor reloads the settings after any
 * preference change, including those written by updateAppearance.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;

import app.subtitle2.SubtitleAppearanceSettings;
import app.subtitle2.SubtitleBackground;
import app.subtitle2.SubtitleColor;
import app.subtitle2.SubtitleEdge;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SubtitlePrefs {
    public final SharedPreferences prefs;
    public final ym.j1_2 configState;
    public final ym.u0_2 configFlow;
    /**
     * Kept as a field because SharedPreferences holds registered listeners weakly; without this
     * reference the listener could be collected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public SubtitlePrefs(Context context) {
        super();
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("subtitle_appearance_prefs", 0);
        this.prefs = sp;
        // The listener reads configState only when it fires, and it is registered after
        // configState is assigned below.
        SharedPreferences.OnSharedPreferenceChangeListener listener = prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
                configState.q(null, loadAppearance());
            }
        };
        ym.j1_2 state = ym.n_2.c(loadAppearance());
        this.configState = state;
        this.configFlow = ym.n_2.g(state);
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Accepts only a finite Float: a missing key returns fallback silently, while an Integer, a
     * String, NaN or an infinity logs a warning and returns fallback. NaN fails because every
     * comparison with NaN is false, so a stored NaN font_scale reads as 1.0.
     */
    public static final float readFloat(Map<String, ?> values, String key, float fallback) {
        Object valueObj = values.get(key);
        if (valueObj == null) return fallback;
        if (valueObj instanceof Float) {
            Number number = (Number) valueObj;
            boolean finite = Math.abs(number.floatValue()) <= Float.MAX_VALUE;
            if (finite) {
                return number.floatValue();
            }
        }
        Timber.w("[SubtitlePrefs] invalid numeric field=%s; using default", new Object[]{key});
        return fallback;
    }

    public final SubtitleAppearanceSettings getConfig() {
        return (SubtitleAppearanceSettings) configState.getValue();
    }

    public final SubtitleAppearanceSettings loadAppearance() {
        // All six fields come from this one map, not from typed getters, so a key holding the
        // wrong type is caught by the checks below instead of throwing ClassCastException.
        Map<String, ?> prefsMap = prefs.getAll();
        float fontScale = readFloat(prefsMap, "font_scale", 1.0f);
        float vertical = readFloat(prefsMap, "vertical_offset_percent", 0.0f);

        // Stored presets are matched by their preference value; unknown values fall back to the default
        ij.b_2 colorEntries = SubtitleColor.ENTRIES;
        SubtitleColor textColor = SubtitleColor.WHITE;
        Object storedText = prefsMap.get("text_color");
        if (storedText != null) {
            SubtitleColor found = null;
            kotlin.collections.c_2 iter = new kotlin.collections.c_2(0, colorEntries);
            while (iter.hasNext()) {
                SubtitleColor candidate = (SubtitleColor) iter.next();
                // The search stops at the first match; a missing key keeps WHITE with no warning,
                // while a stored value matching no prefValue logs one.
                if (candidate.prefValue.equals(storedText)) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                Timber.w("[SubtitlePrefs] unknown preset field=%s; using default", new Object[]{"text_color"});
            } else {
                textColor = found;
            }
        }

        // Same search as text_color, defaulting to BLACK; both colors draw from the same
        // SubtitleColor entries.
        SubtitleColor outlineColor = SubtitleColor.BLACK;
        Object storedOutline = prefsMap.get("outline_color");
        if (storedOutline != null) {
            SubtitleColor found = null;
            kotlin.collections.c_2 iter = new kotlin.collections.c_2(0, colorEntries);
            while (iter.hasNext()) {
                SubtitleColor candidate = (SubtitleColor) iter.next();
                if (candidate.prefValue.equals(storedOutline)) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                Timber.w("[SubtitlePrefs] unknown preset field=%s; using default", new Object[]{"outline_color"});
            } else {
                outlineColor = found;
            }
        }

        ij.b_2 backgroundEntries = SubtitleBackground.ENTRIES;
        // TRANSPARENT when the background key is absent or matches no SubtitleBackground.
        SubtitleBackground background = SubtitleBackground.TRANSPARENT;
        Object storedBackground = prefsMap.get("background");
        if (storedBackground != null) {
            SubtitleBackground found = null;
            kotlin.collections.c_2 iter = new kotlin.collections.c_2(0, backgroundEntries);
            while (iter.hasNext()) {
                SubtitleBackground candidate = (SubtitleBackground) iter.next();
                if (candidate.prefValue.equals(storedBackground)) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                Timber.w("[SubtitlePrefs] unknown preset field=%s; using default", new Object[]{"background"});
            } else {
                background = found;
            }
        }

        ij.b_2 edgeEntries = SubtitleEdge.ENTRIES;
        // The edge style is stored under the key "shadow", defaulting to SIMPLE.
        SubtitleEdge edge = SubtitleEdge.SIMPLE;
        Object storedShadow = prefsMap.get("shadow");
        if (storedShadow != null) {
            SubtitleEdge found = null;
            kotlin.collections.c_2 iter = new kotlin.collections.c_2(0, edgeEntries);
            while (iter.hasNext()) {
                SubtitleEdge candidate = (SubtitleEdge) iter.next();
                if (candidate.prefValue.equals(storedShadow)) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                Timber.w("[SubtitlePrefs] unknown preset field=%s; using default", new Object[]{"shadow"});
            } else {
                edge = found;
            }
        }

        // Every loaded result passes through normalized(), the same step updateAppearance applies,
        // so loaded and updated settings can be compared with equals.
        SubtitleAppearanceSettings loaded = new SubtitleAppearanceSettings(fontScale, vertical, textColor, outlineColor, background, edge).normalized();
        // "defaults" means the file has no keys at all; one unrelated key is enough to log
        // "stored" even if every field used its default.
        Timber.d("[SubtitlePrefs] load source=%s %s", new Object[]{prefsMap.isEmpty() ? "defaults" : "stored", loaded.formatSummary()});
        return loaded;
    }

    /**
     * Synchronized so two concurrent calls cannot read the same existing value and overwrite each
     * other's change.
     */
    public final synchronized void updateAppearance(String str, Function1 function1) {
        SubtitleAppearanceSettings existing = (SubtitleAppearanceSettings) configState.getValue();
        SubtitleAppearanceSettings baseUpdated = (SubtitleAppearanceSettings) function1.invoke(existing);
        SubtitleAppearanceSettings updated = baseUpdated.normalized();
        // Comparing after normalization lets a change that normalization undoes, or one that
        // repeats the current value, skip both the state update and the write.
        if (updated.equals(existing)) {
            Timber.d("[SubtitleAppearance] unchanged reason=%s", new Object[]{str});
            return;
        }
        // configState.q is called before any preference is written; the listener later passes a
        // reload of the stored values to it again.
        configState.q(null, updated);
        SharedPreferences.Editor edit = prefs.edit();
        Map<String, ?> mapCurrent = prefs.getAll();
        Pair[] desired = new Pair[6];
        Float variableUpdated = updated.fontScale;
        desired[0] = new Pair("font_scale", variableUpdated);
        Float variable3 = updated.verticalOffsetPercent;
        desired[1] = new Pair("vertical_offset_percent", variable3);
        String variableUpdated2 = updated.textColor.prefValue;
        desired[2] = new Pair("text_color", variableUpdated2);
        String variable2 = updated.outlineColor.prefValue;
        desired[3] = new Pair("outline_color", variable2);
        String variableUpdated3 = updated.background.prefValue;
        desired[4] = new Pair("background", variableUpdated3);
        String variable4 = updated.shadow.prefValue;
        desired[5] = new Pair("shadow", variable4);
        Map changesMap = kotlin.collections.f0_2.E(desired);
        // Only keys whose stored value differs are written
        Iterator entryIter = changesMap.entrySet().iterator();
        while (entryIter.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entryIter.next();
            String key = (String) mapEntry.getKey();
            Object newValue = mapEntry.getValue();
            Object oldValue = mapCurrent.get(key);
            // If only fontScale moved from 1.0 to 1.25, the five other pairs equal their stored
            // values and are skipped, and only font_scale is put.
            if (Intrinsics.areEqual(oldValue, newValue)) continue;
            boolean isFloat = newValue instanceof Float;
            if (isFloat) {
                edit.putFloat(key, ((Float) newValue).floatValue());
            } else {
                boolean isString = newValue instanceof String;
                if (isString) edit.putString(key, (String) newValue);
            }
            Timber.d("[SubtitlePrefs] write key=%s", new Object[]{key});
        }
        // One apply commits all changed keys together, and the listener is notified once for each
        // changed key.
        edit.apply();
        Timber.i("[SubtitleAppearance] update reason=%s %s", new Object[]{str, updated.formatSummary()});
    }
}
