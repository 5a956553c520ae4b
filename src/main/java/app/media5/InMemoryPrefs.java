/*
 * Keeps preferences in one concurrent map that the typed getters read directly. Writes reach the
 * map only through a PrefsEditor made by edit(), which copies its staged changes in under a lock
 * on that map.
 */
package app.media5;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SharedPreferences kept only in memory, without persistence. Typed reads return the
 * default when the stored value has another type; change listeners are ignored.
 */
public final class InMemoryPrefs implements android.content.SharedPreferences {
    /**
     * Keys are preference names and values are the boxed Boolean, Float, Integer, Long, String or
     * Set objects that PrefsEditor stages. ConcurrentHashMap accepts no null key or value, so
     * PrefsEditor turns a staged null into a removal.
     */
    public final ConcurrentHashMap values = new ConcurrentHashMap();

    @Override
    public final boolean contains(String key) {
        // ConcurrentHashMap.containsKey throws on a null key, so the guard reports a null key as
        // absent.
        return key != null && values.containsKey(key);
    }

    @Override
    public final android.content.SharedPreferences.Editor edit() {
        // Each call returns a new editor with its own staged changes, and nothing reaches values
        // until that editor's apply or commit runs.
        return new PrefsEditor(this);
    }

    @Override
    public final Map getAll() {
        // Returns a new map, so a caller can't change the store through it and later writes don't
        // appear in it.
        return kotlin.collections.MapsKt.toMap(values);
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        Boolean bool;
        Object obj = values.get(key);
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        } else {
            bool = null;
        }
        if (bool != null) {
            return bool.booleanValue();
        }
        return defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {
        Float f2;
        Object obj = values.get(key);
        if (obj instanceof Float) {
            f2 = (Float) obj;
        } else {
            f2 = null;
        }
        if (f2 != null) {
            return f2.floatValue();
        }
        return defValue;
    }

    @Override
    public final int getInt(String key, int defValue) {
        Integer num;
        Object obj = values.get(key);
        // Only an exact Integer passes this test: a stored Long 7L fails it, so getInt returns
        // defValue rather than narrowing the long.
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        if (num != null) {
            return num.intValue();
        }
        return defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {
        Long l;
        Object obj = values.get(key);
        if (obj instanceof Long) {
            l = (Long) obj;
        } else {
            l = null;
        }
        if (l != null) {
            return l.longValue();
        }
        return defValue;
    }

    @Override
    public final String getString(String key, String defValue) {
        String str;
        Object obj = values.get(key);
        if (obj instanceof String) {
            str = (String) obj;
        } else {
            str = null;
        }
        String str2 = str;
        if (str2 != null) {
            return str2;
        }
        return defValue;
    }

    @Override
    public final Set getStringSet(String key, Set defValue) {
        Set set;
        Object obj = values.get(key);
        if (obj instanceof Set) {
            set = (Set) obj;
        } else {
            set = null;
        }
        if (set != null) {
            // Hands back a new mutable copy, so a caller who adds to or removes from the result
            // leaves the stored set unchanged.
            return kotlin.collections.CollectionsKt.toMutableSet((Iterable) set);
        }
        return defValue;
    }

    /**
     * No listener is kept, so changes applied through PrefsEditor notify no one.
     */
    @Override
    public final void registerOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(android.content.SharedPreferences.OnSharedPreferenceChangeListener listener) {
    }
}
