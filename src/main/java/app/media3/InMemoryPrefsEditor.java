/*
 * Stages preference changes for an InMemoryPrefs store and writes them as one batch. Each put or
 * remove records a key and value in an ordered pending map, with null meaning removal, and clear
 * only raises a flag. apply then locks the store's map, empties it if the flag is set, writes or
 * deletes each pending entry, and resets the editor so it can take another batch.
 */
package app.media3;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class InMemoryPrefsEditor implements SharedPreferences.Editor {

    public final InMemoryPrefs store;
    /**
     * Keyed by preference name; a later put for the same key replaces the earlier staged value,
     * and a null value stands for removal.
     */
    public final LinkedHashMap pendingChanges = new LinkedHashMap();
    /**
     * Set by clear and honored only at the next apply, then reset.
     */
    public boolean clearRequested;

    public InMemoryPrefsEditor(InMemoryPrefs inMemoryPrefs) {
        this.store = inMemoryPrefs;
    }

    public final void stagePut(String key, Object value) {
        // Null keys are dropped here, which also keeps them out of the store's ConcurrentHashMap,
        // which rejects null keys.
        if (key != null) {
            this.pendingChanges.put(key, value);
        }
    }

    @Override
    public final void apply() {
        InMemoryPrefs inMemoryPrefs = this.store;
        // Locking the map keeps two editors' batches from interleaving with each other.
        synchronized (inMemoryPrefs.values) {
            // Clearing before the pending writes means clear().putInt("a", 1) leaves exactly a=1
            // after apply.
            if (this.clearRequested) {
                inMemoryPrefs.values.clear();
            }
            for (Map.Entry entry : (Set<Map.Entry>) this.pendingChanges.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value == null) {
                    inMemoryPrefs.values.remove(key);
                } else {
                    inMemoryPrefs.values.put(key, value);
                }
            }
            // Resetting both pieces of state lets the same editor start a fresh batch.
            this.clearRequested = false;
            this.pendingChanges.clear();
        }
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor clear() {
        this.clearRequested = true;
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final boolean commit() {
        apply();
        // apply has no failure path here, so success is reported unconditionally.
        return true;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        stagePut(key, Boolean.valueOf(value));
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putFloat(String key, float value) {
        stagePut(key, Float.valueOf(value));
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putInt(String key, int value) {
        stagePut(key, Integer.valueOf(value));
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putLong(String key, long value) {
        stagePut(key, Long.valueOf(value));
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putString(String key, String value) {
        // A null string is staged as null and therefore removes the key on apply.
        stagePut(key, value);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor putStringSet(String key, Set set) {
        stagePut(key, set != null ? kotlin.collections.s_2.F0(set) : null);
        return this;
    }

    @Override // android.content.SharedPreferences.Editor
    public final SharedPreferences.Editor remove(String key) {
        stagePut(key, null);
        return this;
    }
}
