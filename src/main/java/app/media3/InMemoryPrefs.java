/*
 * Keeps preferences in a process-local ConcurrentHashMap behind the SharedPreferences interface,
 * so nothing is written to disk. Reads go straight to the map and fall back to the caller's
 * default when the key is absent or holds a value of another type. Writes are staged by the
 * InMemoryPrefsEditor that edit returns. They reach the map only when that editor's apply or
 * commit runs, under a lock on the same map. Change listeners are accepted but not kept.
 */
package app.media3;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryPrefs implements SharedPreferences {

    /**
     * Shared with InMemoryPrefsEditor, which locks on this map while applying a batch; single
     * reads here do not take that lock.
     */
    public final ConcurrentHashMap values = new ConcurrentHashMap();

    @Override
    public final boolean contains(String key) {
        // ConcurrentHashMap throws NullPointerException on a null key, so a null key is answered
        // with false before the lookup.
        return key != null && this.values.containsKey(key);
    }

    @Override
    public final SharedPreferences.Editor edit() {
        return new InMemoryPrefsEditor(this);
    }

    @Override
    public final Map getAll() {
        return kotlin.collections.f0_2.O(this.values);
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        Object obj = this.values.get(key);
        // A value of another type counts as absent: after putInt("n", 5), getBoolean("n", true)
        // returns true.
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        return bool != null ? bool.booleanValue() : defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        Object obj = this.values.get(key);
        Float value = obj instanceof Float ? (Float) obj : null;
        return value != null ? value.floatValue() : defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        Object obj = this.values.get(key);
        Integer num = obj instanceof Integer ? (Integer) obj : null;
        return num != null ? num.intValue() : defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {
        Object obj = this.values.get(key);
        // Numeric types are not widened, so an Integer stored under the key yields defValue here
        // rather than its value.
        Long l = obj instanceof Long ? (Long) obj : null;
        return l != null ? l.longValue() : defValue;
    }

    @Override
    public final String getString(String key, String defValue) {
        Object obj = this.values.get(key);
        String value = obj instanceof String ? (String) obj : null;
        return value == null ? defValue : value;
    }

    @Override
    public final Set getStringSet(String key, Set defValues) {
        Object obj = this.values.get(key);
        // Any Set passes this check; its elements are not checked to be strings.
        Set stored = obj instanceof Set ? (Set) obj : null;
        if (stored != null) {
            return kotlin.collections.s_2.E0(stored);
        }
        return defValues;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    }
}
