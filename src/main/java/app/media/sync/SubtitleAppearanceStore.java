/*
 * Keeps one subtitle appearance value in a state flow backed by a private preferences file. The
 * constructor loads stored settings into the state, exposes a read-only view as appearanceFlow,
 * and only then registers a change listener. updateAppearance is the write path: it normalizes the
 * transformed value, publishes it and writes just the keys whose stored values differ. Loading
 * checks each field on its own, so one bad entry falls back to its default without touching the
 * others.
 */
package app.media.sync;

import android.content.Context;
import android.content.SharedPreferences;

import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import app.nav.SubtitleShadow;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads, applies, and persists subtitle appearance settings in SharedPreferences.
 *
 * <p>Stored values are accepted only after validation and preset resolution; invalid entries are
 * logged and replaced by defaults without being deleted.</p>
 */
public final class SubtitleAppearanceStore {
    public final SharedPreferences prefs;
    /**
     * Holds the current settings; getAppearance reads it and updateAppearance replaces it.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow appearanceState;
    public final kotlinx.coroutines.flow.StateFlow appearanceFlow;
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public SubtitleAppearanceStore(Context context) {
        // Mode 0 opens the file privately; prefs must be assigned before loadAppearance runs,
        // because loading reads from it.
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("subtitle_appearance_prefs", 0);
        prefs = sharedPreferences;
        appearanceState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(loadAppearance());
        appearanceFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(appearanceState);
        // SharedPreferences keeps only weak references to its listeners, so holding this one in a
        // field keeps it registered for the life of the store.
        prefsListener = new PrefsChangeListener(1, this);
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    /**
     * A missing key returns defaultValue without logging. A value that is not a Float, such as an
     * Integer or String under the same key, also logs a warning and returns the default. For
     * example 1.5f comes back unchanged, while NaN fails because abs(NaN) <= MAX_VALUE is false.
     */
    public static final float readFloat(Map map, String field, float defaultValue) {
        Object value = map.get(field);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof Float) {
            Number number = (Number) value;
            // Rejects NaN and infinite values.
            if (Math.abs(number.floatValue()) <= Float.MAX_VALUE) {
                return number.floatValue();
            }
        }
        timber.log.Timber.Forest.w("[SubtitlePrefs] invalid numeric field=%s; using default", field);
        return defaultValue;
    }

    public final SubtitleAppearanceSettings getAppearance() {
        return (SubtitleAppearanceSettings) appearanceState.getValue();
    }

    /** The current settings, under the name the player's engine switch reads them by. */
    public final SubtitleAppearanceSettings getSubtitleStyle() {
        return getAppearance();
    }

    public final SubtitleAppearanceSettings loadAppearance() {
        // One snapshot of all preferences feeds every field, so they all come from the same read.
        Map<String, ?> all = prefs.getAll();
        float fontScale = readFloat(all, "font_scale", 1.0F);
        float verticalOffsetPercent = readFloat(all, "vertical_offset_percent", 0.0F);

        // Each preset is resolved the same way: an absent key keeps the default silently,
        // otherwise the value is compared by equals with each entry's storageKey in declaration
        // order and the first match wins. No match, including any stored value that is not a
        // String, logs a warning and keeps the default.
        kotlin.enums.EnumEntries colorEntries = SubtitleColor.ENTRIES;
        SubtitleColor textColor = SubtitleColor.WHITE;
        Object storedTextColor = all.get("text_color");
        if (storedTextColor != null) {
            java.util.Iterator iterator = colorEntries.iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((SubtitleColor) candidate).storageKey.equals(storedTextColor)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                timber.log.Timber.Forest.w("[SubtitlePrefs] unknown preset field=%s; using default", "text_color");
            } else {
                textColor = (SubtitleColor) match;
            }
        }

        // Outline color searches the same SubtitleColor entries but defaults to BLACK, not WHITE.
        SubtitleColor outlineColor = SubtitleColor.BLACK;
        Object storedOutlineColor = all.get("outline_color");
        if (storedOutlineColor != null) {
            java.util.Iterator iterator = colorEntries.iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((SubtitleColor) candidate).storageKey.equals(storedOutlineColor)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                timber.log.Timber.Forest.w("[SubtitlePrefs] unknown preset field=%s; using default", "outline_color");
            } else {
                outlineColor = (SubtitleColor) match;
            }
        }

        kotlin.enums.EnumEntries backgroundEntries = SubtitleBackground.ENTRIES;
        SubtitleBackground background = SubtitleBackground.TRANSPARENT;
        Object storedBackground = all.get("background");
        if (storedBackground != null) {
            java.util.Iterator iterator = backgroundEntries.iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((SubtitleBackground) candidate).storageKey.equals(storedBackground)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                timber.log.Timber.Forest.w("[SubtitlePrefs] unknown preset field=%s; using default", "background");
            } else {
                background = (SubtitleBackground) match;
            }
        }

        kotlin.enums.EnumEntries shadowEntries = SubtitleShadow.ENTRIES;
        SubtitleShadow shadow = SubtitleShadow.SIMPLE;
        Object storedShadow = all.get("shadow");
        if (storedShadow != null) {
            java.util.Iterator iterator = shadowEntries.iterator();
            Object match = null;
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (((SubtitleShadow) candidate).storageKey.equals(storedShadow)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                timber.log.Timber.Forest.w("[SubtitlePrefs] unknown preset field=%s; using default", "shadow");
            } else {
                shadow = (SubtitleShadow) match;
            }
        }

        SubtitleAppearanceSettings appearance = new SubtitleAppearanceSettings(
                fontScale, verticalOffsetPercent, textColor, outlineColor, background, shadow).normalized();
        // The label says defaults only when the file is completely empty; if any key exists it
        // says stored, even if every field fell back.
        timber.log.Timber.Forest.d("[SubtitlePrefs] load source=%s %s", all.isEmpty() ? "defaults" : "stored", appearance.toLogString());
        return appearance;
    }

    /**
     * Synchronized so two callers cannot read the same current value and overwrite each other's
     * change. The transform's result is normalized before the comparison, so a change that
     * normalizes back to the current value writes nothing and only logs unchanged.
     */
    public final synchronized void updateAppearance(String reason, kotlin.jvm.functions.Function1 transform) {
        SubtitleAppearanceSettings current = (SubtitleAppearanceSettings) appearanceState.getValue();
        SubtitleAppearanceSettings updated = ((SubtitleAppearanceSettings) transform.invoke(current)).normalized();
        if (updated.equals(current)) {
            timber.log.Timber.Forest.d("[SubtitleAppearance] unchanged reason=%s", reason);
            return;
        }
        // The state is published before the editor runs, so collectors see the new value while
        // apply commits to disk asynchronously.
        appearanceState.setValue(updated);
        SharedPreferences.Editor editor = prefs.edit();
        // A fresh snapshot compared key by key below; keys outside these six are never touched or
        // removed.
        Map<String, ?> stored = prefs.getAll();
        kotlin.Pair[] pairs = new kotlin.Pair[6];
        Float fontScale = updated.fontScale;
        pairs[0] = new kotlin.Pair("font_scale", fontScale);
        Float verticalOffsetPercent = updated.verticalOffsetPercent;
        pairs[1] = new kotlin.Pair("vertical_offset_percent", verticalOffsetPercent);
        String textColor = updated.textColor.storageKey;
        pairs[2] = new kotlin.Pair("text_color", textColor);
        String outlineColor = updated.outlineColor.storageKey;
        pairs[3] = new kotlin.Pair("outline_color", outlineColor);
        String background = updated.background.storageKey;
        pairs[4] = new kotlin.Pair("background", background);
        String shadow = updated.shadow.storageKey;
        pairs[5] = new kotlin.Pair("shadow", shadow);
        // Only keys whose stored value differs are written.
        for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.mapOf(pairs).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Values compare as boxed objects: if only fontScale went from 1.0 to 1.2, only
            // font_scale is written, while an empty file gets all six keys.
            if (!Intrinsics.areEqual(stored.get(key), value)) {
                if (value instanceof Float) {
                    editor.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                }
                timber.log.Timber.Forest.d("[SubtitlePrefs] write key=%s", key);
            }
        }
        editor.apply();
        timber.log.Timber.Forest.i("[SubtitleAppearance] update reason=%s %s", reason, updated.toLogString());
    }
}
