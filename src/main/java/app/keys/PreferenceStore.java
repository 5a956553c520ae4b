package app.keys;

import app.identity.PreferenceKey;

import kotlin.jvm.JvmClassMappingKt;

/**
 * A key-value store of preferences. Subclasses give the typed reads and writes by key name;
 * get and set pick the one that fits the key's value type. Written from its users
 * (preferences.SharedPreferenceStore and the settings that read and write through it).
 */
public abstract class PreferenceStore {

    public abstract boolean getBoolean(String key, boolean defaultValue);

    public abstract int getInt(String key, int defaultValue);

    public abstract long getLong(String key, long defaultValue);

    public abstract float getFloat(String key, float defaultValue);

    public abstract String getString(String key, String defaultValue);

    public abstract Enum getEnum(PreferenceKey key);

    public abstract void putBoolean(String key, boolean value);

    public abstract void putInt(int value, String key);

    public abstract void putLong(long value, String key);

    public abstract void putFloat(String key, float value);

    public abstract void putString(String key, String value);

    public abstract void putEnum(PreferenceKey key, Enum value);

    /** An int preference: the store version key is made this way. */
    public static PreferenceKey key(int defaultValue, String name) {
        return PreferenceKey.intKey(name, defaultValue);
    }

    /** The stored value of key, or its default while nothing is stored. */
    public Object get(PreferenceKey key) {
        Class<?> type = JvmClassMappingKt.getJavaObjectType(key.type);
        Object defaultValue = key.defaultValue;
        if (type == Boolean.class) {
            return getBoolean(key.name, (Boolean) defaultValue);
        } else if (type == Integer.class) {
            return getInt(key.name, (Integer) defaultValue);
        } else if (type == Long.class) {
            return getLong(key.name, (Long) defaultValue);
        } else if (type == Float.class) {
            return getFloat(key.name, (Float) defaultValue);
        } else if (type == String.class) {
            return getString(key.name, (String) defaultValue);
        } else if (Enum.class.isAssignableFrom(type)) {
            return getEnum(key);
        }
        throw new IllegalArgumentException("Unsupported preference type " + type.getName() + " of " + key.name);
    }

    /** Stores value under key; the value must have the key's type. */
    public void set(PreferenceKey key, Object value) {
        Class<?> type = JvmClassMappingKt.getJavaObjectType(key.type);
        if (type == Boolean.class) {
            putBoolean(key.name, (Boolean) value);
        } else if (type == Integer.class) {
            putInt((Integer) value, key.name);
        } else if (type == Long.class) {
            putLong((Long) value, key.name);
        } else if (type == Float.class) {
            putFloat(key.name, (Float) value);
        } else if (type == String.class) {
            putString(key.name, (String) value);
        } else if (Enum.class.isAssignableFrom(type)) {
            putEnum(key, (Enum) value);
        } else {
            throw new IllegalArgumentException("Unsupported preference type " + type.getName() + " of " + key.name);
        }
    }

}
