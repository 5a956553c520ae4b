package app.media5;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Editor that stages changes and writes them into an {@link InMemoryPrefs} store on
 * {@code apply()} or {@code commit()}. A staged {@code null} value removes the key.
 */
public final class PrefsEditor implements android.content.SharedPreferences.Editor {
    /**
     * Once set, apply() clears the whole store before writing any staged entry, so clear() wins
     * over earlier data no matter when it was called on this editor. apply() resets it.
     */
    public boolean clearRequested;
    public final InMemoryPrefs store;
    public final LinkedHashMap pending;

    public PrefsEditor(InMemoryPrefs store) {
        this.store = store;
        pending = new LinkedHashMap();
    }

    /**
     * A null key is dropped. A null value stays staged and later removes the key. Staging a key
     * again replaces its value but keeps its first position.
     */
    public final void stage(String key, Object value) {
        if (key != null) {
            pending.put(key, value);
        }
    }

    @Override
    public final void apply() {
        InMemoryPrefs store = this.store;
        // Editors of the same store lock on its map, so one editor's clear and writes are not
        // interleaved with another's.
        synchronized (store.values) {
            if (clearRequested) {
                store.values.clear();
            }
            // Entries are written in staging order.
            for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    store.values.remove(key);
                } else {
                    store.values.put(key, value);
                }
            }
            clearRequested = false;
            pending.clear();
        }
    }

    @Override
    public final android.content.SharedPreferences.Editor clear() {
        clearRequested = true;
        return this;
    }

    @Override
    public final boolean commit() {
        // Always true, because apply() has no failure path.
        apply();
        return true;
    }

    @Override
    public final android.content.SharedPreferences.Editor putBoolean(String key, boolean value) {
        stage(key, Boolean.valueOf(value));
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor putFloat(String key, float value) {
        stage(key, Float.valueOf(value));
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor putInt(String key, int value) {
        stage(key, Integer.valueOf(value));
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor putLong(String key, long value) {
        stage(key, Long.valueOf(value));
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor putString(String key, String value) {
        stage(key, value);
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor putStringSet(String key, Set value) {
        // A null set stages a removal, like remove(key).
        stage(key, value != null ? kotlin.collections.CollectionsKt.toSet((Iterable) value) : null);
        return this;
    }

    @Override
    public final android.content.SharedPreferences.Editor remove(String key) {
        stage(key, null);
        return this;
    }
}
